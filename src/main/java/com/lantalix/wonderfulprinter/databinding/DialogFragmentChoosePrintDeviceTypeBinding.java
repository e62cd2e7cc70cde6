/*
 * Holds typed references to a back icon, a device RecyclerView, a background view and a divider
 * for a dialog that chooses a print device type; there are no bindable values, so the binding
 * itself updates none of these views.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogFragmentChoosePrintDeviceTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView devicesRecycler;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View dividerView;

  /**
   * Each view is stored once; the subclass passes them in from its slot array.
   */
  public DialogFragmentChoosePrintDeviceTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, RecyclerView devicesRecycler, View backgroundView,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.devicesRecycler = devicesRecycler;
    this.backgroundView = backgroundView;
    this.dividerView = dividerView;
  }
}
