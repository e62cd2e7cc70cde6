/*
 * Exposes the views of a note-paper text panel as final fields, laid out like the make-tag text
 * panel but typed against NotePaperFragment's listener interface, plus one bindable field for that
 * listener. A subclass maps the views, hands them to the constructor, and implements the setter
 * that records the listener and requests a rebind. Assigning the field without the setter leaves
 * the binding clean, so the style texts keep their old listener until another rebind.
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
import com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatenote.NotePaperFragment;
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar;

public abstract class LayoutNotePaperTextBinding extends ViewDataBinding {
  /**
   * Null is allowed. At bind time the subclass either wraps it for the four style texts or clears
   * their click listeners.
   */
  @Bindable
  public NotePaperFragment.FontStyleClickListener fontStyleClickListener;

  /**
   * Each view field below is final and set exactly once by the constructor.
   */
  @NonNull
  public final TextView alignLabel;

  @NonNull
  public final RoundRectView blockAlignView;

  @NonNull
  public final RoundRectView blockColorView;

  @NonNull
  public final RoundRectView blockSpaceView;

  @NonNull
  public final RoundRectView blockStyleView;

  @NonNull
  public final TextView styleBoldText;

  @NonNull
  public final TextView styleItalicText;

  @NonNull
  public final TextView styleUnderlineText;

  @NonNull
  public final TextView styleStrikeText;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final ImageView lineSpaceAddButton;

  @NonNull
  public final ImageView lineSpaceMinusButton;

  @NonNull
  public final ImageView textSizeAddButton;

  @NonNull
  public final ImageView textSizeMinusButton;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RadioGroup alignRadioGroup;

  @NonNull
  public final RadioGroup colorRadioGroup;

  @NonNull
  public final RadioButton alignCenterRadio;

  @NonNull
  public final RadioButton alignLeftRadio;

  @NonNull
  public final RadioButton alignRightRadio;

  @NonNull
  public final RadioButton colorDeepRadio;

  @NonNull
  public final RadioButton colorLightRadio;

  @NonNull
  public final RadioButton colorMiddleRadio;

  @NonNull
  public final CustomSeekBar fontSizeSeekBar;

  @NonNull
  public final TextView spaceLabel;

  @NonNull
  public final TextView styleLabel;

  @NonNull
  public final TextView lineSpaceLabel;

  @NonNull
  public final View dragView;


  /**
   * Arguments are positional casts from the subclass's mapped array. Several share a type, so
   * swapping two here without changing the subclass compiles yet binds the wrong views.
   */
  public LayoutNotePaperTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alignLabel, RoundRectView blockAlignView, RoundRectView blockColorView,
      RoundRectView blockSpaceView, RoundRectView blockStyleView, TextView styleBoldText,
      TextView styleItalicText, TextView styleUnderlineText, TextView styleStrikeText,
      TextView colorLabel, ImageView lineSpaceAddButton, ImageView lineSpaceMinusButton,
      ImageView textSizeAddButton, ImageView textSizeMinusButton, LinearLayout rootLayout,
      RadioGroup alignRadioGroup, RadioGroup colorRadioGroup, RadioButton alignCenterRadio,
      RadioButton alignLeftRadio, RadioButton alignRightRadio, RadioButton colorDeepRadio,
      RadioButton colorLightRadio, RadioButton colorMiddleRadio, CustomSeekBar fontSizeSeekBar,
      TextView spaceLabel, TextView styleLabel, TextView lineSpaceLabel, View dragView) {
    // Zero arrives as _localFieldCount because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.alignLabel = alignLabel;
    this.blockAlignView = blockAlignView;
    this.blockColorView = blockColorView;
    this.blockSpaceView = blockSpaceView;
    this.blockStyleView = blockStyleView;
    this.styleBoldText = styleBoldText;
    this.styleItalicText = styleItalicText;
    this.styleUnderlineText = styleUnderlineText;
    this.styleStrikeText = styleStrikeText;
    this.colorLabel = colorLabel;
    this.lineSpaceAddButton = lineSpaceAddButton;
    this.lineSpaceMinusButton = lineSpaceMinusButton;
    this.textSizeAddButton = textSizeAddButton;
    this.textSizeMinusButton = textSizeMinusButton;
    this.rootLayout = rootLayout;
    this.alignRadioGroup = alignRadioGroup;
    this.colorRadioGroup = colorRadioGroup;
    this.alignCenterRadio = alignCenterRadio;
    this.alignLeftRadio = alignLeftRadio;
    this.alignRightRadio = alignRightRadio;
    this.colorDeepRadio = colorDeepRadio;
    this.colorLightRadio = colorLightRadio;
    this.colorMiddleRadio = colorMiddleRadio;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.spaceLabel = spaceLabel;
    this.styleLabel = styleLabel;
    this.lineSpaceLabel = lineSpaceLabel;
    this.dragView = dragView;
  }

  /**
   * Null is accepted and leaves the style texts without click listeners after the next bind.
   */
  public abstract void setFontStyleClickListener(@Nullable NotePaperFragment.FontStyleClickListener fontStyleClickListener);
}
