package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes only the OK text view. The layout has no bindable variables.
 */
public abstract class DialogConnectOtherProductlineDeviceTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView okTv;

  public DialogConnectOtherProductlineDeviceTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView okTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okTv = okTv;
  }
}
