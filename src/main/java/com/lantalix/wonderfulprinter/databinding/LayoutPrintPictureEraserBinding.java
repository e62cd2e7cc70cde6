package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.printpiture.PictureFragment;
import com.lantalix.wonderfulprinter.widget.CircleView;

/**
 * Holds eight view references and one bindable variable, the view click. Subclasses define how
 * setting it takes effect.
 */
public abstract class LayoutPrintPictureEraserBinding extends ViewDataBinding {
  @NonNull
  public final CircleView eraserSizeSmall;

  @NonNull
  public final CircleView eraserSizeMedium;

  @NonNull
  public final CircleView eraserSizeLarge;

  @NonNull
  public final CircleView eraserColorOne;

  @NonNull
  public final CircleView eraserColorTwo;

  @NonNull
  public final ImageView eraserIconOne;

  @NonNull
  public final ImageView eraserIconTwo;

  @NonNull
  public final FrameLayout eraserContainer;

  @Bindable
  public PictureFragment.ViewClick mViewClick;

  /**
   * Views are assigned in parameter order. The five CircleView parameters share one type, so
   * passing two of them swapped compiles and runs without any error.
   */
  public LayoutPrintPictureEraserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleView eraserSizeSmall, CircleView eraserSizeMedium,
      CircleView eraserSizeLarge, CircleView eraserColorOne, CircleView eraserColorTwo,
      ImageView eraserIconOne, ImageView eraserIconTwo, FrameLayout eraserContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eraserSizeSmall = eraserSizeSmall;
    this.eraserSizeMedium = eraserSizeMedium;
    this.eraserSizeLarge = eraserSizeLarge;
    this.eraserColorOne = eraserColorOne;
    this.eraserColorTwo = eraserColorTwo;
    this.eraserIconOne = eraserIconOne;
    this.eraserIconTwo = eraserIconTwo;
    this.eraserContainer = eraserContainer;
  }

  /**
   * Null is allowed by the annotation. How the value reaches the views is left to the subclass.
   */
  public abstract void setViewClick(@Nullable PictureFragment.ViewClick viewClick);
}
