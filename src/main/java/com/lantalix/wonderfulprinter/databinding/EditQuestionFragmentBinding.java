/*
 * Holds typed references to a layout's views, plus its two bindable variables, for Android data
 * binding. A subclass passes in the views it found, and the constructor stores each in a final
 * field. One member, questionDetailLayout, is typed as ViewQuestionBottomMenuBinding rather than
 * as a View. The scroll view parameter fills two fields. setClickPresenter is abstract so the
 * implementing binding can act on the change, and getClickPresenter reads the field back.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.editquestion.EditQuestionFragment;
import com.lantalix.wonderfulprinter.ui.editquestion.EditQuestionViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.HSawtoothView;
import com.lantalix.wonderfulprinter.widget.LantalixSelectMultiPaperWidthView;
import com.lantalix.wonderfulprinter.widget.ScaleGestureFrameLayout;
import com.lantalix.wonderfulprinter.widget.SpringScrollView;

public abstract class EditQuestionFragmentBinding extends ViewDataBinding {
  /**
   * Layout variable that the implementing binding assigns directly; it is public for that reason.
   */
  @Bindable
  public EditQuestionViewModel mViewModel;

  /**
   * Null until set; getClickPresenter returns it as is.
   */
  @Bindable
  public EditQuestionFragment.ClickPresenter mClickPresenter;

  /**
   * Typed as ViewQuestionBottomMenuBinding rather than a View, so that part of the screen is
   * reached through this object's own members.
   */
  @NonNull
  public final ViewQuestionBottomMenuBinding questionDetailLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final FrameLayout editContainer;

  @NonNull
  public final ScaleGestureFrameLayout scaleGestureLayout;

  @NonNull
  public final HSawtoothView sawtoothView;

  @NonNull
  public final LinearLayout takeActionsLayout;

  @NonNull
  public final SpringScrollView scrollView;

  /**
   * The block under the paper-width selector, the same view as scrollView; its top margin is
   * adjusted when the selector is hidden.
   */
  @NonNull
  public final SpringScrollView contentLayout;

  @NonNull
  public final LantalixSelectMultiPaperWidthView paperSelectView;

  @NonNull
  public final ImageView tipView;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView clearNoteButton;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView tvLabel5;

  @NonNull
  public final TextView tvLabel6;

  @NonNull
  public final TextView tvPrintLength;

  @NonNull
  public final TextView tvLabel8;

  @NonNull
  public final TextView searchButton;

  /**
   * The scrollView parameter fills both scrollView and contentLayout, so the constructor takes one
   * fewer view than there are view fields; there is no separate parameter for contentLayout.
   */
  public EditQuestionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewQuestionBottomMenuBinding questionDetailLayout, CommonTitleBar titleBar, View divider,
      ConstraintLayout rootLayout, FrameLayout flTop, FrameLayout editContainer,
      ScaleGestureFrameLayout scaleGestureLayout, HSawtoothView sawtoothView,
      LinearLayout takeActionsLayout, SpringScrollView scrollView,
      LantalixSelectMultiPaperWidthView paperSelectView, ImageView tipView, TextView tvLabel1,
      TextView clearNoteButton, TextView editButton, TextView tvLabel4, TextView tvLabel5, TextView tvLabel6,
      TextView tvPrintLength, TextView tvLabel8, TextView searchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionDetailLayout = questionDetailLayout;
    this.titleBar = titleBar;
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.flTop = flTop;
    this.editContainer = editContainer;
    this.scaleGestureLayout = scaleGestureLayout;
    this.sawtoothView = sawtoothView;
    this.takeActionsLayout = takeActionsLayout;
    this.scrollView = scrollView;
    // Assigned from the scrollView parameter, so contentLayout == scrollView holds for every
    // instance.
    this.contentLayout = scrollView;
    this.paperSelectView = paperSelectView;
    this.tipView = tipView;
    this.tvLabel1 = tvLabel1;
    this.clearNoteButton = clearNoteButton;
    this.editButton = editButton;
    this.tvLabel4 = tvLabel4;
    this.tvLabel5 = tvLabel5;
    this.tvLabel6 = tvLabel6;
    this.tvPrintLength = tvPrintLength;
    this.tvLabel8 = tvLabel8;
    this.searchButton = searchButton;
  }

  /**
   * Abstract so the implementing binding can flag the change and request a rebind, not just store
   * the field.
   */
  public abstract void setClickPresenter(@Nullable EditQuestionFragment.ClickPresenter clickPresenter);

  /**
   * Returns the stored presenter, which may be null before one is set.
   */
  @Nullable
  public EditQuestionFragment.ClickPresenter getClickPresenter() {
    return mClickPresenter;
  }
}
