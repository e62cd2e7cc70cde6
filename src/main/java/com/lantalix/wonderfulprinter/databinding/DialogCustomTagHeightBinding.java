/*
 * Holds final references to the eight views of a dialog with one text entry field: an EditText,
 * two plain divider views, the ConstraintLayout root and four text views. A subclass passes each
 * view to the constructor, which first initializes ViewDataBinding and then assigns the fields
 * once.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCustomTagHeightBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView titleText;

  public DialogCustomTagHeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentEdit, View line1, View line2, ConstraintLayout rootLayout, TextView cancelText,
      TextView descText, TextView okText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEdit = contentEdit;
    this.line1 = line1;
    this.line2 = line2;
    this.rootLayout = rootLayout;
    this.cancelText = cancelText;
    this.descText = descText;
    this.okText = okText;
    this.titleText = titleText;
  }
}
