/*
 * Holds the one view of a picture list include, a RecyclerView, which the subclass passes in from
 * slot 0 of its mapped bindings. This binding has no bound values.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IncludeDynamicListPicturesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView pictureList;

  public IncludeDynamicListPicturesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView pictureList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureList = pictureList;
  }
}
