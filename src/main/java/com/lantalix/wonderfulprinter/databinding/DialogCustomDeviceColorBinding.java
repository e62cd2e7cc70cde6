/*
 * Holds direct references to the fifteen views of a dialog layout: three CustomSeekBar controls,
 * four image views, five text views, two plain views and the ConstraintLayout named rootView. A
 * concrete subclass supplies every view through the constructor. The constructor hands the binding
 * component, root and local field count to ViewDataBinding and then stores each view in a final
 * field, so the references cannot be swapped later.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar;

public abstract class DialogCustomDeviceColorBinding extends ViewDataBinding {
  @NonNull
  public final CustomSeekBar blueSeekBar;

  @NonNull
  public final View cancelView;

  @NonNull
  public final CustomSeekBar greenSeekBar;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView imageViewBlue;

  @NonNull
  public final ImageView imageViewBoli;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ImageView imageViewGreen;

  @NonNull
  public final ImageView imageViewRed;

  @NonNull
  public final CustomSeekBar redSeekBar;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewBlue;

  @NonNull
  public final TextView textViewGreen;

  @NonNull
  public final TextView textViewRed;

  @NonNull
  public final View viewLine;

  public DialogCustomDeviceColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSeekBar blueSeekBar, View cancelView, CustomSeekBar greenSeekBar, TextView cancelTv,
      ImageView imageViewBlue, ImageView imageViewBoli, TextView confirmTv,
      ImageView imageViewGreen, ImageView imageViewRed, CustomSeekBar redSeekBar,
      ConstraintLayout rootView, TextView textViewBlue, TextView textViewGreen, TextView textViewRed,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueSeekBar = blueSeekBar;
    this.cancelView = cancelView;
    this.greenSeekBar = greenSeekBar;
    this.cancelTv = cancelTv;
    this.imageViewBlue = imageViewBlue;
    this.imageViewBoli = imageViewBoli;
    this.confirmTv = confirmTv;
    this.imageViewGreen = imageViewGreen;
    this.imageViewRed = imageViewRed;
    this.redSeekBar = redSeekBar;
    this.rootView = rootView;
    this.textViewBlue = textViewBlue;
    this.textViewGreen = textViewGreen;
    this.textViewRed = textViewRed;
    this.viewLine = viewLine;
  }
}
