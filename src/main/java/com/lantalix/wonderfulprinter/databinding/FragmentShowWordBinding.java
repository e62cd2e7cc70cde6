/*
 * Declares the view handles for the Word document preview: an included bottom bar binding, a title
 * bar view and two CommonWebView instances, one of them kept for cropping.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CommonWebView;

public abstract class FragmentShowWordBinding extends ViewDataBinding {
  @NonNull
  public final InclueDocBottomBinding bottomInclude;

  @NonNull
  public final View titleBar;

  @NonNull
  public final CommonWebView webView;

  @NonNull
  public final CommonWebView webViewForCrop;

  /**
   * The two CommonWebView parameters share a type, so only their order decides which one becomes
   * webView and which becomes webViewForCrop.
   */
  public FragmentShowWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InclueDocBottomBinding bottomInclude, View titleBar, CommonWebView webView,
      CommonWebView webViewForCrop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomInclude = bottomInclude;
    this.titleBar = titleBar;
    this.webView = webView;
    this.webViewForCrop = webViewForCrop;
  }
}
