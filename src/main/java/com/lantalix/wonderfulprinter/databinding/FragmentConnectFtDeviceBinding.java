/*
 * Holds the views of the device-connection dialog layout and the slot for its
 * FTConnectDialogViewModel. Each public final field references one view of the inflated layout. A
 * concrete subclass finds the views and passes them to the constructor in a fixed order, and the
 * fields never change after that. The ViewDataBinding base gets the root and the count of observed
 * fields. It owns the rebind machinery, which the subclass drives through its dirty flags.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lantalix.wonderfulprinter.ui.device.ftconnect.FTConnectDialogViewModel;

public abstract class FragmentConnectFtDeviceBinding extends ViewDataBinding {
  /**
   * Plays a Lottie animation. The subclass casts its binding slot to this type, so the layout must
   * declare a LottieAnimationView at that id or construction fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView connectionDevice;

  /**
   * This is the only editable view among these fields. Nothing in the bindings reads it, so code
   * that needs the typed password reads it through this field.
   */
  @NonNull
  public final AppCompatEditText editTextWifiPassword;

  /**
   * A ConstraintLayout Group: a visibility set on it applies to every view it references, so one
   * call switches a whole section of the dialog.
   */
  @NonNull
  public final Group groupConfigNetwork;

  /**
   * Same Group mechanism as groupConfigNetwork, here for the set of views that make up the
   * connection help.
   */
  @NonNull
  public final Group groupConnectHelp;

  /**
   * Same Group mechanism, here for the views shown while no Wi-Fi connection is present.
   */
  @NonNull
  public final Group groupNoConnectWifi;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final TextView textViewAsk;

  @NonNull
  public final TextView textViewChangeNetwork;

  @NonNull
  public final TextView textViewConfigFailedRetry;

  @NonNull
  public final TextView textViewConnectFailed;

  @NonNull
  public final TextView textViewConnectFailedRetry;

  @NonNull
  public final TextView textViewConnectFailedTip;

  @NonNull
  public final TextView textViewConnectHelpOne;

  @NonNull
  public final TextView textViewConnectHelpThree;

  @NonNull
  public final TextView textViewConnectHelpTwo;

  @NonNull
  public final TextView textViewConnection;

  @NonNull
  public final TextView textViewConnectSuccess;

  @NonNull
  public final TextView textViewConnectWifiTip;

  @NonNull
  public final TextView textViewGotoConnectWifi;

  /**
   * This is the only view that a binding expression touches: the subclass passes true to
   * setVisible for it on each full rebind.
   */
  @NonNull
  public final TextView textViewHint;

  @NonNull
  public final TextView textViewStepOne;

  @NonNull
  public final TextView textViewStepOneTip;

  @NonNull
  public final TextView textViewStepThree;

  @NonNull
  public final TextView textViewStepThreeTip;

  @NonNull
  public final TextView textViewStepTwo;

  @NonNull
  public final TextView textViewStepTwoTip;

  /**
   * The only text field declared as AppCompatTextView rather than TextView. A layout view of
   * another type at this id fails the subclass's cast.
   */
  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final TextView textViewWifiName;

  @NonNull
  public final View viewConnectHelpBg;

  @NonNull
  public final View viewOneAndTwo;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewTwoAndThree;

  @NonNull
  public final View viewWifiNameBg;

  /**
   * The subclass's setViewModel assigns this. Assigning it sets no dirty flag, so the layout is
   * not rebound because of it.
   */
  @Bindable
  public FTConnectDialogViewModel mViewModel;

  /**
   * Views are bound by position, and the parameter order differs from the field order.
   * textViewHint follows textViewChangeNetwork, textViewConnectSuccess and textViewConnectWifiTip
   * come before textViewConnection, and the help texts run One, Three, Two. With 21 TextView
   * parameters, a swapped argument still compiles and wires the wrong view into a field.
   */
  public FragmentConnectFtDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView connectionDevice, AppCompatEditText editTextWifiPassword,
      Group groupConfigNetwork, Group groupConnectHelp, Group groupNoConnectWifi,
      AppCompatImageView imageViewClose, TextView textViewAsk, TextView textViewChangeNetwork,
      TextView textViewHint, TextView textViewConfigFailedRetry, TextView textViewConnectFailed,
      TextView textViewConnectFailedRetry, TextView textViewConnectFailedTip,
      TextView textViewConnectHelpOne, TextView textViewConnectHelpThree,
      TextView textViewConnectHelpTwo, TextView textViewConnectSuccess,
      TextView textViewConnectWifiTip, TextView textViewConnection, TextView textViewGotoConnectWifi,
      TextView textViewStepOne, TextView textViewStepOneTip, TextView textViewStepThree,
      TextView textViewStepThreeTip, TextView textViewStepTwo, TextView textViewStepTwoTip,
      AppCompatTextView textViewTitle, TextView textViewWifiName, View viewConnectHelpBg,
      View viewOneAndTwo, View viewTop, View viewTwoAndThree, View viewWifiNameBg) {
    // Must run first. It stores the root and the observed-field count, which the subclass passes
    // as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionDevice = connectionDevice;
    this.editTextWifiPassword = editTextWifiPassword;
    this.groupConfigNetwork = groupConfigNetwork;
    this.groupConnectHelp = groupConnectHelp;
    this.groupNoConnectWifi = groupNoConnectWifi;
    this.imageViewClose = imageViewClose;
    this.textViewAsk = textViewAsk;
    this.textViewChangeNetwork = textViewChangeNetwork;
    this.textViewConfigFailedRetry = textViewConfigFailedRetry;
    this.textViewConnectFailed = textViewConnectFailed;
    this.textViewConnectFailedRetry = textViewConnectFailedRetry;
    this.textViewConnectFailedTip = textViewConnectFailedTip;
    this.textViewConnectHelpOne = textViewConnectHelpOne;
    this.textViewConnectHelpThree = textViewConnectHelpThree;
    this.textViewConnectHelpTwo = textViewConnectHelpTwo;
    this.textViewConnection = textViewConnection;
    this.textViewConnectSuccess = textViewConnectSuccess;
    this.textViewConnectWifiTip = textViewConnectWifiTip;
    this.textViewGotoConnectWifi = textViewGotoConnectWifi;
    this.textViewHint = textViewHint;
    this.textViewStepOne = textViewStepOne;
    this.textViewStepOneTip = textViewStepOneTip;
    this.textViewStepThree = textViewStepThree;
    this.textViewStepThreeTip = textViewStepThreeTip;
    this.textViewStepTwo = textViewStepTwo;
    this.textViewStepTwoTip = textViewStepTwoTip;
    this.textViewTitle = textViewTitle;
    this.textViewWifiName = textViewWifiName;
    this.viewConnectHelpBg = viewConnectHelpBg;
    this.viewOneAndTwo = viewOneAndTwo;
    this.viewTop = viewTop;
    this.viewTwoAndThree = viewTwoAndThree;
    this.viewWifiNameBg = viewWifiNameBg;
  }
}
