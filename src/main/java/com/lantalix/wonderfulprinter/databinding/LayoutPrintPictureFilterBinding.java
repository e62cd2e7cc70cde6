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

/**
 * Base for the picture filter panel binding. It holds the two tab labels, the smart-filter tip,
 * the arrow image and the filter list, plus two bindable variables.
 */
public abstract class LayoutPrintPictureFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView showArrowImage;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final TextView tab1TextView;

  @NonNull
  public final View filterLineView;

  @NonNull
  public final TextView smartFilterTipView;

  @NonNull
  public final TextView tab2TextView;

  @NonNull
  public final View graphicLineView;

  @NonNull
  public final View textLineView;

  @NonNull
  public final View arrowView;

  /**
   * The subclass's click callbacks read this field when a click happens; while it is null, clicks
   * do nothing.
   */
  @Bindable
  public PictureFragment.ViewClick mViewClick;

  @Bindable
  public PrintPictureViewModel mViewModel;

  public LayoutPrintPictureFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView showArrowImage, RecyclerView filterRecyclerView, TextView tab1TextView,
      View filterLineView, TextView smartFilterTipView, TextView tab2TextView, View graphicLineView,
      View textLineView, View arrowView) {
    // Views are passed in positionally. Each argument must come from the bindings index that holds
    // that view, or the field refers to the wrong widget.
    super(_bindingComponent, _root, _localFieldCount);
    this.showArrowImage = showArrowImage;
    this.filterRecyclerView = filterRecyclerView;
    this.tab1TextView = tab1TextView;
    this.filterLineView = filterLineView;
    this.smartFilterTipView = smartFilterTipView;
    this.tab2TextView = tab2TextView;
    this.graphicLineView = graphicLineView;
    this.textLineView = textLineView;
    this.arrowView = arrowView;
  }

  public abstract void setViewClick(@Nullable PictureFragment.ViewClick viewClick);

  public abstract void setViewModel(@Nullable PrintPictureViewModel viewModel);
}
