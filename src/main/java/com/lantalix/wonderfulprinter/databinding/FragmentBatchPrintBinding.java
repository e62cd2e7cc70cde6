/*
 * Abstract holder for the batch print fragment's views: a frame container, a HybridWebView, a
 * RecyclerView, a title bar, a mask view and the bottom preview bar as a nested binding. The
 * constructor passes root and local field count up and assigns each final field once, in parameter
 * order.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.HybridWebView;

public abstract class FragmentBatchPrintBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final HybridWebView hyWebView;

  /**
   * A child binding, not a view, so the subclass must pass lifecycle owner, invalidation and
   * binding passes on to it.
   */
  @NonNull
  public final ViewPrintPreviewBottomBinding printPreviewBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final View maskView;

  public FragmentBatchPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, HybridWebView hyWebView,
      ViewPrintPreviewBottomBinding printPreviewBottom, RecyclerView recyclerView,
      CommonTitleBar titleBar, View maskView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.hyWebView = hyWebView;
    this.printPreviewBottom = printPreviewBottom;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.maskView = maskView;
  }
}
