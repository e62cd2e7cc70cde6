/*
 * Declares the base binding for the PDF print layout: six views, covering the two page arrows, the
 * print settings panel, the title bar, a mask and the preview pager, plus three bindable values.
 * currentPage and pageCount are read through getters and written through abstract setters, which
 * the subclass implements to mark dirty bits and rebind the arrows. No setter for viewModel is
 * declared here.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.printdoc.pdf.PdfViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CustomViewPager;
import com.lantalix.wonderfulprinter.widget.printsetting.PrintSettingView;

public abstract class FragmentPrintPdfBinding extends ViewDataBinding {
  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final PrintSettingView printSettingView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final View viewMask;

  @NonNull
  public final CustomViewPager viewPagerPreview;

  /**
   * These fields are protected, so outside code has to use setCurrentPage and setPageCount, which
   * trigger the rebind. viewModel is public and can be assigned without one.
   */
  @Bindable
  protected Integer currentPage;

  @Bindable
  protected Integer pageCount;

  @Bindable
  public PdfViewModel viewModel;

  public FragmentPrintPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView nextButton, ImageView prevButton, PrintSettingView printSettingView,
      CommonTitleBar titleBar, View viewMask, CustomViewPager viewPagerPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.printSettingView = printSettingView;
    this.titleBar = titleBar;
    this.viewMask = viewMask;
    this.viewPagerPreview = viewPagerPreview;
  }

  public @Nullable Integer getCurrentPage() {
    return currentPage;
  }

  public abstract void setCurrentPage(@Nullable Integer currentPage);

  @Nullable
  public Integer getPageCount() {
    return pageCount;
  }

  public abstract void setPageCount(@Nullable Integer pageCount);
}
