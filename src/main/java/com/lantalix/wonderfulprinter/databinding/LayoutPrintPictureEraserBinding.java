/*
 * Holds the picture eraser panel's views, which are five CircleView options, two image buttons and
 * a FrameLayout container, plus a bindable ViewClick handler. The views are assigned once, in
 * constructor parameter order; only mViewClick is meant to change, through setViewClick.
 */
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

public abstract class LayoutPrintPictureEraserBinding extends ViewDataBinding {
  @NonNull
  public final CircleView eraser1;

  @NonNull
  public final CircleView eraser2;

  @NonNull
  public final CircleView eraser3;

  @NonNull
  public final CircleView eraser4;

  @NonNull
  public final CircleView eraser5;

  @NonNull
  public final ImageView revokeButton;

  @NonNull
  public final ImageView unrevokeButton;

  @NonNull
  public final FrameLayout eraserContainer;

  /**
   * Has the same ViewClick type as the editing panel's binding, so one handler object can be given
   * to both.
   */
  @Bindable
  public PictureFragment.ViewClick mViewClick;

  public LayoutPrintPictureEraserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleView eraser1, CircleView eraser2,
      CircleView eraser3, CircleView eraser4, CircleView eraser5,
      ImageView revokeButton, ImageView unrevokeButton, FrameLayout eraserContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eraser1 = eraser1;
    this.eraser2 = eraser2;
    this.eraser3 = eraser3;
    this.eraser4 = eraser4;
    this.eraser5 = eraser5;
    this.revokeButton = revokeButton;
    this.unrevokeButton = unrevokeButton;
    this.eraserContainer = eraserContainer;
  }

  /**
   * The parameter is nullable, so a caller can clear the handler by passing null.
   */
  public abstract void setViewClick(@Nullable PictureFragment.ViewClick viewClick);
}
