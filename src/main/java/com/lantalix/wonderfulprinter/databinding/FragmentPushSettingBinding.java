/*
 * Base binding for the push setting screen that keeps final references to the close icon, close
 * text and title bar found in the layout; it declares no bindable values, so nothing here changes
 * view state after construction.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

public abstract class FragmentPushSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final TextView textViewClose;

  @NonNull
  public final CommonTitleBar titleBar;

  public FragmentPushSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewClose, TextView textViewClose, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewClose = imageViewClose;
    this.textViewClose = textViewClose;
    this.titleBar = titleBar;
  }
}
