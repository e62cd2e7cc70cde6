/*
 * Declares typed handles to every view of the picture-printing screen that the code reaches by
 * reference, plus nested bindings for its filter, edit and eraser panels and three bindable
 * variables: the fragment, the view model and a click handler. A concrete subclass inflates and
 * resolves the views, then hands them to the constructor in one fixed order, so the fields are set
 * once and never change. The click handler is meant to go through setViewClick, which the subclass
 * implements so that the change reaches the buttons and the nested panels.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.printpiture.PictureFragment;
import com.lantalix.wonderfulprinter.ui.printpiture.PrintPictureViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.EraserImageView;
import com.lantalix.wonderfulprinter.widget.FenceView;

public abstract class FragmentPrintPictureBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RelativeLayout cropCountController;

  /**
   * Nested binding for an included panel rather than a plain view; the subclass executes it,
   * invalidates it and gives it the lifecycle owner together with this binding.
   */
  @NonNull
  public final LayoutPrintPictureEditBinding editLayout;

  @NonNull
  public final TextView editCropCount;

  @NonNull
  public final LayoutPrintPictureEraserBinding eraserLayout;

  @NonNull
  public final FenceView fenceView;

  @NonNull
  public final LayoutPrintPictureFilterBinding filterLayout;

  @NonNull
  public final ConstraintLayout frameLayoutContainer;

  @NonNull
  public final EraserImageView imageViewDisplay;

  @NonNull
  public final ImageView addCropButton;

  @NonNull
  public final ImageView delCropButton;

  @NonNull
  public final TextView printBigButton;

  @NonNull
  public final TextView cropButton;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView rotateButton;

  @NonNull
  public final TextView rubberButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout controlContainer;

  @NonNull
  public final TextView showTipContainer;

  @NonNull
  public final TextView exceedTipsText;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView insertPaperButton;

  /**
   * Stored without any rebind in the subclass, so setting it has no effect on the views.
   */
  @Bindable
  public PictureFragment fragment;

  /**
   * Writing this field directly skips the dirty flag set by the subclass's setViewModel, so the
   * progress bar and filter panel would not be rebound; use the setter.
   */
  @Bindable
  public PrintPictureViewModel viewModel;

  /**
   * Read when a button is clicked, so a null value makes those clicks do nothing.
   */
  @Bindable
  public PictureFragment.ViewClick viewClick;

  /**
   * _localFieldCount is how many observable slots the base class tracks for this binding; the
   * subclass passes 4. The view arguments must come in exactly the declared order, because each is
   * stored into the field at the same position.
   */
  public FragmentPrintPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomContainer, RelativeLayout cropCountController,
      LayoutPrintPictureEditBinding editLayout, TextView editCropCount,
      LayoutPrintPictureEraserBinding eraserLayout, FenceView fenceView,
      LayoutPrintPictureFilterBinding filterLayout, ConstraintLayout frameLayoutContainer,
      EraserImageView imageViewDisplay, ImageView addCropButton, ImageView delCropButton,
      TextView printBigButton, TextView cropButton, TextView editButton, TextView filterButton,
      TextView resetButton, TextView rotateButton, TextView rubberButton, ProgressBar progressBar,
      LinearLayout controlContainer, TextView showTipContainer, TextView exceedTipsText,
      CommonTitleBar titleBar, TextView insertPaperButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.cropCountController = cropCountController;
    this.editLayout = editLayout;
    this.editCropCount = editCropCount;
    this.eraserLayout = eraserLayout;
    this.fenceView = fenceView;
    this.filterLayout = filterLayout;
    this.frameLayoutContainer = frameLayoutContainer;
    this.imageViewDisplay = imageViewDisplay;
    this.addCropButton = addCropButton;
    this.delCropButton = delCropButton;
    this.printBigButton = printBigButton;
    this.cropButton = cropButton;
    this.editButton = editButton;
    this.filterButton = filterButton;
    this.resetButton = resetButton;
    this.rotateButton = rotateButton;
    this.rubberButton = rubberButton;
    this.progressBar = progressBar;
    this.controlContainer = controlContainer;
    this.showTipContainer = showTipContainer;
    this.exceedTipsText = exceedTipsText;
    this.titleBar = titleBar;
    this.insertPaperButton = insertPaperButton;
  }

  /**
   * Implemented by the subclass to store the handler, mark it dirty and schedule a rebind that
   * passes it to the three nested panels.
   */
  public abstract void setViewClick(@Nullable PictureFragment.ViewClick viewClick);
}
