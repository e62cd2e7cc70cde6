/*
 * Holds typed references to a layout's views and its two bindable variables, a view model and a
 * click presenter, for Android data binding. A subclass finds every view in the inflated layout
 * and hands them all to the constructor, which stores each one in a final field so callers can
 * reach views without findViewById. The variables are plain public fields. setClickPresenter is
 * left abstract so the subclass can mark its dirty state and schedule a rebind, while
 * getClickPresenter only reads the field back.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.lantalix.wonderfulprinter.ui.editpicture.EditPictureFragment;
import com.lantalix.wonderfulprinter.ui.editpicture.EditPictureViewModel;
import com.lantalix.wonderfulprinter.widget.CircleView;

public abstract class EditPictureFragmentBinding extends ViewDataBinding {
  /**
   * Layout variable written by setVariable or the subclass's setViewModel; it is public so the
   * subclass can assign it directly.
   */
  @Bindable
  public EditPictureViewModel mViewModel;

  /**
   * Every click handler in this layout ends up calling this presenter. While it is null, the
   * subclass attaches no presenter-driven listeners and its fixed callbacks do nothing when
   * clicked.
   */
  @Bindable
  public EditPictureFragment.ClickPresenter mClickPresenter;

  /**
   * All five size circles receive the same click listener instance from the subclass, so the
   * handler tells them apart by the View argument it is given.
   */
  @NonNull
  public final CircleView circleSizeHuge;

  @NonNull
  public final CircleView circleSizeLarge;

  @NonNull
  public final CircleView circleSizeMedium;

  @NonNull
  public final CircleView circleSizeSmall;

  @NonNull
  public final CircleView circleSizeXLarge;

  @NonNull
  public final View divider;

  /**
   * Root of the layout; the subclass takes it from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flEraserContainer;

  @NonNull
  public final FrameLayout flResetContainer;

  @NonNull
  public final FrameLayout flSeekbarContainer;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references, not to
   * a parent container.
   */
  @NonNull
  public final Group groupClearRedAndBlue;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRevoke;

  @NonNull
  public final ImageView ivUnrevoke;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBrushSize;

  @NonNull
  public final RoundRectView modeContainer;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbtnBlackWhite;

  @NonNull
  public final RadioButton rbtnMulticolor;

  @NonNull
  public final RelativeLayout rlvEraserSize;

  @NonNull
  public final RelativeLayout rlvTitleBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatSeekBar seekBarClearBlue;

  @NonNull
  public final AppCompatSeekBar seekBarClearRed;

  @NonNull
  public final AppCompatTextView tvClearBlue;

  @NonNull
  public final AppCompatTextView tvClearRed;

  @NonNull
  public final TextView tvAdjustDetail;

  @NonNull
  public final TextView tvBlackWhite;

  @NonNull
  public final TextView tvReverseBlackWhite;

  @NonNull
  public final TextView tvClearRedAndBlue;

  @NonNull
  public final TextView tvEraser;

  @NonNull
  public final TextView tvMulticolor;

  @NonNull
  public final ImageView ivSure;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final View viewDividerLine;

  @NonNull
  public final View viewClearBlueAndRedBg;

  /**
   * Takes the views in a fixed parameter order that does not follow their slot order in the
   * layout. The subclass casts each slot of its bindings array into this order, so reordering
   * these parameters means reordering every cast there as well. The binding component, root and
   * local field count go to ViewDataBinding unchanged.
   */
  public EditPictureFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleView circleSizeHuge, CircleView circleSizeLarge, CircleView circleSizeMedium,
      CircleView circleSizeSmall, CircleView circleSizeXLarge, View divider,
      ConstraintLayout rootLayout, FrameLayout flContainer, FrameLayout flEraserContainer,
      FrameLayout flResetContainer, FrameLayout flSeekbarContainer, Group groupClearRedAndBlue,
      ImageView ivBack, ImageView ivRevoke, ImageView ivUnrevoke,
      LinearLayout llBottom, LinearLayout llBrushSize, RoundRectView modeContainer,
      RadioGroup radioGroup, RadioButton rbtnBlackWhite, RadioButton rbtnMulticolor,
      RelativeLayout rlvEraserSize, RelativeLayout rlvTitleBar, SeekBar seekBar,
      AppCompatSeekBar seekBarClearBlue, AppCompatSeekBar seekBarClearRed,
      AppCompatTextView tvClearBlue, AppCompatTextView tvClearRed, TextView tvAdjustDetail,
      TextView tvBlackWhite, TextView tvReverseBlackWhite, TextView tvClearRedAndBlue,
      TextView tvEraser, TextView tvMulticolor, ImageView ivSure, TextView tvReset,
      View viewDividerLine, View viewClearBlueAndRedBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleSizeHuge = circleSizeHuge;
    this.circleSizeLarge = circleSizeLarge;
    this.circleSizeMedium = circleSizeMedium;
    this.circleSizeSmall = circleSizeSmall;
    this.circleSizeXLarge = circleSizeXLarge;
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.flContainer = flContainer;
    this.flEraserContainer = flEraserContainer;
    this.flResetContainer = flResetContainer;
    this.flSeekbarContainer = flSeekbarContainer;
    this.groupClearRedAndBlue = groupClearRedAndBlue;
    this.ivBack = ivBack;
    this.ivRevoke = ivRevoke;
    this.ivUnrevoke = ivUnrevoke;
    this.llBottom = llBottom;
    this.llBrushSize = llBrushSize;
    this.modeContainer = modeContainer;
    this.radioGroup = radioGroup;
    this.rbtnBlackWhite = rbtnBlackWhite;
    this.rbtnMulticolor = rbtnMulticolor;
    this.rlvEraserSize = rlvEraserSize;
    this.rlvTitleBar = rlvTitleBar;
    this.seekBar = seekBar;
    this.seekBarClearBlue = seekBarClearBlue;
    this.seekBarClearRed = seekBarClearRed;
    this.tvClearBlue = tvClearBlue;
    this.tvClearRed = tvClearRed;
    this.tvAdjustDetail = tvAdjustDetail;
    this.tvBlackWhite = tvBlackWhite;
    this.tvReverseBlackWhite = tvReverseBlackWhite;
    this.tvClearRedAndBlue = tvClearRedAndBlue;
    this.tvEraser = tvEraser;
    this.tvMulticolor = tvMulticolor;
    this.ivSure = ivSure;
    this.tvReset = tvReset;
    this.viewDividerLine = viewDividerLine;
    this.viewClearBlueAndRedBg = viewClearBlueAndRedBg;
  }

  /**
   * Abstract because setting the presenter must also flag the listeners for rebinding. Assigning
   * mClickPresenter directly would leave the four stub listeners calling the previous presenter
   * until something requests a rebind.
   */
  public abstract void setClickPresenter(@Nullable EditPictureFragment.ClickPresenter clickPresenter);

  /**
   * Returns the field as last stored, even if the views have not yet been rebound to it; it may be
   * null before one is set.
   */
  @Nullable
  public EditPictureFragment.ClickPresenter getClickPresenter() {
    return mClickPresenter;
  }
}
