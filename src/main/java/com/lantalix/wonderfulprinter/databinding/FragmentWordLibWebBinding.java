/*
 * Holds the title bar and web view of a word-library web screen. It also holds a bindable
 * WordLibWebFragment reference, which subclasses set through setFragment.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.learnforeignlanguage.WordLibWebFragment;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CommonWebView;

public abstract class FragmentWordLibWebBinding extends ViewDataBinding {
  @NonNull
  public final CommonWebView webView;

  @NonNull
  public final CommonTitleBar titleBar;

  @Bindable
  public WordLibWebFragment fragment;

  public FragmentWordLibWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonWebView webView, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.titleBar = titleBar;
  }

  /**
   * Each implementation decides whether setting the fragment also marks the binding dirty or
   * schedules a rebind.
   */
  public abstract void setFragment(@Nullable WordLibWebFragment fragment);
}
