/*
 * Declares ten bound views and two bindable integer lengths that a subclass sets and reads when it
 * evaluates bindings; the constructor stores each view in its matching field.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.PasswordEditText;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView forgetPasswordText;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView logoBlock;

  @NonNull
  public final EditText mobileEdit;

  @NonNull
  public final PasswordEditText passwordEdit;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final RelativeLayout resetBlock;

  @NonNull
  public final ScrollView scrollViewLogin;

  @NonNull
  public final CommonTitleBar toolbarTop;

  /**
   * May be null, and the subclass then unboxes it as 0 when it computes the button state; its
   * setter notifies property id 89.
   */
  @Bindable
  public Integer mMobileLength;

  /**
   * As with mMobileLength, null is read as 0, and its setter notifies property id 87.
   */
  @Bindable
  public Integer mPasswordLength;

  /**
   * protocolText is the last parameter even though its field sits between passwordEdit and
   * registerText, so callers pass it after toolbarTop.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView forgetPasswordText, Button loginButton, ImageView logoBlock, EditText mobileEdit,
      PasswordEditText passwordEdit, TextView registerText, RelativeLayout resetBlock,
      ScrollView scrollViewLogin, CommonTitleBar toolbarTop, TextView protocolText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetPasswordText = forgetPasswordText;
    this.loginButton = loginButton;
    this.logoBlock = logoBlock;
    this.mobileEdit = mobileEdit;
    this.passwordEdit = passwordEdit;
    this.protocolText = protocolText;
    this.registerText = registerText;
    this.resetBlock = resetBlock;
    this.scrollViewLogin = scrollViewLogin;
    this.toolbarTop = toolbarTop;
  }
}
