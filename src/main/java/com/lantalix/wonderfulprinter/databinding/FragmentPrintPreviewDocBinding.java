/*
 * Holds typed references to the document print preview screen's views, so callers reach the check
 * box, page count text, pager, container and print settings panel without lookups. A subclass
 * constructor hands each one in once, and the final, non-null fields are never reassigned
 * afterwards.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CustomViewPager;
import com.lantalix.wonderfulprinter.widget.printsetting.DocPrintSettingView;

public abstract class FragmentPrintPreviewDocBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final DocPrintSettingView printSettingView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView pageCountView;

  @NonNull
  public final CustomViewPager viewPager;

  public FragmentPrintPreviewDocBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, FrameLayout flContainer,
      DocPrintSettingView printSettingView, CommonTitleBar titleBar, TextView pageCountView,
      CustomViewPager viewPager) {
    // The parent constructor runs before any view field below is assigned, so the view references
    // are only usable once this constructor has returned.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.flContainer = flContainer;
    this.printSettingView = printSettingView;
    this.titleBar = titleBar;
    this.pageCountView = pageCountView;
    this.viewPager = viewPager;
  }
}
