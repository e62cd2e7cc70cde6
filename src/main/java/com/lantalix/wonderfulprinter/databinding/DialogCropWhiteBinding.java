/*
 * Holds final references to two check boxes, a frame layout, an image view and a ShadowLayout for
 * a dialog layout, set once by the constructor from the views passed in. No bindable variable is
 * declared here, so state is read from and written to these views directly.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;

public abstract class DialogCropWhiteBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBoxFirst;

  @NonNull
  public final CheckBox checkBoxSecond;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ShadowLayout shadowLayout;

  public DialogCropWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBoxFirst, CheckBox checkBoxSecond, FrameLayout frameLayout,
      ImageView imageView, ShadowLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxFirst = checkBoxFirst;
    this.checkBoxSecond = checkBoxSecond;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.shadowLayout = shadowLayout;
  }
}
