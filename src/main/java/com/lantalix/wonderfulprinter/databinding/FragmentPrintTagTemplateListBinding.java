/*
 * Holds the template list screen's views as final, non-null fields, namely an included empty-state
 * binding, a RecyclerView and a SmartRefreshLayout, plus a bindable pageIndex. pageIndex is
 * protected, so outside code reads it through getPageIndex and changes it only through the
 * abstract setter a subclass supplies.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentPrintTagTemplateListBinding extends ViewDataBinding {
  @NonNull
  public final IncludeEmptyLayoutBinding includeEmptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected Integer pageIndex;

  public FragmentPrintTagTemplateListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeEmptyLayoutBinding includeEmptyLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmptyLayout = includeEmptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Nullable
  public Integer getPageIndex() {
    // Returns the stored boxed value, which can be null.
    return pageIndex;
  }

  public abstract void setPageIndex(@Nullable Integer pageIndex);
}
