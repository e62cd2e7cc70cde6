/*
 * Holds the four views of the picture home layout for callers to read by field: two relative
 * layouts for single and multiple pictures, an image icon and a text view. There are no bindable
 * variables, and the subclass finds the views and passes them in once.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPictureHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView multiImageIcon;

  @NonNull
  public final RelativeLayout multiPicLayout;

  @NonNull
  public final RelativeLayout singlePicLayout;

  @NonNull
  public final TextView textView;

  public FragmentPictureHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView multiImageIcon, RelativeLayout multiPicLayout, RelativeLayout singlePicLayout,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multiImageIcon = multiImageIcon;
    this.multiPicLayout = multiPicLayout;
    this.singlePicLayout = singlePicLayout;
    this.textView = textView;
  }
}
