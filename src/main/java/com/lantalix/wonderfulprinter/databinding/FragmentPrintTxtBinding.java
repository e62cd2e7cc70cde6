/*
 * Base binding for the text print screen: it keeps the views found in the layout as final fields
 * and holds the bindable page count, current page and view model that the implementing subclass
 * turns into view state. The getters read the stored values directly. The setters are abstract, so
 * the subclass can record which value changed and request a rebind.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.base.BaseMutiplePageViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CustomViewPager;
import com.lantalix.wonderfulprinter.widget.printsetting.PrintSettingView;

public abstract class FragmentPrintTxtBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNextPage;

  @NonNull
  public final ImageView ivPrevPage;

  @NonNull
  public final PrintSettingView printSettingView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final View maskView;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * May be null; the subclass unboxes null as 0 when it works out arrow visibility.
   */
  @Bindable
  protected Integer pageCount;

  /**
   * Read against pageCount to decide whether the previous and next arrows are enabled; null counts
   * as 0.
   */
  @Bindable
  protected Integer currentPage;

  /**
   * Public and without a getter here; the subclass setter stores it.
   */
  @Bindable
  public BaseMutiplePageViewModel viewModel;

  public FragmentPrintTxtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNextPage, ImageView ivPrevPage, PrintSettingView printSettingView,
      CommonTitleBar titleBar, View maskView, CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNextPage = ivNextPage;
    this.ivPrevPage = ivPrevPage;
    this.printSettingView = printSettingView;
    this.titleBar = titleBar;
    this.maskView = maskView;
    this.viewPager = viewPager;
  }

  @Nullable
  public Integer getPageCount() {
    return pageCount;
  }

  public abstract void setPageCount(@Nullable Integer pageCount);

  public abstract void setCurrentPage(@Nullable Integer currentPage);

  @Nullable
  public Integer getCurrentPage() {
    return currentPage;
  }
}
