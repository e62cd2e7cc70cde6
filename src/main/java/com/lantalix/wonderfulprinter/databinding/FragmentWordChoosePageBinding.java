/*
 * Declares the views and two bindable values of a page-preview screen. The views are a checkbox in
 * a container, a paper-width selector, previous and next image buttons, a title bar and a preview
 * pager. A view model and a nullable position are the inputs that the subclass reads to show and
 * enable the navigation buttons. The position is read through getPosition, and its setter is left
 * abstract so that the subclass can mark the binding dirty.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.printdoc.word.WordViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CustomViewPager;
import com.lantalix.wonderfulprinter.widget.LantalixSelectMultiPaperWidthView;

public abstract class FragmentWordChoosePageBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout checkboxContainer;

  @NonNull
  public final LantalixSelectMultiPaperWidthView paperWidthView;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final CustomViewPager viewPagerPreview;

  @Bindable
  public WordViewModel viewModel;

  /**
   * The field is protected, so outside code changes it only through setPosition. viewModel, by
   * contrast, is public, and assigning it directly skips the dirty marking done by setViewModel.
   */
  @Bindable
  protected Integer position;

  public FragmentWordChoosePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, FrameLayout checkboxContainer,
      LantalixSelectMultiPaperWidthView paperWidthView, ImageView nextButton,
      ImageView previousButton, CommonTitleBar titleBar,
      CustomViewPager viewPagerPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.checkboxContainer = checkboxContainer;
    this.paperWidthView = paperWidthView;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.titleBar = titleBar;
    this.viewPagerPreview = viewPagerPreview;
  }

  @Nullable
  public Integer getPosition() {
    return this.position;
  }

  public abstract void setPosition(@Nullable Integer position);
}
