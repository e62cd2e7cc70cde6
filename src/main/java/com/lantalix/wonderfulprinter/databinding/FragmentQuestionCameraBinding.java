/*
 * Base binding for the question camera screen that keeps final references to the camera preview,
 * its guide line overlay and the buttons and texts laid out around it, so callers can reach them
 * without lookups. It declares no bindable values.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;
import com.lantalix.wonderfulprinter.widget.CameraGuideLineView;

public abstract class FragmentQuestionCameraBinding extends ViewDataBinding {
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final CameraGuideLineView guideLineView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgLight;

  @NonNull
  public final ImageView imgTake;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvTipHorizontal;

  @NonNull
  public final TextView tvTipVertical;

  @NonNull
  public final TextView tvVideoBubble;

  public FragmentQuestionCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CameraView cameraView, CameraGuideLineView guideLineView,
      ImageView imgCancel, ImageView imgLight, ImageView imgTake, ImageView imgVideo,
      ConstraintLayout rootLayout, TextView tvAlbum, TextView tvHistory, TextView tvTipHorizontal,
      TextView tvTipVertical, TextView tvVideoBubble) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.guideLineView = guideLineView;
    this.imgCancel = imgCancel;
    this.imgLight = imgLight;
    this.imgTake = imgTake;
    this.imgVideo = imgVideo;
    this.rootLayout = rootLayout;
    this.tvAlbum = tvAlbum;
    this.tvHistory = tvHistory;
    this.tvTipHorizontal = tvTipHorizontal;
    this.tvTipVertical = tvTipVertical;
    this.tvVideoBubble = tvVideoBubble;
  }
}
