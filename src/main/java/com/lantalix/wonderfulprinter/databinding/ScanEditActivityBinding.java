/*
 * Abstract binding base that keeps the activity layout's root FrameLayout as container and passes
 * the binding component, root and observed field count to ViewDataBinding.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScanEditActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  public ScanEditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
