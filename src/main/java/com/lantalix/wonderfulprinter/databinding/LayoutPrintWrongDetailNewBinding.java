/*
 * Base binding for a layout built around a HybridWebView with a loading ProgressBar. The web view
 * is framed by horizontal and vertical sawtooth views, a horizontal fence view and a mask view.
 * The layout also has two mode tips, each paired with an indicator view. The constructor only
 * stores the twelve views a subclass passes in, and there are no bindable variables.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.HSawtoothView;
import com.lantalix.wonderfulprinter.widget.HorizontalFenceView;
import com.lantalix.wonderfulprinter.widget.HybridWebView;
import com.lantalix.wonderfulprinter.widget.VSawtoothView;

public abstract class LayoutPrintWrongDetailNewBinding extends ViewDataBinding {
  /**
   * The implementation fills this field from the view with id h_sawtooth_bottom_view, slot 5.
   */
  @NonNull
  public final HSawtoothView hSawtoothBottomView;

  /**
   * This field is filled from the view with id h_sawtooth_view, slot 1.
   */
  @NonNull
  public final HSawtoothView hSawtoothTopView;

  @NonNull
  public final HorizontalFenceView horizontalSplitView;

  @NonNull
  public final HybridWebView hybridWebView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This field is filled from v_sawtooth_end_view, slot 6. vSawtoothView below comes from
   * v_sawtooth_view, slot 2.
   */
  @NonNull
  public final VSawtoothView vSawtoothEndView;

  @NonNull
  public final VSawtoothView vSawtoothView;

  @NonNull
  public final View maskView;

  /**
   * The two tips and their indicators come from slots 9 to 12, in the order tip, indicator, tip,
   * indicator.
   */
  @NonNull
  public final TextView horizontalModeTip;

  @NonNull
  public final View horizontalModeIndicator;

  @NonNull
  public final TextView originModeTip;

  @NonNull
  public final View originModeIndicator;

  /**
   * Twelve views follow the count. This parameter order, not slot order, decides which view lands
   * in which field.
   */
  public LayoutPrintWrongDetailNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HSawtoothView hSawtoothBottomView, HSawtoothView hSawtoothTopView,
      HorizontalFenceView horizontalSplitView, HybridWebView hybridWebView, ProgressBar progressBar,
      VSawtoothView vSawtoothEndView, VSawtoothView vSawtoothView, View maskView,
      TextView horizontalModeTip, View horizontalModeIndicator, TextView originModeTip,
      View originModeIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hSawtoothBottomView = hSawtoothBottomView;
    this.hSawtoothTopView = hSawtoothTopView;
    this.horizontalSplitView = horizontalSplitView;
    this.hybridWebView = hybridWebView;
    this.progressBar = progressBar;
    this.vSawtoothEndView = vSawtoothEndView;
    this.vSawtoothView = vSawtoothView;
    this.maskView = maskView;
    this.horizontalModeTip = horizontalModeTip;
    this.horizontalModeIndicator = horizontalModeIndicator;
    this.originModeTip = originModeTip;
    this.originModeIndicator = originModeIndicator;
  }
}
