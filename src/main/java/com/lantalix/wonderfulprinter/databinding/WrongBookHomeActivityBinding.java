/*
 * Declares the single typed reference to the root frame layout, which the generated subclass fills
 * from the inflated view and the final field keeps fixed afterwards.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WrongBookHomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  public WrongBookHomeActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
