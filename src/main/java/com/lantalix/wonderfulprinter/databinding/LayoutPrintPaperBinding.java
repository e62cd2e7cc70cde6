/*
 * Holds direct references to a print page's web view and picture list, assigned once by the
 * constructor from the views the subclass finds; the layout declares no bindable variables.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.widget.CommonWebView;

public abstract class LayoutPrintPaperBinding extends ViewDataBinding {
  @NonNull
  public final CommonWebView commonWebView;

  @NonNull
  public final RecyclerView pictureList;

  public LayoutPrintPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonWebView commonWebView, RecyclerView pictureList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonWebView = commonWebView;
    this.pictureList = pictureList;
  }
}
