/*
 * Holds the three views of the empty-history placeholder: the root RelativeLayout, an image and a
 * note text. Each is assigned once by the constructor.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutEmptyHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView noteText;

  /**
   * LayoutEmptyHistoryBindingImpl supplies the views from slots 0, 1 and 2 of its bindings array.
   */
  public LayoutEmptyHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ImageView image, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.image = image;
    this.noteText = noteText;
  }
}
