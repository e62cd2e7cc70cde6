/*
 * Holds the views of a page with a pull-to-refresh container, a list and an included error-view
 * binding. The error view is itself a binding that the subclass forwards lifecycle and rebinds to.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentUseTutorialPageBinding extends ViewDataBinding {
  @NonNull
  public final IncludeErrorViewBinding errorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The refresh container arrives as the root slot.
   */
  public FragmentUseTutorialPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeErrorViewBinding errorView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
