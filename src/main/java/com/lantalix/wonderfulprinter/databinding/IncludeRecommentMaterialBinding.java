/*
 * Holds a picture view and two text views for a material item, plus the title and subtitle
 * strings. The subclass implements setTitle and setSubtitle and writes mTitle into titleView and
 * mSubtitle into subtitleView on the next binding pass.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeRecommentMaterialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  /**
   * The argument order must match the slots the subclass passes: 3, then 1, then 2.
   */
  public IncludeRecommentMaterialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView pictureImage, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureImage = pictureImage;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);
}
