/*
 * Declares the typed references for the KnowsPrintPreview layout: a preview container holding a
 * CommonWebView, top, bottom, left and right sawtooth views, a horizontal fence view, a title bar,
 * an overlay view, and the binding of an included bottom bar layout. A generated subclass supplies
 * these from the inflated root, and viewModel is the single data variable.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.knowslib.print.KnowsPrintPreviewViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CommonWebView;
import com.lantalix.wonderfulprinter.widget.HSawtoothView;
import com.lantalix.wonderfulprinter.widget.HorizontalFenceView;
import com.lantalix.wonderfulprinter.widget.VSawtoothView;

public abstract class FragmentKnowsPrintPreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final CommonWebView webView;

  @NonNull
  public final HSawtoothView topSawtoothView;

  @NonNull
  public final HSawtoothView bottomSawtoothView;

  @NonNull
  public final HorizontalFenceView horizontalFenceView;

  /**
   * A nested binding rather than a view: the bottom bar comes from an included layout with its own
   * binding class, and its views are reached through it.
   */
  @NonNull
  public final ViewPrintPreviewBottomBinding bottomBarBinding;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final VSawtoothView leftSawtoothView;

  @NonNull
  public final VSawtoothView rightSawtoothView;

  @NonNull
  public final View overlayView;

  @Bindable
  public KnowsPrintPreviewViewModel viewModel;

  /**
   * Stores each argument as given. The superclass call comes first because Java requires it, and
   * it records the root view and the observed field count.
   */
  public FragmentKnowsPrintPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout previewContainer, CommonWebView webView,
      HSawtoothView topSawtoothView, HSawtoothView bottomSawtoothView,
      HorizontalFenceView horizontalFenceView, ViewPrintPreviewBottomBinding bottomBarBinding,
      CommonTitleBar titleBar, VSawtoothView leftSawtoothView, VSawtoothView rightSawtoothView,
      View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewContainer = previewContainer;
    this.webView = webView;
    this.topSawtoothView = topSawtoothView;
    this.bottomSawtoothView = bottomSawtoothView;
    this.horizontalFenceView = horizontalFenceView;
    this.bottomBarBinding = bottomBarBinding;
    this.titleBar = titleBar;
    this.leftSawtoothView = leftSawtoothView;
    this.rightSawtoothView = rightSawtoothView;
    this.overlayView = overlayView;
  }
}
