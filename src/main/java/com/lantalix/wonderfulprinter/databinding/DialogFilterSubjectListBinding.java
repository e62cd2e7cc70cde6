/*
 * Declares the typed view references and three bindable values for a subject filter dialog: two
 * strings shown in text views and a page state that picks which parts of the dialog are visible. A
 * concrete subclass fills every final view field once through the constructor from its mapped view
 * array. It also implements the three setters so each change marks a dirty bit and schedules a
 * rebind. The public value fields can be written directly, but only the setters trigger that
 * rebind, so callers should go through them.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.entity.SubjectFilterDialogPageState;
import com.lantalix.wonderfulprinter.widget.RatingBar;

public abstract class DialogFilterSubjectListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout areaAllSelectBlock;

  @NonNull
  public final FrameLayout areaBlock;

  @NonNull
  public final LinearLayout areaListBlock;

  @NonNull
  public final TextView areaAllText;

  @NonNull
  public final LinearLayout difficultyBlock;

  @NonNull
  public final View difficultyBlockLine;

  /**
   * Receives true only when pageState's ordinal is 0 or pageState is null, in the implementing
   * class's executeBindings.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout questionAllSelectBlock;

  @NonNull
  public final ImageView areaSelectedIcon;

  /**
   * Receives true for any pageState ordinal other than 0.
   */
  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final ImageView questionSelectedIcon;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RecyclerView areaRecycler;

  @NonNull
  public final TextView difficultyAllText;

  @NonNull
  public final TextView difficultyText;

  @NonNull
  public final LinearLayout questionListBlock;

  @NonNull
  public final TextView questionAllText;

  @NonNull
  public final FrameLayout questionTypeBlock;

  @NonNull
  public final RecyclerView questionTypeRecycler;

  /**
   * This is the app's own RatingBar from its widget package, not the platform widget.
   */
  @NonNull
  public final RatingBar masteryRatingBar;

  @NonNull
  public final TextView statusText;

  /**
   * Shows primaryText; the String field of that name holds the value, and this view receives it on
   * the next rebind.
   */
  @NonNull
  public final TextView primaryTextView;

  /**
   * Value for secondaryTextView. A direct write to this public field sets no dirty bit, so the
   * view keeps its old text until something else causes a rebind; use setSecondaryText.
   */
  @Bindable
  public String secondaryText;

  /**
   * Value for primaryTextView, with the same rule: change it through setPrimaryText.
   */
  @Bindable
  public String primaryText;

  @NonNull
  public final TextView titleText;

  /**
   * Chooses the visible part of the dialog by enum ordinal; null is handled as ordinal 0.
   */
  @Bindable
  public SubjectFilterDialogPageState pageState;

  @NonNull
  public final TextView secondaryTextView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final View cancelView;

  /**
   * Parameters come in a different order from the field declarations and are matched by position.
   * Many share a type, such as the TextViews, so a swap would compile but wire the wrong view.
   */
  public DialogFilterSubjectListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout areaAllSelectBlock, FrameLayout areaBlock,
      LinearLayout areaListBlock, LinearLayout difficultyBlock, View difficultyBlockLine,
      ConstraintLayout contentLayout, ImageView areaSelectedIcon, ImageView stateIcon,
      ImageView questionSelectedIcon, FrameLayout questionAllSelectBlock,
      LinearLayout questionListBlock, FrameLayout questionTypeBlock, RatingBar masteryRatingBar,
      RecyclerView areaRecycler, RecyclerView questionTypeRecycler, TextView areaAllText,
      TextView secondaryTextView, TextView hintText, TextView confirmText, TextView difficultyText,
      TextView difficultyAllText, TextView questionAllText, TextView primaryTextView,
      TextView statusText, TextView titleText, RelativeLayout titleBar, View cancelView) {
    // The local field count sizes the superclass's tracking of observable fields; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaAllSelectBlock = areaAllSelectBlock;
    this.areaBlock = areaBlock;
    this.areaListBlock = areaListBlock;
    this.difficultyBlock = difficultyBlock;
    this.difficultyBlockLine = difficultyBlockLine;
    this.contentLayout = contentLayout;
    this.areaSelectedIcon = areaSelectedIcon;
    this.stateIcon = stateIcon;
    this.questionSelectedIcon = questionSelectedIcon;
    this.questionAllSelectBlock = questionAllSelectBlock;
    this.questionListBlock = questionListBlock;
    this.questionTypeBlock = questionTypeBlock;
    this.masteryRatingBar = masteryRatingBar;
    this.areaRecycler = areaRecycler;
    this.questionTypeRecycler = questionTypeRecycler;
    this.areaAllText = areaAllText;
    this.secondaryTextView = secondaryTextView;
    this.hintText = hintText;
    this.confirmText = confirmText;
    this.difficultyText = difficultyText;
    this.difficultyAllText = difficultyAllText;
    this.questionAllText = questionAllText;
    this.primaryTextView = primaryTextView;
    this.statusText = statusText;
    this.titleText = titleText;
    this.titleBar = titleBar;
    this.cancelView = cancelView;
  }

  /**
   * Implementations store the value, set its dirty bit, notify property listeners and request a
   * rebind; null is accepted.
   */
  public abstract void setSecondaryText(@Nullable String secondaryText);

  public abstract void setPrimaryText(@Nullable String primaryText);

  public abstract void setPageState(@Nullable SubjectFilterDialogPageState pageState);

  /**
   * Returns the pageState field as it stands, null until something sets it.
   */
  @Nullable
  public SubjectFilterDialogPageState getPageState() {
    return pageState;
  }
}
