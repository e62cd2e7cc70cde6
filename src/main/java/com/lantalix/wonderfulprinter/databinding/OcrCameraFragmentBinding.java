/*
 * Declares typed references for a screen built around a CameraView: image buttons for cancel,
 * gallery, flash, history, take and video, a video text label and two containers. It also has
 * slots for a view model and a click handler. Subclasses pass the views to the constructor, which
 * stores them in final fields. They must implement setViewClick so the handler can be replaced
 * later.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;
import com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcamera.OcrCameraFragment;
import com.lantalix.wonderfulprinter.ui.ocr.ui.ocrcamera.OcrCameraViewModel;

public abstract class OcrCameraFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewGallery;

  @NonNull
  public final TextView textViewVideo;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView imageViewCancel;

  @NonNull
  public final ImageView imageViewFlash;

  @NonNull
  public final ImageView imageViewHistory;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView imageViewTake;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageViewVideo;

  /**
   * Set by the subclass's setViewModel; executeBindings in OcrCameraFragmentBindingImpl does not
   * read it.
   */
  @Bindable
  public OcrCameraViewModel mViewModel;

  /**
   * OcrCameraFragmentBindingImpl reads this at click time, so replacing it changes what each
   * button does without re-attaching listeners.
   */
  @Bindable
  public OcrCameraFragment.ViewClick mViewClick;

  public OcrCameraFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewGallery, TextView textViewVideo, CameraView cameraView,
      ImageView imageViewCancel, ImageView imageViewFlash, ImageView imageViewHistory,
      RelativeLayout toolbar, ImageView imageViewTake, FrameLayout frameLayout,
      ImageView imageViewVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewGallery = imageViewGallery;
    this.textViewVideo = textViewVideo;
    this.cameraView = cameraView;
    this.imageViewCancel = imageViewCancel;
    this.imageViewFlash = imageViewFlash;
    this.imageViewHistory = imageViewHistory;
    this.toolbar = toolbar;
    this.imageViewTake = imageViewTake;
    this.frameLayout = frameLayout;
    this.imageViewVideo = imageViewVideo;
  }

  /**
   * The implementation stores the handler, sets a dirty bit, notifies observers and requests a
   * rebind.
   */
  public abstract void setViewClick(@Nullable OcrCameraFragment.ViewClick viewClick);
}
