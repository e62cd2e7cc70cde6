/*
 * Declares typed references for a cropping screen: a CropImageView, an image view, a progress bar
 * and their containers, plus a click-handler slot. Subclasses supply the views once through the
 * constructor and must implement setViewClick to replace the handler.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcrop.OcrCropFragment;
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class OcrCropFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  public OcrCropFragment.ViewClick mViewClick;

  public OcrCropFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, CropImageView cropImageView, ImageView imageView,
      RelativeLayout relativeLayout, ProgressBar progressBar) {
    // _localFieldCount is handed straight to the base class as the number of observable slots it
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.cropImageView = cropImageView;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.progressBar = progressBar;
  }

  public abstract void setViewClick(@Nullable OcrCropFragment.ViewClick viewClick);
}
