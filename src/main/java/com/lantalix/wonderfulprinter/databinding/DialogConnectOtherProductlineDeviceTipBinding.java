package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes only the agree text view. The layout has no bindable variables.
 */
public abstract class DialogConnectOtherProductlineDeviceTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreeText;

  public DialogConnectOtherProductlineDeviceTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agreeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeText = agreeText;
  }
}
