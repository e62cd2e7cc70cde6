/*
 * Declares the views of a form layout and four bindable variables: a DebouncedClickListener and
 * three Integer values. The views are the mobile, code and three password inputs, their underline
 * views, a title bar, a submit button and three texts. The constructor only stores each view it
 * receives and forwards the component, root and local field count to ViewDataBinding. Only
 * setClickHandler is abstract here, so code typed against this class changes the click handler
 * through it. The Integer values are set on the subclass or through setVariable.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.PasswordEditText;

public abstract class FragmentRegister2Binding extends ViewDataBinding {
  // variables
  @Bindable
  public DebouncedClickListener clickHandler;
  @Bindable
  public Integer firstValue;
  @Bindable
  public Integer secondValue;
  @Bindable
  public Integer thirdValue;

  @NonNull
  public final Button submitButton;
  @NonNull
  public final PasswordEditText confirmPasswordEdit;
  @NonNull
  public final EditText codeEdit;
  @NonNull
  public final EditText mobileEdit;
  @NonNull
  public final PasswordEditText newPasswordEdit;
  @NonNull
  public final PasswordEditText passwordEdit;
  @NonNull
  public final View mobileLine;
  @NonNull
  public final View codeLine;
  @NonNull
  public final View affirmPasswordLine;
  @NonNull
  public final View newPasswordLine;
  @NonNull
  public final View passwordLine;
  @NonNull
  public final CommonTitleBar titleBar;
  @NonNull
  public final TextView hintText;
  @NonNull
  public final TextView passwordConditionText;
  @NonNull
  public final TextView typeText;

  /**
   * Arguments are stored by name, not position, and the parameter order differs from the field
   * order. Callers must follow the parameter list, where passwordEdit is sixth and typeText is
   * last.
   */
  public FragmentRegister2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, PasswordEditText confirmPasswordEdit, EditText codeEdit,
      EditText mobileEdit, PasswordEditText newPasswordEdit, PasswordEditText passwordEdit,
      View mobileLine, View codeLine, View affirmPasswordLine, View newPasswordLine,
      View passwordLine, CommonTitleBar titleBar, TextView hintText,
      TextView passwordConditionText, TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.codeEdit = codeEdit;
    this.mobileEdit = mobileEdit;
    this.newPasswordEdit = newPasswordEdit;
    this.passwordEdit = passwordEdit;
    this.mobileLine = mobileLine;
    this.codeLine = codeLine;
    this.affirmPasswordLine = affirmPasswordLine;
    this.newPasswordLine = newPasswordLine;
    this.passwordLine = passwordLine;
    this.titleBar = titleBar;
    this.hintText = hintText;
    this.passwordConditionText = passwordConditionText;
    this.typeText = typeText;
  }

  /**
   * Subclasses store the handler and schedule a rebind so the click wiring changes.
   */
  public abstract void setClickHandler(@Nullable DebouncedClickListener clickHandler);

}
