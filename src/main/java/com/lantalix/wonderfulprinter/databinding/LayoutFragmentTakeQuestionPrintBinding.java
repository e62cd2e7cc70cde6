/*
 * Holds the views of the question-print screen: a title bar, two sawtooth views, a container with
 * an image preview and a mask view, and a print-setting view. The constructor assigns each field
 * once.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.HSawtoothView;
import com.lantalix.wonderfulprinter.widget.printsetting.PrintSettingView;

public abstract class LayoutFragmentTakeQuestionPrintBinding extends ViewDataBinding {
  @NonNull
  public final HSawtoothView bottomSawtooth;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final PrintSettingView printSettingView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final HSawtoothView topSawtooth;

  /**
   * Typed only as View; the implementation fills it from slot 5.
   */
  @NonNull
  public final View maskView;

  /**
   * LayoutFragmentTakeQuestionPrintBindingImpl supplies the arguments from slots 1 to 7 in the
   * order of this parameter list. Slot 0, the root, is not one of them.
   */
  public LayoutFragmentTakeQuestionPrintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HSawtoothView bottomSawtooth, ImageView imagePreview,
      LinearLayout containerLayout, PrintSettingView printSettingView, CommonTitleBar titleBar,
      HSawtoothView topSawtooth, View maskView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSawtooth = bottomSawtooth;
    this.imagePreview = imagePreview;
    this.containerLayout = containerLayout;
    this.printSettingView = printSettingView;
    this.titleBar = titleBar;
    this.topSawtooth = topSawtooth;
    this.maskView = maskView;
  }
}
