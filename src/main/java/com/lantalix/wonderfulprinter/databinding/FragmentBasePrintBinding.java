/*
 * Abstract holder for the base print fragment's views: a frame container, a title bar, a mask
 * view, and the bottom preview bar, which is kept as its own nested binding rather than as a plain
 * view. The constructor passes the root and local field count up and assigns each final field
 * once.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

public abstract class FragmentBasePrintBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ViewPrintPreviewBottomBinding printPreviewBottom;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final View maskView;

  public FragmentBasePrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ViewPrintPreviewBottomBinding printPreviewBottom,
      CommonTitleBar titleBar, View maskView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.printPreviewBottom = printPreviewBottom;
    this.titleBar = titleBar;
    this.maskView = maskView;
  }
}
