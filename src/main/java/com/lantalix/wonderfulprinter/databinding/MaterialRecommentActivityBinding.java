/*
 * Holds the root FrameLayout of the MaterialRecomment activity layout. It is passed once through
 * the constructor with the binding component, root and observed-field count, and stays fixed
 * thereafter.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MaterialRecommentActivityBinding extends ViewDataBinding {
    @NonNull
  public final FrameLayout rootFrameLayout;

  public MaterialRecommentActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
      this.rootFrameLayout = rootFrameLayout;
  }
}
