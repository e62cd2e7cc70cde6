/*
 * Abstract binding base for the scan edit screen. It holds the resolved views, three included
 * sub-bindings for the filter, edit and eraser panels, and two bindable values: a view model and a
 * click handler. The constructor only stores the references it is given, so the subclass decides
 * which array slot each one comes from. The subclass fills mViewModel and mViewClick through its
 * setters, and setViewClick is the one setter declared here.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.PreviewViewPager;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanEditFragment;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanEditViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

public abstract class ScanEditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The three included layouts are held as binding objects rather than views, so their own
   * variables and pending work are reached through these fields.
   */
  @NonNull
  public final LayoutScanPictureEditBinding layoutPictureEdit;

  @NonNull
  public final LayoutScanPictureEraserBinding layoutPictureEraser;

  @NonNull
  public final LayoutScanPictureFilterBinding layoutPictureFilter;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final PreviewViewPager previewPager;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvOcr;

  @NonNull
  public final TextView tvReHandle;

  @NonNull
  public final TextView tvRetake;

  @NonNull
  public final TextView tvRubber;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Stays null until a view model is bound; the subclass reads it to find the LiveData that drives
   * the progress bar.
   */
  @Bindable
  public ScanEditViewModel mViewModel;

  /**
   * The subclass reads this at click time, so replacing it takes effect on the next tap without
   * reattaching listeners.
   */
  @Bindable
  public ScanEditFragment.ViewClick mViewClick;

  public ScanEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomContainer, FrameLayout contentFrame,
      LayoutScanPictureEditBinding layoutPictureEdit, LayoutScanPictureEraserBinding layoutPictureEraser,
      LayoutScanPictureFilterBinding layoutPictureFilter, ImageView ivNext,
      PreviewViewPager previewPager, ImageView ivPrev, RelativeLayout headerLayout, TextView tvEdit,
      TextView tvFilter, TextView tvOcr, TextView tvReHandle, TextView tvRetake, TextView tvRubber,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.contentFrame = contentFrame;
    this.layoutPictureEdit = layoutPictureEdit;
    this.layoutPictureEraser = layoutPictureEraser;
    this.layoutPictureFilter = layoutPictureFilter;
    this.ivNext = ivNext;
    this.previewPager = previewPager;
    this.ivPrev = ivPrev;
    this.headerLayout = headerLayout;
    this.tvEdit = tvEdit;
    this.tvFilter = tvFilter;
    this.tvOcr = tvOcr;
    this.tvReHandle = tvReHandle;
    this.tvRetake = tvRetake;
    this.tvRubber = tvRubber;
    this.titleBar = titleBar;
  }

  /**
   * The subclass implements this by storing the handler, marking its dirty bit and requesting a
   * rebind.
   */
  public abstract void setViewClick(@Nullable ScanEditFragment.ViewClick viewClick);
}
