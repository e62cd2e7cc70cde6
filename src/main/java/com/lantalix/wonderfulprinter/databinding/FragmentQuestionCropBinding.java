/*
 * Base binding for the question crop screen that keeps final references to the crop view and the
 * close, print, rotate, OCR and search controls from the layout, so callers can reach them without
 * lookups; it declares no bindable values.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class FragmentQuestionCropBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPrint;

  @NonNull
  public final TextView tvOcr;

  @NonNull
  public final TextView tvRotate;

  @NonNull
  public final TextView tvSearch;

  public FragmentQuestionCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropImageView, ImageView imgClose, ImageView imgPrint, TextView tvOcr,
      TextView tvRotate, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImageView = cropImageView;
    this.imgClose = imgClose;
    this.imgPrint = imgPrint;
    this.tvOcr = tvOcr;
    this.tvRotate = tvRotate;
    this.tvSearch = tvSearch;
  }
}
