/*
 * Declares typed handles to the views of the print preview screen, including a nested binding for
 * its bottom bar, plus a bindable view model. A subclass resolves the views and passes them to the
 * constructor in this order.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.photographprint.PrintPreviewViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

public abstract class FragmentPrintPreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Nested binding of an included bottom layout; the subclass executes it, invalidates it and
   * gives it the lifecycle owner together with this binding.
   */
  @NonNull
  public final ViewPrintPreviewBottomBinding bottomBinding;

  @NonNull
  public final CommonTitleBar toolbar;

  @NonNull
  public final View blankView;

  @NonNull
  public final View maskView;

  /**
   * No binding pass in the subclass reads this field, so changing it does not update any view.
   */
  @Bindable
  public PrintPreviewViewModel viewModel;

  public FragmentPrintPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView previewImage, ConstraintLayout containerLayout,
      ViewPrintPreviewBottomBinding bottomBinding, CommonTitleBar toolbar, View blankView,
      View maskView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.previewImage = previewImage;
    this.containerLayout = containerLayout;
    this.bottomBinding = bottomBinding;
    this.toolbar = toolbar;
    this.blankView = blankView;
    this.maskView = maskView;
  }
}
