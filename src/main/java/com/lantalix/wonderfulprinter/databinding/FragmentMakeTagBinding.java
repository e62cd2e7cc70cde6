package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperViewModel;
import com.lantalix.wonderfulprinter.widget.ItalicEditText;
import com.lantalix.wonderfulprinter.widget.SpringScrollView;

/**
 * Views of the tag editor plus a bindable EditPaperViewModel.
 */
public abstract class FragmentMakeTagBinding extends ViewDataBinding {
  @NonNull
  public final ItalicEditText editText;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout frameLayoutCenterTheme;

  @NonNull
  public final FrameLayout frameLayoutContent;

  @NonNull
  public final ImageView imageViewThemeBottom;

  @NonNull
  public final ImageView imageViewThemeTop;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final LinearLayout llOuter;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SpringScrollView scrollView;

  /**
   * Set through the subclass's setViewModel. That setter marks nothing dirty, so changing it
   * updates no view.
   */
  @Bindable
  public EditPaperViewModel mViewModel;

  /**
   * The argument named fl is stored in flContainer. Subclasses pass the views by position in this
   * order.
   */
  public FragmentMakeTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItalicEditText editText, FrameLayout fl, FrameLayout frameLayoutCenterTheme,
      FrameLayout frameLayoutContent, ImageView imageViewThemeBottom, ImageView imageViewThemeTop,
      ImageView imgClear, LinearLayout linearLayoutContainer, LinearLayout llOuter,
      LinearLayout llRoot, SpringScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.flContainer = fl;
    this.frameLayoutCenterTheme = frameLayoutCenterTheme;
    this.frameLayoutContent = frameLayoutContent;
    this.imageViewThemeBottom = imageViewThemeBottom;
    this.imageViewThemeTop = imageViewThemeTop;
    this.imgClear = imgClear;
    this.linearLayoutContainer = linearLayoutContainer;
    this.llOuter = llOuter;
    this.llRoot = llRoot;
    this.scrollView = scrollView;
  }
}
