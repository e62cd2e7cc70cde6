/*
 * Holds the paper detail screen's CommonWebView and CommonTitleBar, plus a bindable BaseViewModel;
 * the constructor only stores the views a subclass passes in.
 */
package com.lantalix.wonderfulprinter.databinding;

/**
 * 试卷详情
 */
public abstract class FragmentPaperDetailBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final com.lantalix.wonderfulprinter.widget.CommonWebView webView;
  @androidx.annotation.NonNull
  public final com.lantalix.wonderfulprinter.widget.CommonTitleBar titleBar;
  /**
   * Typed as BaseViewModel, so any subclass of it can be stored here; it stays null until set.
   */
  @androidx.databinding.Bindable
  public com.lantalix.wonderfulprinter.foundation.base.BaseViewModel viewModel;

  public FragmentPaperDetailBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, com.lantalix.wonderfulprinter.widget.CommonWebView webView,
      com.lantalix.wonderfulprinter.widget.CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.titleBar = titleBar;
  }
}
