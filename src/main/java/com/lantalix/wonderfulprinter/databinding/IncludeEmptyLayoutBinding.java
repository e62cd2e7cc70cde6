/*
 * Holds the views of an empty-state include (a container, an image and a message text) plus the
 * message string that the subclass writes into the text view. A value reaches the view only
 * through setMessage or setVariable followed by a binding pass.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeEmptyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView messageView;

  @Bindable
  public String mMessage;

  public IncludeEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emptyLayout, ImageView errorImage, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.errorImage = errorImage;
    this.messageView = messageView;
  }

  /**
   * The subclass writes the value, null included, to messageView on the next pass.
   */
  public abstract void setMessage(@Nullable String message);
}
