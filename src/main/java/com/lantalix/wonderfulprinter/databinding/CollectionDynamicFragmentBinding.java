/*
 * Abstract binding for a refreshable list screen with an included CommonDynamicNoCommentBinding.
 * It also has a @Bindable CollectionDynamicViewModel field, which the concrete class sets through
 * variable id 116.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.ui.community.CollectionDynamicViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CollectionDynamicFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CommonDynamicNoCommentBinding commonDynamic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds whatever setViewModel last stored, and is null until then.
   */
  @Bindable
  public CollectionDynamicViewModel mViewModel;

  public CollectionDynamicFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonDynamicNoCommentBinding commonDynamic,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonDynamic = commonDynamic;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
