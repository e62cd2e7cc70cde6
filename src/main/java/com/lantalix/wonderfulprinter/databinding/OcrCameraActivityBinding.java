/*
 * Holds one typed reference, a FrameLayout, which a subclass passes in and which is stored once in
 * a final field.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OcrCameraActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  public OcrCameraActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }
}
