/*
 * Declares the view references for the select-content layout: the close image, the current and
 * total text views, and the divider. A subclass passes them once through this constructor,
 * together with the binding component, root and observed-field count, and they stay fixed
 * afterwards.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutWebFragmentSelectContentBinding extends ViewDataBinding {
    @NonNull
  public final ImageView imageViewClose;

    @NonNull
  public final TextView textViewCurrent;

    @NonNull
  public final TextView textViewTotal;

    @NonNull
  public final View viewDivideLine;

  public LayoutWebFragmentSelectContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewClose, TextView textViewCurrent, 
      TextView textViewTotal, View viewDivideLine) {
    super(_bindingComponent, _root, _localFieldCount);
      this.imageViewClose = imageViewClose;
      this.textViewCurrent = textViewCurrent;
      this.textViewTotal = textViewTotal;
      this.viewDivideLine = viewDivideLine;
  }
}
