/*
 * Holds the single view reference of the material detail activity layout, its root FrameLayout,
 * which is passed in once along with the binding component and root.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MaterialDetailActivityBinding extends ViewDataBinding {
    @NonNull
  public final FrameLayout rootFrameLayout;

  public MaterialDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
      this.rootFrameLayout = rootFrameLayout;
  }
}
