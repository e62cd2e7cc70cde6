/*
 * Holds final references to the views of the picture print preview screen. These are a content
 * layout, an image preview, a fence view, two sawtooth views, a mask view, a loading progress bar,
 * a print setting view and a title bar. The subclass looks each view up and passes it to the
 * constructor once. Callers then read the views from these fields rather than searching the tree.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.FenceView;
import com.lantalix.wonderfulprinter.widget.HSawtoothView;
import com.lantalix.wonderfulprinter.widget.printsetting.PrintSettingView;

public abstract class FragmentLantalixPrintPicturePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FenceView fenceView;

  @NonNull
  public final AppCompatImageView imageViewPreview;

  @NonNull
  public final PrintSettingView printSettingView;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final HSawtoothView sawtoothBottom;

  @NonNull
  public final HSawtoothView sawtoothTop;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final View viewMaskView;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 0 because this layout binds no data.
   */
  public FragmentLantalixPrintPicturePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentLayout, FenceView fenceView,
      AppCompatImageView imageViewPreview, PrintSettingView printSettingView,
      ProgressBar progressBarLoading, HSawtoothView sawtoothBottom, HSawtoothView sawtoothTop,
      CommonTitleBar titleBar, View viewMaskView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.fenceView = fenceView;
    this.imageViewPreview = imageViewPreview;
    this.printSettingView = printSettingView;
    this.progressBarLoading = progressBarLoading;
    this.sawtoothBottom = sawtoothBottom;
    this.sawtoothTop = sawtoothTop;
    this.titleBar = titleBar;
    this.viewMaskView = viewMaskView;
  }
}
