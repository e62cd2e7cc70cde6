/*
 * Holds the image and message views of an error include plus the message string. The subclass
 * keeps the root layout itself and writes the message into messageView on the pass that follows
 * setMessage.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeErrorViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView messageView;

  @Bindable
  public String mMessage;

  public IncludeErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView errorImage, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorImage = errorImage;
    this.messageView = messageView;
  }

  public abstract void setMessage(@Nullable String message);
}
