/*
 * Holds final references to the search result screen's views: an app bar with a preview image and
 * tabs, a ViewPager for results, a progress bar, a tip area and a row of text actions.
 * FragmentSearchResultBindingImpl sets all of them once. The empty-state view is held as a
 * ViewStubProxy rather than a view, because the stub is replaced when it is inflated and the proxy
 * keeps a handle on whatever replaces it.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flCollectionTips;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvAddWrongBook;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvSearchAgain;

  @NonNull
  public final TextView tvTipContent;

  /**
   * Check isInflated before using getRoot. Before inflation only the stub exists, and getBinding
   * stays null until a bound layout has been inflated.
   */
  @NonNull
  public final ViewStubProxy viewStubEmpty;

  @NonNull
  public final ViewPager vpResult;

  /**
   * Views are stored in parameter order, and the subclass's cast list mirrors that order.
   */
  public FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View divider, FrameLayout flCollectionTips, ImageView imgPreview,
      LinearLayout ll, ProgressBar progressBar, TabLayout tabLayout, CommonTitleBar titleBar,
      TextView tvAddWrongBook, TextView tvFontSize, TextView tvModify, TextView tvSearchAgain,
      TextView tvTipContent, ViewStubProxy viewStubEmpty, ViewPager vpResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.divider = divider;
    this.flCollectionTips = flCollectionTips;
    this.imgPreview = imgPreview;
    this.ll = ll;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvAddWrongBook = tvAddWrongBook;
    this.tvFontSize = tvFontSize;
    this.tvModify = tvModify;
    this.tvSearchAgain = tvSearchAgain;
    this.tvTipContent = tvTipContent;
    this.viewStubEmpty = viewStubEmpty;
    this.vpResult = vpResult;
  }
}
