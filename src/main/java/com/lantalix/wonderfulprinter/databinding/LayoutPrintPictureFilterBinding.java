/*
 * Base binding for the picture filter panel. It holds the smart-filter switch with its tip text
 * and container, the filter list, two tab labels with their indicator views, a divider line, and
 * the two bindable variables. The constructor only stores the views a subclass passes in.
 * LayoutPrintPictureFilterBindingImpl supplies those views and implements the two abstract
 * setters.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.ui.printpiture.PictureFragment;
import com.lantalix.wonderfulprinter.ui.printpiture.PrintPictureViewModel;

public abstract class LayoutPrintPictureFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView smartFilterSwitch;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final TextView graphicTab;

  @NonNull
  public final View graphicTabIndicator;

  @NonNull
  public final TextView smartFilterTip;

  @NonNull
  public final TextView textTab;

  @NonNull
  public final View textTabIndicator;

  @NonNull
  public final View filterLine;

  @NonNull
  public final View smartFilterLayout;

  /**
   * This is the handler that tab, tip and switch taps are routed to. The implementation reads it
   * at each tap.
   */
  @Bindable
  public PictureFragment.ViewClick mViewClick;

  /**
   * The implementation's setViewModel stores the model here without setting any dirty bit.
   */
  @Bindable
  public PrintPictureViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields tracked; the implementation passes 0.
   */
  public LayoutPrintPictureFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView smartFilterSwitch, RecyclerView filterRecyclerView, TextView graphicTab,
      View graphicTabIndicator, TextView smartFilterTip, TextView textTab, View textTabIndicator,
      View filterLine, View smartFilterLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartFilterSwitch = smartFilterSwitch;
    this.filterRecyclerView = filterRecyclerView;
    this.graphicTab = graphicTab;
    this.graphicTabIndicator = graphicTabIndicator;
    this.smartFilterTip = smartFilterTip;
    this.textTab = textTab;
    this.textTabIndicator = textTabIndicator;
    this.filterLine = filterLine;
    this.smartFilterLayout = smartFilterLayout;
  }

  public abstract void setViewClick(@Nullable PictureFragment.ViewClick viewClick);

  public abstract void setViewModel(@Nullable PrintPictureViewModel viewModel);
}
