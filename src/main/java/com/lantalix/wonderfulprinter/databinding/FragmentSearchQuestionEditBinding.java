/*
 * Holds typed, final references to every view of the search-question edit screen, so callers reach
 * them without lookups, and a public @Bindable SearchQuestionEditViewModel slot. The class is
 * abstract. FragmentSearchQuestionEditBindingImpl finds the views in the inflated layout and
 * passes them to the constructor in its fixed parameter order. After that the references never
 * change. mViewModel is the only mutable state, and it is written through the subclass's
 * setViewModel or setVariable.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.question.edit.SearchQuestionEditViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CommonWebView;
import com.lantalix.wonderfulprinter.widget.HSawtoothView;
import com.lantalix.wonderfulprinter.widget.LantalixSelectMultiPaperWidthView;
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar;

public abstract class FragmentSearchQuestionEditBinding extends ViewDataBinding {
  /**
   * Written by FragmentSearchQuestionEditBindingImpl.setViewModel, which requests no rebind, so
   * assigning it changes no view on its own. It may be null.
   */
  @Bindable
  public SearchQuestionEditViewModel mViewModel;

  @NonNull
  public final ImageView biggerFontButton;

  @NonNull
  public final HSawtoothView bottomSawtoothView;

  @NonNull
  public final CommonWebView commonWebView;

  @NonNull
  public final AppCompatEditText editTextCustomLength;

  @NonNull
  public final RelativeLayout fontSizeBlock;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LantalixSelectMultiPaperWidthView multiPaperWidthBlock;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final TextView resetBlock;

  /**
   * Root of the layout. The subclass takes it from slot 0 of the mapped bindings array, while
   * every other view comes from a slot tied to a view id.
   */
  @NonNull
  public final MotionLayout motionRoot;

  @NonNull
  public final CustomSeekBar seekbarFontSize;

  @NonNull
  public final ImageView smallerFontButton;

  @NonNull
  public final AppCompatTextView textViewAdjustLength;

  @NonNull
  public final AppCompatTextView textViewConfirmLength;

  @NonNull
  public final AppCompatTextView textViewEstimateLength;

  @NonNull
  public final AppCompatTextView textViewFontSize;

  @NonNull
  public final AppCompatTextView textViewHorization;

  @NonNull
  public final AppCompatTextView textViewVertical;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final HSawtoothView topSawtoothView;

  @NonNull
  public final View viewBottomContainerBg;

  @NonNull
  public final View viewBottomDivideLine;

  @NonNull
  public final View viewCustomPaperLength;

  @NonNull
  public final View viewCustomPaperLengthDivideLine;

  @NonNull
  public final View viewTouchCancel;

  /**
   * Views arrive by position and are stored in the field of the same name. The subclass casts
   * array slots in exactly this parameter order. Adding, removing or reordering a parameter
   * therefore means changing the cast list in FragmentSearchQuestionEditBindingImpl to match.
   * Otherwise a view lands in the wrong field, or a ClassCastException is thrown when the types
   * differ.
   */
  public FragmentSearchQuestionEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView biggerFontButton, HSawtoothView bottomSawtoothView,
      CommonWebView commonWebView, AppCompatEditText editTextCustomLength,
      RelativeLayout fontSizeBlock, LinearLayout llContainer,
      LantalixSelectMultiPaperWidthView multiPaperWidthBlock, NestedScrollView nestScrollView,
      TextView resetBlock, MotionLayout motionRoot, CustomSeekBar seekbarFontSize,
      ImageView smallerFontButton, AppCompatTextView textViewAdjustLength,
      AppCompatTextView textViewConfirmLength, AppCompatTextView textViewEstimateLength,
      AppCompatTextView textViewFontSize, AppCompatTextView textViewHorization,
      AppCompatTextView textViewVertical, CommonTitleBar titleBar,
      HSawtoothView topSawtoothView, View viewBottomContainerBg, View viewBottomDivideLine,
      View viewCustomPaperLength, View viewCustomPaperLengthDivideLine, View viewTouchCancel) {
    // Must come first in the constructor. _localFieldCount sizes the parent's table of observed
    // fields, and the subclass passes 0, so nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.biggerFontButton = biggerFontButton;
    this.bottomSawtoothView = bottomSawtoothView;
    this.commonWebView = commonWebView;
    this.editTextCustomLength = editTextCustomLength;
    this.fontSizeBlock = fontSizeBlock;
    this.llContainer = llContainer;
    this.multiPaperWidthBlock = multiPaperWidthBlock;
    this.nestScrollView = nestScrollView;
    this.resetBlock = resetBlock;
    this.motionRoot = motionRoot;
    this.seekbarFontSize = seekbarFontSize;
    this.smallerFontButton = smallerFontButton;
    this.textViewAdjustLength = textViewAdjustLength;
    this.textViewConfirmLength = textViewConfirmLength;
    this.textViewEstimateLength = textViewEstimateLength;
    this.textViewFontSize = textViewFontSize;
    this.textViewHorization = textViewHorization;
    this.textViewVertical = textViewVertical;
    this.titleBar = titleBar;
    this.topSawtoothView = topSawtoothView;
    this.viewBottomContainerBg = viewBottomContainerBg;
    this.viewBottomDivideLine = viewBottomDivideLine;
    this.viewCustomPaperLength = viewCustomPaperLength;
    this.viewCustomPaperLengthDivideLine = viewCustomPaperLengthDivideLine;
    this.viewTouchCancel = viewTouchCancel;
  }
}
