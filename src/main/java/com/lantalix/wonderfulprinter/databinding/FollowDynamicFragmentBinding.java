/*
 * Declares the views of the followed-users activity feed: the included no-comment binding, the
 * RecyclerView, the SmartRefreshLayout and a login TextView. It also declares a bindable
 * FollowDynamicViewModel field. The subclass fills the views from the mapped array and sets the
 * view model through setViewModel.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.ui.community.FollowDynamicViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FollowDynamicFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CommonDynamicNoCommentBinding noCommentBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView loginView;

  /**
   * Holds whatever setViewModel in the subclass last stored, which may be null.
   */
  @Bindable
  public FollowDynamicViewModel mViewModel;

  public FollowDynamicFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonDynamicNoCommentBinding noCommentBinding,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView loginView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noCommentBinding = noCommentBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.loginView = loginView;
  }
}
