/*
 * Declares the views of the QR-code sheet used in tag making: a root ConstraintLayout, three
 * option texts and a drag view. It also holds one bindable QRCodeClickListener. Callers set the
 * listener through setQrCodeClickListener, and the implementation wires it to all three option
 * texts.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.editpaper.MakeTagBottomFragment;

public abstract class LayoutMakeTagQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView option1Text;

  @NonNull
  public final TextView option2Text;

  @NonNull
  public final TextView option3Text;

  @NonNull
  public final View dragView;

  /**
   * Current QR-code listener, or null; setQrCodeClickListener writes it.
   */
  @Bindable
  public MakeTagBottomFragment.QRCodeClickListener mQrCodeClickListener;

  public LayoutMakeTagQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView option1Text, TextView option2Text, TextView option3Text,
      View dragView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.option1Text = option1Text;
    this.option2Text = option2Text;
    this.option3Text = option3Text;
    this.dragView = dragView;
  }

  /**
   * Stores the listener, marks it dirty and requests a rebind; the option texts are updated only
   * when the pending bindings execute.
   */
  public abstract void setQrCodeClickListener(
      @Nullable MakeTagBottomFragment.QRCodeClickListener qrCodeClickListener);
}
