package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.DeviceInfoItem;

/**
 * Abstract holder for the device info layout's views. Its bindable variable is typed as
 * BaseViewModel.
 */
public abstract class FragmentDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewDevice;

  @NonNull
  public final DeviceInfoItem itemOne;

  @NonNull
  public final DeviceInfoItem itemTwo;

  @NonNull
  public final DeviceInfoItem itemThree;

  @NonNull
  public final DeviceInfoItem itemFour;

  @NonNull
  public final DeviceInfoItem itemFive;

  @NonNull
  public final DeviceInfoItem itemSix;

  @NonNull
  public final DeviceInfoItem itemSeven;

  @NonNull
  public final View divider;

  @NonNull
  public final DeviceInfoItem itemEight;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewNameLabel;

  @NonNull
  public final TextView textViewValue;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final View viewBottom;

  /**
   * The only bindable variable of this layout. Its declared type is the base view model type, not
   * a specific subclass.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * Arguments bind by position. Note that divider sits between itemSeven and itemEight. Eight
   * parameters are DeviceInfoItem and three are TextView, so passing them in another order
   * compiles and swaps views silently.
   */
  public FragmentDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewBack, ImageView imageViewDevice, DeviceInfoItem itemOne,
      DeviceInfoItem itemTwo, DeviceInfoItem itemThree, DeviceInfoItem itemFour,
      DeviceInfoItem itemFive, DeviceInfoItem itemSix, DeviceInfoItem itemSeven, View divider,
      DeviceInfoItem itemEight, ProgressBar progressBar, TextView textViewNameLabel,
      TextView textViewValue, TextView textViewStatus, CommonTitleBar titleBar, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
    this.imageViewDevice = imageViewDevice;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
    this.itemSeven = itemSeven;
    this.divider = divider;
    this.itemEight = itemEight;
    this.progressBar = progressBar;
    this.textViewNameLabel = textViewNameLabel;
    this.textViewValue = textViewValue;
    this.textViewStatus = textViewStatus;
    this.titleBar = titleBar;
    this.viewBottom = viewBottom;
  }
}
