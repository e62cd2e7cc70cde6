/*
 * Holds the views of the device-color selection screen and the LantalixDeviceColor currently bound
 * to them. Seven ShadowLayouts mark the selected option, six TextView labels and seven plain Views
 * make up the rest, and a CommonTitleBar heads the screen. The subclass passes all of them once
 * through the constructor. getColor reads mColor, and setColor is left to the subclass, which
 * stores the value and schedules a rebind that shows the ShadowLayout matching that color.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.lantalix.wonderfulprinter.entity.LantalixDeviceColor;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

public abstract class FragmentDeviceColorChangeBinding extends ViewDataBinding {
  /**
   * Each ShadowLayout is visible for exactly one color ordinal, and the pairing does not follow
   * the names: One matches 1, Two 6, Three 0, Four 4, Five 2, Six 5, Seven 3.
   */
  @NonNull
  public final ShadowLayout shadowLayoutOne;

  @NonNull
  public final ShadowLayout shadowLayoutTwo;

  @NonNull
  public final ShadowLayout shadowLayoutThree;

  @NonNull
  public final ShadowLayout shadowLayoutFour;

  @NonNull
  public final ShadowLayout shadowLayoutFive;

  @NonNull
  public final ShadowLayout shadowLayoutSix;

  @NonNull
  public final ShadowLayout shadowLayoutSeven;

  /**
   * There are six labels for seven color Views: colorRed has no matching TextView field.
   */
  @NonNull
  public final TextView textViewBlue;

  @NonNull
  public final TextView textViewCustom;

  @NonNull
  public final TextView textViewGreen;

  @NonNull
  public final TextView textViewPink;

  @NonNull
  public final TextView textViewWhite;

  @NonNull
  public final TextView textViewYellow;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final View colorGreen;

  @NonNull
  public final View colorBlue;

  @NonNull
  public final View colorRed;

  @NonNull
  public final View colorYellow;

  @NonNull
  public final View colorPink;

  @NonNull
  public final View colorWhite;

  @NonNull
  public final View colorCustom;

  /**
   * Read by the subclass's executeBindings. Assign it through setColor, because writing the field
   * directly sets no dirty flag and schedules no rebind.
   */
  @Bindable
  public LantalixDeviceColor mColor;

  /**
   * Positional, and the ShadowLayouts are not taken in slot order: the subclass passes slots 4, 7,
   * 1, 2, 5, 6, 3 for One through Seven. All seven share the ShadowLayout type, so a swap
   * compiles.
   */
  public FragmentDeviceColorChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowLayout shadowLayoutOne, ShadowLayout shadowLayoutTwo,
      ShadowLayout shadowLayoutThree, ShadowLayout shadowLayoutFour, ShadowLayout shadowLayoutFive,
      ShadowLayout shadowLayoutSix, ShadowLayout shadowLayoutSeven, TextView textViewBlue,
      TextView textViewCustom, TextView textViewGreen, TextView textViewPink, TextView textViewWhite,
      TextView textViewYellow, CommonTitleBar titleBar, View colorGreen, View colorBlue, View colorRed, View colorYellow, View colorPink, View colorWhite, View colorCustom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayoutOne = shadowLayoutOne;
    this.shadowLayoutTwo = shadowLayoutTwo;
    this.shadowLayoutThree = shadowLayoutThree;
    this.shadowLayoutFour = shadowLayoutFour;
    this.shadowLayoutFive = shadowLayoutFive;
    this.shadowLayoutSix = shadowLayoutSix;
    this.shadowLayoutSeven = shadowLayoutSeven;
    this.textViewBlue = textViewBlue;
    this.textViewCustom = textViewCustom;
    this.textViewGreen = textViewGreen;
    this.textViewPink = textViewPink;
    this.textViewWhite = textViewWhite;
    this.textViewYellow = textViewYellow;
    this.titleBar = titleBar;
    this.colorGreen = colorGreen;
    this.colorBlue = colorBlue;
    this.colorRed = colorRed;
    this.colorYellow = colorYellow;
    this.colorPink = colorPink;
    this.colorWhite = colorWhite;
    this.colorCustom = colorCustom;
  }

  /**
   * Returns null until a color is set. The subclass then binds as if ordinal 0 were chosen.
   */
  @Nullable
  public LantalixDeviceColor getColor() {
    return mColor;
  }

  /**
   * Abstract so the implementation can raise its dirty flag and request a rebind along with
   * storing the value.
   */
  public abstract void setColor(@Nullable LantalixDeviceColor color);
}
