/*
 * Declares typed handles to the views of the picture print preview screen: a settings panel, a
 * title bar, a mask view and a pager; it has no bindable variables, and a subclass supplies the
 * views through the constructor in this order.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CustomViewPager;
import com.lantalix.wonderfulprinter.widget.printsetting.PrintSettingView;

public abstract class FragmentPrintPicturePreviewBinding extends ViewDataBinding {
  @NonNull
  public final PrintSettingView previewSettingView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final View maskView;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Each view argument is stored in the field at the same position, so callers must keep this
   * order.
   */
  public FragmentPrintPicturePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PrintSettingView previewSettingView, CommonTitleBar titleBar,
      View maskView, CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewSettingView = previewSettingView;
    this.titleBar = titleBar;
    this.maskView = maskView;
    this.viewPager = viewPager;
  }
}
