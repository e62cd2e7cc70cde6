/*
 * Holds direct, final references to the views of a picture-viewing screen: a zoomable PhotoView
 * and three ImageView buttons. A subclass passes them in once the layout is inflated and mapped.
 * No bindable variables are declared, so this class only gives typed access to those views.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lxj.xpopup.photoview.PhotoView;

public abstract class ActivityLookWebviewPictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgPrint;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final PhotoView photoView;

  /**
   * Each view arrives already resolved from the inflated tree. The parameter order here does not
   * match the order of the view ids in the layout.
   */
  public ActivityLookWebviewPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCollect, ImageView imgPrint, ImageView imgSave,
      PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCollect = imgCollect;
    this.imgPrint = imgPrint;
    this.imgSave = imgSave;
    this.photoView = photoView;
  }
}
