/*
 * Groups final, non-null references to the manuscript print preview screen's views, each assigned
 * once by a subclass constructor. Unlike the document preview, the print settings area here is a
 * plain FrameLayout container, and the page count text field is named tvPageCount.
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

public abstract class FragmentPrintPreviewManuscriptsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout printSettingViewContainer;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvPageCount;

  @NonNull
  public final CustomViewPager viewPager;

  public FragmentPrintPreviewManuscriptsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, FrameLayout flContainer,
      FrameLayout printSettingViewContainer, CommonTitleBar titleBar, TextView tvPageCount,
      CustomViewPager viewPager) {
    // This runs before the view fields are set, so they read null until this constructor finishes.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.flContainer = flContainer;
    this.printSettingViewContainer = printSettingViewContainer;
    this.titleBar = titleBar;
    this.tvPageCount = tvPageCount;
    this.viewPager = viewPager;
  }
}
