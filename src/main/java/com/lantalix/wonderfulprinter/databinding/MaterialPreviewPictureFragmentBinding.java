/*
 * Declares the views of the material preview picture fragment layout and its
 * MaterialPreviewPictureViewModel layout variable. The views arrive once through the constructor
 * and stay fixed: the back, collection, download, insert and print images, the root FrameLayout,
 * the horizontal SmartRefresh container, the index text and the CustomViewPager. The view model
 * field stays writable through the subclass's setViewModel.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.newmaterialsquare.MaterialPreviewPictureViewModel;
import com.lantalix.wonderfulprinter.widget.CustomViewPager;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;

public abstract class MaterialPreviewPictureFragmentBinding extends ViewDataBinding {
    @NonNull
  public final ImageView imageViewBack;

    @NonNull
  public final ImageView imageViewCollection;

    @NonNull
  public final ImageView imageViewDownload;

    @NonNull
  public final ImageView imageViewInsert;

    @NonNull
  public final ImageView imageViewPrint;

    @NonNull
  public final FrameLayout rootFrameLayout;

    @NonNull
  public final SmartRefreshHorizontal smartRefreshLayout;

    @NonNull
  public final TextView textViewIndex;

    @NonNull
  public final CustomViewPager viewPager;

    /**
     * Marked Bindable as a layout variable, yet the subclass only stores it, and no expression in
     * executeBindings reads it.
     */
    @Bindable
    public MaterialPreviewPictureViewModel viewModel;

  /**
   * Parameters are in alphabetical field order rather than layout order, so each argument must be
   * looked up by its slot; for example, imageViewBack comes from slot 3.
   */
  public MaterialPreviewPictureFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewBack, ImageView imageViewCollection,
      ImageView imageViewDownload, ImageView imageViewInsert, ImageView imageViewPrint,
      FrameLayout rootFrameLayout, SmartRefreshHorizontal smartRefreshLayout,
      TextView textViewIndex, CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
      this.imageViewBack = imageViewBack;
      this.imageViewCollection = imageViewCollection;
      this.imageViewDownload = imageViewDownload;
      this.imageViewInsert = imageViewInsert;
      this.imageViewPrint = imageViewPrint;
      this.rootFrameLayout = rootFrameLayout;
      this.smartRefreshLayout = smartRefreshLayout;
      this.textViewIndex = textViewIndex;
    this.viewPager = viewPager;
  }
}
