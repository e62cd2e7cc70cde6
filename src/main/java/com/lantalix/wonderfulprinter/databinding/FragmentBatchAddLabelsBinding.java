/*
 * Abstract holder for the views of the batch labelling screen: a title bar, a NestedScrollView and
 * six sections (mastery, cause of error, difficulty, cause from, question type and custom tag).
 * Each section has a RelativeLayout and a title TextView. Mastery and difficulty each have a
 * RadioGroup with three RadioButtons, and the other four have a TagFlowLayout. Every view field is
 * final and set once by the constructor in parameter order. The one mutable field is the bindable
 * wrong-book entity, which the subclass sets.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.flowlayout.TagFlowLayout;

public abstract class FragmentBatchAddLabelsBinding extends ViewDataBinding {
  /**
   * The subclass fills this field from slot 11, the view with id cause_of_error, while the view
   * with id tv_cause_of_error goes to tvCauseOfErrorLabel.
   */
  @NonNull
  public final TextView tvCauseOfError;

  @NonNull
  public final RelativeLayout llCauseFrom;

  @NonNull
  public final RelativeLayout llCauseOfError;

  @NonNull
  public final RelativeLayout llCustomTag;

  @NonNull
  public final RelativeLayout llDifficultyDegree;

  @NonNull
  public final RelativeLayout llMasteryDegree;

  @NonNull
  public final RelativeLayout llQuestionType;

  @NonNull
  public final NestedScrollView nestScrollView;

  /**
   * The subclass fills rbDifficulty1 to 3 from slots 16 to 18 and rbMastery1 to 3 from slots 6 to
   * 8, matching the numbers in their ids.
   */
  @NonNull
  public final RadioButton rbDifficulty1;

  @NonNull
  public final RadioButton rbDifficulty2;

  @NonNull
  public final RadioButton rbDifficulty3;

  @NonNull
  public final RadioButton rbMastery1;

  @NonNull
  public final RadioButton rbMastery2;

  @NonNull
  public final RadioButton rbMastery3;

  @NonNull
  public final RadioGroup rgDifficulty;

  @NonNull
  public final RadioGroup rgMastery;

  @NonNull
  public final TagFlowLayout tflCauseFrom;

  @NonNull
  public final TagFlowLayout tflCauseOfError;

  @NonNull
  public final TagFlowLayout tflCustomTag;

  @NonNull
  public final TagFlowLayout tflQuestionType;

  @NonNull
  public final CommonTitleBar toolbarTop;

  @NonNull
  public final TextView tvCauseFrom;

  @NonNull
  public final TextView tvCauseOfErrorLabel;

  @NonNull
  public final TextView tvCustomTag;

  @NonNull
  public final TextView tvDifficultyDegree;

  /**
   * Filled from slot 23, the view with id tv_ll_question_type.
   */
  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvMasteryDegree;

  /**
   * The entity shown on this screen; it is set through the subclass's setWrongBookEntity, directly
   * or by setVariable with id 119, and may be null.
   */
  @Bindable
  public WrongBookEntityNew wrongBookEntity;

  /**
   * Parameters are matched by position to the subclass's casts. Swapping two parameters of the
   * same type, such as two TextViews, still compiles but puts the wrong views into the fields, so
   * any change must be made on both sides.
   */
  public FragmentBatchAddLabelsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCauseOfError, RelativeLayout llCauseFrom,
      RelativeLayout llCauseOfError, RelativeLayout llCustomTag, RelativeLayout llDifficultyDegree,
      RelativeLayout llMasteryDegree, RelativeLayout llQuestionType,
      NestedScrollView nestScrollView, RadioButton rbDifficulty1, RadioButton rbDifficulty2,
      RadioButton rbDifficulty3, RadioButton rbMastery1, RadioButton rbMastery2,
      RadioButton rbMastery3, RadioGroup rgDifficulty, RadioGroup rgMastery,
      TagFlowLayout tflCauseFrom, TagFlowLayout tflCauseOfError, TagFlowLayout tflCustomTag,
      TagFlowLayout tflQuestionType, CommonTitleBar toolbarTop, TextView tvCauseFrom,
      TextView tvCauseOfErrorLabel, TextView tvCustomTag, TextView tvDifficultyDegree,
      TextView tvQuestionType, TextView tvMasteryDegree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCauseOfError = tvCauseOfError;
    this.llCauseFrom = llCauseFrom;
    this.llCauseOfError = llCauseOfError;
    this.llCustomTag = llCustomTag;
    this.llDifficultyDegree = llDifficultyDegree;
    this.llMasteryDegree = llMasteryDegree;
    this.llQuestionType = llQuestionType;
    this.nestScrollView = nestScrollView;
    this.rbDifficulty1 = rbDifficulty1;
    this.rbDifficulty2 = rbDifficulty2;
    this.rbDifficulty3 = rbDifficulty3;
    this.rbMastery1 = rbMastery1;
    this.rbMastery2 = rbMastery2;
    this.rbMastery3 = rbMastery3;
    this.rgDifficulty = rgDifficulty;
    this.rgMastery = rgMastery;
    this.tflCauseFrom = tflCauseFrom;
    this.tflCauseOfError = tflCauseOfError;
    this.tflCustomTag = tflCustomTag;
    this.tflQuestionType = tflQuestionType;
    this.toolbarTop = toolbarTop;
    this.tvCauseFrom = tvCauseFrom;
    this.tvCauseOfErrorLabel = tvCauseOfErrorLabel;
    this.tvCustomTag = tvCustomTag;
    this.tvDifficultyDegree = tvDifficultyDegree;
    this.tvQuestionType = tvQuestionType;
    this.tvMasteryDegree = tvMasteryDegree;
  }
}
