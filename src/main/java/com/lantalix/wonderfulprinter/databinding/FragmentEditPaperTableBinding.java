/*
 * Declares the view references and the three bindable inputs of the table-settings layout: font
 * size, line count and orientation. A subclass maps the views, passes them to the constructor in
 * its parameter order, and implements the three setters. The getters return the stored values
 * unchanged, including null.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Table-settings binding. fontSize, lineCount and vertical are the bound inputs; the subclass
 * setters must mark them dirty and request a rebind.
 */
public abstract class FragmentEditPaperTableBinding extends ViewDataBinding {
  /**
   * Nullable. The subclass unboxes null to 0 when it checks the limits.
   */
  @Bindable
  protected Integer mFontSize;

  @Bindable
  protected Integer mLineCount;

  /**
   * Boxed, so it can hold null; the subclass's safeUnbox turns null into false.
   */
  @Bindable
  protected Boolean mVertical;

  @NonNull
  public final ImageView ivColumnAdd;

  @NonNull
  public final ImageView ivColumnReduce;

  @NonNull
  public final TextView tvHorizontal;

  @NonNull
  public final ImageView ivRowAdd;

  @NonNull
  public final View fontSizeBackground;

  @NonNull
  public final ImageView imageViewFontSizeLarge;

  @NonNull
  public final TextView tvVertical;

  @NonNull
  public final View columnBackground;

  @NonNull
  public final View rowBackground;

  @NonNull
  public final ImageView ivRowReduce;

  @NonNull
  public final View dragHandle;

  @NonNull
  public final View rootBackground;

  @NonNull
  public final ImageView imageViewFontSizeSmall;

  @NonNull
  public final ImageView ivFontSizeReduce;

  @NonNull
  public final ImageView ivFontSizeEnlarge;

  @NonNull
  public final View viewHide;

  /**
   * Parameter order differs from field order. The views are grouped by type (ImageViews,
   * TextViews, Views), followed by the two font-size buttons and viewHide at the end. A subclass
   * must pass them in exactly this sequence.
   */
  public FragmentEditPaperTableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivColumnAdd, ImageView ivColumnReduce,
      ImageView imageViewFontSizeLarge, ImageView imageViewFontSizeSmall, ImageView ivRowAdd,
      ImageView ivRowReduce, TextView tvHorizontal, TextView tvVertical,
      View columnBackground, View dragHandle, View fontSizeBackground, View rootBackground,
      View rowBackground, ImageView ivFontSizeReduce, ImageView ivFontSizeEnlarge, View viewHide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivColumnAdd = ivColumnAdd;
    this.ivColumnReduce = ivColumnReduce;
    this.imageViewFontSizeLarge = imageViewFontSizeLarge;
    this.imageViewFontSizeSmall = imageViewFontSizeSmall;
    this.ivRowAdd = ivRowAdd;
    this.ivRowReduce = ivRowReduce;
    this.tvHorizontal = tvHorizontal;
    this.tvVertical = tvVertical;
    this.columnBackground = columnBackground;
    this.dragHandle = dragHandle;
    this.fontSizeBackground = fontSizeBackground;
    this.rootBackground = rootBackground;
    this.rowBackground = rowBackground;
    this.ivFontSizeReduce = ivFontSizeReduce;
    this.ivFontSizeEnlarge = ivFontSizeEnlarge;
    this.viewHide = viewHide;
  }

  public abstract void setLineCount(@Nullable Integer lineCount);

  @Nullable
  public Integer getLineCount() {
    return mLineCount;
  }

  @Nullable
  public Integer getFontSize() {
    return mFontSize;
  }

  @Nullable
  public Boolean getVertical() {
    return mVertical;
  }

  public abstract void setFontSize(@Nullable Integer fontSize);

  public abstract void setVertical(@Nullable Boolean vertical);
}
