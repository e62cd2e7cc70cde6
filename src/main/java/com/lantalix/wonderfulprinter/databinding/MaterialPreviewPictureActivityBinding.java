/*
 * Holds the one view reference of the material preview picture activity layout, its root
 * FrameLayout, which is passed in once along with the binding component and root.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MaterialPreviewPictureActivityBinding extends ViewDataBinding {
    @NonNull
  public final FrameLayout rootFrameLayout;

  public MaterialPreviewPictureActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
      this.rootFrameLayout = rootFrameLayout;
  }
}
