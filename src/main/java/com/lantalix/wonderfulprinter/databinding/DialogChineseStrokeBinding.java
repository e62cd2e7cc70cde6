/*
 * Holds final references to the views of a stroke dialog: a stroke image inside its own layout, a
 * name label, download and print buttons, and the root RelativeLayout. The root is a base field
 * here rather than an Impl field, so code that holds only this type can reach it.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogChineseStrokeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ImageView printButton;

  @NonNull
  public final ImageView strokeImage;

  @NonNull
  public final LinearLayout strokeLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView nameText;

  public DialogChineseStrokeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downloadButton, ImageView printButton, ImageView strokeImage,
      LinearLayout strokeLayout, RelativeLayout rootLayout, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = downloadButton;
    this.printButton = printButton;
    this.strokeImage = strokeImage;
    this.strokeLayout = strokeLayout;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
  }
}
