/*
 * Exposes the issue detail print preview screen's views as final, non-null fields, each filled
 * once by a subclass constructor. Nothing here is observable or bindable, since the class only
 * groups view references for callers.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CommonWebView;
import com.lantalix.wonderfulprinter.widget.CustomViewPager;
import com.lantalix.wonderfulprinter.widget.printsetting.PrintSettingView;

public abstract class FragmentPrintPreviewIssueDeatilBinding extends ViewDataBinding {
  @NonNull
  public final CommonWebView commonWebView;

  @NonNull
  public final PrintSettingView printSettingView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final CustomViewPager viewPager;

  public FragmentPrintPreviewIssueDeatilBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonWebView commonWebView, PrintSettingView printSettingView,
      CommonTitleBar titleBar, CustomViewPager viewPager) {
    // The view fields are assigned only after the parent constructor returns, so they are still
    // null while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonWebView = commonWebView;
    this.printSettingView = printSettingView;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }
}
