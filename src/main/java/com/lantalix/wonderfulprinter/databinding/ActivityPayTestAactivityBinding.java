/*
 * Gives typed access to two TextViews, textAliPay and wechatPay, which a subclass constructor sets
 * once. With no bindable variables, it holds no state beyond these two references.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPayTestAactivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView textAliPay;

  @NonNull
  public final TextView wechatPay;

  public ActivityPayTestAactivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textAliPay, TextView wechatPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textAliPay = textAliPay;
    this.wechatPay = wechatPay;
  }
}
