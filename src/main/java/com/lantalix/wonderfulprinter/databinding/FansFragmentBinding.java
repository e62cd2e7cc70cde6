/*
 * Declares the views of the fans list screen: a no-data include, a RecyclerView and a
 * SmartRefreshLayout. The subclass fills these fields from the mapped view array.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FansFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ViewNoDataBinding noDataBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FansFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewNoDataBinding noDataBinding, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    // The local field count is passed straight to ViewDataBinding, and the fields are fixed once
    // built.
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataBinding = noDataBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
