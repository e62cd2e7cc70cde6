/*
 * Declares typed references to a toolbar's parts: a root Toolbar, an outer RelativeLayout and
 * left, middle and right title views. The left and right sides each have an area, a text and an
 * image. The constructor stores the views a subclass found in final fields, so they never change
 * afterwards.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class NewBaseToolbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewTitleLeft;

  @NonNull
  public final LinearLayout titleLeftArea;

  @NonNull
  public final ImageView imageViewTitleLeft;

  @NonNull
  public final TextView textViewTitleMiddle;

  @NonNull
  public final RelativeLayout titleOutFrame;

  @NonNull
  public final TextView textViewTitleRight;

  @NonNull
  public final LinearLayout titleRightArea;

  @NonNull
  public final ImageView imageViewTitleRight;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observable slots for the base class.
   * NewBaseToolbarBindingImpl passes 0 because nothing is observed.
   */
  public NewBaseToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewTitleLeft, LinearLayout titleLeftArea, ImageView imageViewTitleLeft,
      TextView textViewTitleMiddle, RelativeLayout titleOutFrame, TextView textViewTitleRight,
      LinearLayout titleRightArea, ImageView imageViewTitleRight, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewTitleLeft = textViewTitleLeft;
    this.titleLeftArea = titleLeftArea;
    this.imageViewTitleLeft = imageViewTitleLeft;
    this.textViewTitleMiddle = textViewTitleMiddle;
    this.titleOutFrame = titleOutFrame;
    this.textViewTitleRight = textViewTitleRight;
    this.titleRightArea = titleRightArea;
    this.imageViewTitleRight = imageViewTitleRight;
    this.toolbar = toolbar;
  }
}
