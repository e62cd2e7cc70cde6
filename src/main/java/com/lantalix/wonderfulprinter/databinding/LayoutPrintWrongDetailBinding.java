/*
 * Base binding for a layout with a HybridWebView and a loading ProgressBar. The constructor only
 * stores the two views passed in.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.HybridWebView;

public abstract class LayoutPrintWrongDetailBinding extends ViewDataBinding {
  @NonNull
  public final HybridWebView hybridWebView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The implementation passes a local field count of 0.
   */
  public LayoutPrintWrongDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HybridWebView hybridWebView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hybridWebView = hybridWebView;
    this.progressBar = progressBar;
  }
}
