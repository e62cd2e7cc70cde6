/*
 * Abstract binding for a pull-to-refresh list screen. It exposes the RecyclerView, the refresh
 * container and commonDynamic, the binding of an included layout, so the fragment can reach the
 * included views through it.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BoliSecretbookFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CommonDynamicNoCommentBinding commonDynamic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public BoliSecretbookFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonDynamicNoCommentBinding commonDynamic,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonDynamic = commonDynamic;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
