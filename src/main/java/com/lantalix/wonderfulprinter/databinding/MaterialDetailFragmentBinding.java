/*
 * Declares the views of the material detail fragment layout plus its one layout variable, a
 * MaterialDetailViewModel. The views arrive once through the constructor and stay fixed. The view
 * model field stays writable and is set through the subclass's setViewModel.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.MaterialDetailViewModel;

public abstract class MaterialDetailFragmentBinding extends ViewDataBinding {
    @NonNull
  public final LinearLayout contentBlock;

    @NonNull
  public final ImageView imageViewBack;

    @NonNull
  public final FrameLayout rootFrameLayout;

    @NonNull
  public final ProgressBar progressBar;

    @NonNull
  public final TextView textViewTitle;

    @NonNull
  public final ShapeTextView tvLookChoosy;

    /**
     * Marked Bindable as a layout variable. The subclass reads it in executeBindings to reach
     * loadingData; it may be null, in which case loadingData is left unread.
     */
    @Bindable
    public MaterialDetailViewModel viewModel;

  public MaterialDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentBlock, ImageView imageViewBack,
      FrameLayout rootFrameLayout, ProgressBar progressBar, TextView textViewTitle,
      ShapeTextView tvLookChoosy) {
    super(_bindingComponent, _root, _localFieldCount);
      this.contentBlock = contentBlock;
      this.imageViewBack = imageViewBack;
      this.rootFrameLayout = rootFrameLayout;
      this.progressBar = progressBar;
      this.textViewTitle = textViewTitle;
    this.tvLookChoosy = tvLookChoosy;
  }
}
