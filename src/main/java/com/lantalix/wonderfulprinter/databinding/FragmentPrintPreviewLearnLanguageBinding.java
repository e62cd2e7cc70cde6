/*
 * Keeps final, non-null references to the language-learning print preview screen's views,
 * including a HybridWebView, a NestedScrollView and a print settings panel. One field is a plain
 * View, and all are handed in once by a subclass constructor. Nothing is bindable, so the class
 * only saves callers from view lookups.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.HybridWebView;
import com.lantalix.wonderfulprinter.widget.printsetting.PrintSettingView;

public abstract class FragmentPrintPreviewLearnLanguageBinding extends ViewDataBinding {
  @NonNull
  public final HybridWebView customWebView;

  @NonNull
  public final LinearLayout contentBlock;

  @NonNull
  public final PrintSettingView printSettingView;

  @NonNull
  public final NestedScrollView scrollViewContent;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final View viewMaskView;

  public FragmentPrintPreviewLearnLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HybridWebView customWebView, LinearLayout contentBlock,
      PrintSettingView printSettingView, NestedScrollView scrollViewContent,
      CommonTitleBar titleBar, View viewMaskView) {
    // Parent setup runs first, and the six fields below are only assigned afterwards and are never
    // changed again.
    super(_bindingComponent, _root, _localFieldCount);
    this.customWebView = customWebView;
    this.contentBlock = contentBlock;
    this.printSettingView = printSettingView;
    this.scrollViewContent = scrollViewContent;
    this.titleBar = titleBar;
    this.viewMaskView = viewMaskView;
  }
}
