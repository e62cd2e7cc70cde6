/*
 * Holds final references to the views of a picture-selection dialog (a cancel area and icon, a
 * list, a confirm label and a title) and a bindable title string. Only mText is meant to change
 * after construction, through setText. The Impl subclass uses that value to refresh the title
 * view.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogCommonSelectPictureBinding extends ViewDataBinding {
  @NonNull
  public final View cancelView;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView titleText;

  /**
   * Assign through setText; writing the field directly leaves the binding unaware of the change.
   */
  @Bindable
  public String mText;

  public DialogCommonSelectPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View cancelView, ImageView cancelImage, RecyclerView recyclerView,
      FrameLayout rootLayout, TextView sureText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.cancelImage = cancelImage;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.sureText = sureText;
    this.titleText = titleText;
  }

  public abstract void setText(@Nullable String text);
}
