/*
 * Holds the device-information screen's views and a bindable BaseViewModel. The views are the
 * device and product images, eight DeviceInfoItem rows, a loading ProgressBar, the version and
 * disconnect texts, a CommonTitleBar and a top View. A concrete subclass passes the views once
 * through the constructor, and the fields do not change after that.
 */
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

public abstract class FragmentDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewDevice;

  @NonNull
  public final ImageView imageViewProductPicture;

  @NonNull
  public final DeviceInfoItem itemBattery;

  @NonNull
  public final DeviceInfoItem itemCloseTime;

  @NonNull
  public final DeviceInfoItem itemDeviceColor;

  @NonNull
  public final DeviceInfoItem itemDeviceName;

  @NonNull
  public final DeviceInfoItem itemMac;

  @NonNull
  public final DeviceInfoItem itemPrintCheckSelf;

  @NonNull
  public final DeviceInfoItem itemPrinterBt;

  /**
   * Declared as a plain View, unlike the DeviceInfoItem rows around it, so DeviceInfoItem methods
   * on it need a cast.
   */
  @NonNull
  public final View itemPrinterVersion;

  @NonNull
  public final DeviceInfoItem itemRibbon;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView textViewDisconnect;

  @NonNull
  public final TextView textViewFirmwareVersion;

  @NonNull
  public final TextView textViewVersion;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final View viewTop;

  /**
   * Typed as the general BaseViewModel, so an instance of any subclass can be assigned. Only
   * BaseViewModel's members are reachable through this field without a cast.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * Arguments bind by position. Note that itemPrinterVersion sits between itemPrinterBt and itemRibbon. Eight
   * parameters are DeviceInfoItem and three are TextView, so passing them in another order
   * compiles and swaps views silently.
   */
  public FragmentDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewDevice, ImageView imageViewProductPicture, DeviceInfoItem itemBattery,
      DeviceInfoItem itemCloseTime, DeviceInfoItem itemDeviceColor, DeviceInfoItem itemDeviceName,
      DeviceInfoItem itemMac, DeviceInfoItem itemPrintCheckSelf, DeviceInfoItem itemPrinterBt, View itemPrinterVersion,
      DeviceInfoItem itemRibbon, ProgressBar progressBarLoading, TextView textViewDisconnect,
      TextView textViewFirmwareVersion, TextView textViewVersion, CommonTitleBar titleBar, View viewTop) {
    // Must run first. It keeps the root and the observed-field count that the subclass passes in.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewDevice = imageViewDevice;
    this.imageViewProductPicture = imageViewProductPicture;
    this.itemBattery = itemBattery;
    this.itemCloseTime = itemCloseTime;
    this.itemDeviceColor = itemDeviceColor;
    this.itemDeviceName = itemDeviceName;
    this.itemMac = itemMac;
    this.itemPrintCheckSelf = itemPrintCheckSelf;
    this.itemPrinterBt = itemPrinterBt;
    this.itemPrinterVersion = itemPrinterVersion;
    this.itemRibbon = itemRibbon;
    this.progressBarLoading = progressBarLoading;
    this.textViewDisconnect = textViewDisconnect;
    this.textViewFirmwareVersion = textViewFirmwareVersion;
    this.textViewVersion = textViewVersion;
    this.titleBar = titleBar;
    this.viewTop = viewTop;
  }
}
