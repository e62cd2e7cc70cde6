/*
 * Declares typed views for a screen with a title, a CropImageView, left and right image buttons
 * and a bottom bar, plus one bindable DebouncedClickListener. A subclass supplies the views
 * through the constructor and implements setHandler. That implementation stores the listener in
 * mHandler and triggers a rebind that attaches it to the clickable views.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class ActivityPictureCropBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final RelativeLayout bottomBar;

  /**
   * Stays null until setHandler runs. While it is null, the subclass's rebind removes the click
   * listeners instead of attaching one.
   */
  @Bindable
  public DebouncedClickListener mHandler;

  public ActivityPictureCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, CropImageView cropImageView, ImageView btnLeft, ImageView btnRight,
      RelativeLayout bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.cropImageView = cropImageView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.bottomBar = bottomBar;
  }

  /**
   * The subclass implementation marks the handler as changed and requests a rebind, so the new
   * listener takes effect on the next executeBindings pass rather than immediately.
   */
  public abstract void setHandler(@Nullable DebouncedClickListener handler);
}
