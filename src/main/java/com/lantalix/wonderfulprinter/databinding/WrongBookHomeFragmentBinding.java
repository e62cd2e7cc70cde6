/*
 * Declares typed view references for a page with an app bar, a collapsing toolbar, a refresh
 * layout and a list, plus four bindable inputs: a view model, an Integer count and two strings. A
 * generated subclass resolves the views, assigns them once through the constructor, and implements
 * the three abstract setters. Each setter stores its value, marks its own dirty bit and requests a
 * rebind. The getters only read back the stored fields, so they return null until a value is set.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lantalix.wonderfulprinter.ui.wrongbook.WrongBookHomeViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class WrongBookHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout createBlock;

  @NonNull
  public final FrameLayout headContainer;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewHeaderBg;

  @NonNull
  public final ImageView imageViewTake;

  @NonNull
  public final ImageView imgCloseBubble;

  @NonNull
  public final FrameLayout managerBlock;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlvMask;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textViewComplete;

  @NonNull
  public final TextView textViewCreateWrongBook;

  @NonNull
  public final TextView tvTipHint;

  @NonNull
  public final TextView textViewManagerSubject;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleBarAlpha;

  @NonNull
  public final FrameLayout titleBarBlock;

  @NonNull
  public final View titleBarHeight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarViewBottom;

  @NonNull
  public final TextView tvBubble;

  @NonNull
  public final TextView tvTip;

  /**
   * This field has no getter or abstract setter here. The subclass's setViewModel stores it and
   * marks it dirty, because the page-status LiveData that drives visibility is read from it.
   */
  @Bindable
  public WrongBookHomeViewModel mViewModel;

  /**
   * This value is nullable. The subclass unboxes null as 0 when deciding whether the title shows
   * its icon.
   */
  @Bindable
  public Integer mCount;

  /**
   * The subclass writes this string into the title view's text, not into tvTipHint.
   */
  @Bindable
  public String mTipHint;

  /**
   * The subclass writes this string into tvTipHint's text.
   */
  @Bindable
  public String mTip;

  public WrongBookHomeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LinearLayout linearLayout,
      CollapsingToolbarLayout collapsingToolbar, FrameLayout createBlock,
      FrameLayout headContainer, ImageView imageViewBack, ImageView imageViewHeaderBg,
      ImageView imageViewTake, ImageView imgCloseBubble, FrameLayout managerBlock,
      RecyclerView recyclerView, RelativeLayout rlvMask, SmartRefreshLayout smartRefreshLayout,
      TextView textViewComplete, TextView textViewCreateWrongBook, TextView tvTipHint,
      TextView textViewManagerSubject, TextView title, View titleBarAlpha,
      FrameLayout titleBarBlock, View titleBarHeight, Toolbar toolbar, View toolbarViewBottom,
      TextView tvBubble, TextView tvTip) {
    // The local field count sizes the observable slots. The subclass passes 1, for the page-status
    // LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.linearLayout = linearLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.createBlock = createBlock;
    this.headContainer = headContainer;
    this.imageViewBack = imageViewBack;
    this.imageViewHeaderBg = imageViewHeaderBg;
    this.imageViewTake = imageViewTake;
    this.imgCloseBubble = imgCloseBubble;
    this.managerBlock = managerBlock;
    this.recyclerView = recyclerView;
    this.rlvMask = rlvMask;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textViewComplete = textViewComplete;
    this.textViewCreateWrongBook = textViewCreateWrongBook;
    this.tvTipHint = tvTipHint;
    this.textViewManagerSubject = textViewManagerSubject;
    this.title = title;
    this.titleBarAlpha = titleBarAlpha;
    this.titleBarBlock = titleBarBlock;
    this.titleBarHeight = titleBarHeight;
    this.toolbar = toolbar;
    this.toolbarViewBottom = toolbarViewBottom;
    this.tvBubble = tvBubble;
    this.tvTip = tvTip;
  }

  /**
   * The subclass implements this to store the value, set its dirty bit, notify the property and
   * request a rebind. Assigning mCount directly skips all of that, so the views keep showing the
   * old result.
   */
  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    // Returns the field as last stored, which is null until set.
    return mCount;
  }

  /**
   * Same contract as setCount: the subclass stores the string, marks it dirty and rebinds.
   */
  public abstract void setTipHint(@Nullable String tipHint);

  @Nullable
  public String getTipHint() {
    return mTipHint;
  }

  /**
   * Same contract as setCount, with its own dirty bit.
   */
  public abstract void setTip(@Nullable String tip);

  @Nullable
  public String getTip() {
    return mTip;
  }
}
