/*
 * Declares the view handles for the study information list screen: an included error-view binding,
 * a RecyclerView inside a SmartRefreshLayout and a title bar. It has no variables, and the
 * subclass supplies the views through the constructor.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentStudyInformationBinding extends ViewDataBinding {
  @NonNull
  public final IncludeErrorViewBinding errorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * errorView is a nested binding rather than a view, so the subclass must build it and pass it in
   * before this constructor stores it.
   */
  public FragmentStudyInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeErrorViewBinding errorView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }
}
