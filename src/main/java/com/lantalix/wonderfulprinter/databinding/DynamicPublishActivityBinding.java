/*
 * Declares the binding type for a layout that exposes one FrameLayout; the subclass passes that
 * view, the root and its local field count through the constructor to ViewDataBinding.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DynamicPublishActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  public DynamicPublishActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
  }
}
