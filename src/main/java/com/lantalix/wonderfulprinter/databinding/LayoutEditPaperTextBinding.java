/*
 * Declares the typed view handles for the text-editing bottom sheet, plus one bindable click
 * listener. The constructor assigns each public final field once, from a view in the inflated
 * layout. LayoutEditPaperTextBindingImpl decides which inflated view fills each field. Callers
 * hand over the listener through setFontStyleListener. The implementation then routes clicks from
 * the bold, italic, underline and strike-through views to that listener.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperBottomFragment;
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar;

public abstract class LayoutEditPaperTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView alignText;

  @NonNull
  public final RoundRectView blockAlign;

  @NonNull
  public final RoundRectView blockColor;

  @NonNull
  public final RoundRectView blockSpace;

  @NonNull
  public final RoundRectView blockStyle;

  @NonNull
  public final TextView boldText;

  @NonNull
  public final TextView italicText;

  @NonNull
  public final TextView underlineButton;

  @NonNull
  public final TextView strikeThroughButton;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final ImageView lineSpaceAddButton;

  @NonNull
  public final ImageView lineSpaceMinusButton;

  @NonNull
  public final ImageView fontAddButton;

  @NonNull
  public final ImageView fontMinusButton;

  /**
   * Root view of this layout; the implementation fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final RadioGroup alignGroup;

  @NonNull
  public final RadioGroup colorGroup;

  @NonNull
  public final RadioButton alignCenter;

  @NonNull
  public final RadioButton alignLeft;

  @NonNull
  public final RadioButton alignRight;

  @NonNull
  public final RadioButton colorDeep;

  @NonNull
  public final RadioButton colorLight;

  @NonNull
  public final RadioButton colorMiddle;

  /**
   * Filled from slot 27, the last slot of the implementation's 28-slot bindings array.
   */
  @NonNull
  public final CustomSeekBar seekBar;

  @NonNull
  public final TextView spaceLabel;

  @NonNull
  public final TextView styleLabel;

  @NonNull
  public final TextView lineSpaceText;

  /**
   * Typed only as View; the implementation fills it from slot 5, the lowest slot that is looked up
   * by id.
   */
  @NonNull
  public final View dragView;

  /**
   * Current font-style listener, or null. Only setFontStyleListener writes it. When it is null,
   * the next binding pass removes the click listener from all four style views.
   */
  @Bindable
  public EditPaperBottomFragment.FontStyleClickListener mFontStyleListener;

  /**
   * _localFieldCount is the number of observable fields this binding watches. The implementation
   * passes 0, so no field-change callbacks occur.
   */
  public LayoutEditPaperTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alignText, RoundRectView blockAlign, RoundRectView blockColor,
      RoundRectView blockSpace, RoundRectView blockStyle, TextView boldText, TextView italicText,
      TextView underlineButton, TextView strikeThroughButton, TextView colorText, ImageView lineSpaceAddButton,
      ImageView lineSpaceMinusButton, ImageView fontAddButton, ImageView fontMinusButton,
      LinearLayout bottomSheet, RadioGroup alignGroup, RadioGroup colorGroup,
      RadioButton alignCenter, RadioButton alignLeft, RadioButton alignRight,
      RadioButton colorDeep, RadioButton colorLight, RadioButton colorMiddle,
      CustomSeekBar seekBar, TextView spaceLabel, TextView styleLabel,
      TextView lineSpaceText, View dragView) {
    // The base class must be set up before the view fields are assigned. The fields are final, so
    // each is written exactly once below.
    super(_bindingComponent, _root, _localFieldCount);
    this.alignText = alignText;
    this.blockAlign = blockAlign;
    this.blockColor = blockColor;
    this.blockSpace = blockSpace;
    this.blockStyle = blockStyle;
    this.boldText = boldText;
    this.italicText = italicText;
    this.underlineButton = underlineButton;
    this.strikeThroughButton = strikeThroughButton;
    this.colorText = colorText;
    this.lineSpaceAddButton = lineSpaceAddButton;
    this.lineSpaceMinusButton = lineSpaceMinusButton;
    this.fontAddButton = fontAddButton;
    this.fontMinusButton = fontMinusButton;
    this.bottomSheet = bottomSheet;
    this.alignGroup = alignGroup;
    this.colorGroup = colorGroup;
    this.alignCenter = alignCenter;
    this.alignLeft = alignLeft;
    this.alignRight = alignRight;
    this.colorDeep = colorDeep;
    this.colorLight = colorLight;
    this.colorMiddle = colorMiddle;
    this.seekBar = seekBar;
    this.spaceLabel = spaceLabel;
    this.styleLabel = styleLabel;
    this.lineSpaceText = lineSpaceText;
    this.dragView = dragView;
  }

  /**
   * The implementation stores the listener, marks it dirty and requests a rebind. The views
   * receive it only when the pending bindings are executed.
   */
  public abstract void setFontStyleListener(
      @Nullable EditPaperBottomFragment.FontStyleClickListener fontStyleListener);
}
