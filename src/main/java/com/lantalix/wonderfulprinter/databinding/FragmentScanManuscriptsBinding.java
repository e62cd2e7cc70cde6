/*
 * Declares the views and bindable variables of a scan manuscripts fragment layout. The views
 * include a refresh layout around a list, several texts, an image, a frame, a linear layout and a
 * divider. The variables are two Integer values, a ScanManuscriptsFragment.ViewClick handler and a
 * ScanManuscriptViewModel. The constructor stores each view and forwards the component, root and
 * local field count to ViewDataBinding. Three of the four variables have abstract setters that
 * subclasses implement.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanManuscriptViewModel;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanManuscriptsFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentScanManuscriptsBinding extends ViewDataBinding {
  // variables
  @Bindable
  public Integer firstValue;
  @Bindable
  public Integer secondValue;
  @Bindable
  public ScanManuscriptsFragment.ViewClick viewClick;
  /**
   * Unlike the other three variables, viewModel has no abstract setter in this class.
   */
  @Bindable
  public ScanManuscriptViewModel viewModel;

  @NonNull
  public final TextView actionText;
  @NonNull
  public final TextView bottomText;
  @NonNull
  public final FrameLayout contentFrame;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final View divider;
  @NonNull
  public final TextView footerText;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView leftText;
  @NonNull
  public final TextView rightText;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView titleText;

  /**
   * Views are assigned by name, and the parameter order differs from the field order. Callers must
   * follow the parameter list, with imageView first and divider last.
   */
  public FragmentScanManuscriptsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, LinearLayout contentLayout, TextView titleText,
      FrameLayout contentFrame, RecyclerView recyclerView, TextView actionText,
      SmartRefreshLayout refreshLayout, TextView leftText, TextView rightText, TextView footerText,
      TextView bottomText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.bottomText = bottomText;
    this.contentFrame = contentFrame;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.footerText = footerText;
    this.imageView = imageView;
    this.leftText = leftText;
    this.rightText = rightText;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  /**
   * Subclasses implement these setters, which are the typed way to set these variables from
   * outside this class.
   */
  public abstract void setFirstValue(@Nullable Integer firstValue);

  public abstract void setSecondValue(@Nullable Integer secondValue);

  public abstract void setViewClick(@Nullable ScanManuscriptsFragment.ViewClick viewClick);

}
