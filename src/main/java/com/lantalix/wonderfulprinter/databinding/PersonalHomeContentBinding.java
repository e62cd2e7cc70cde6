/*
 * Declares the base binding for a refreshable list layout: three final references set once in the
 * constructor, and two @Bindable variables, a DebouncedClickListener and a Boolean, each with an
 * abstract setter.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the included dynamic-item binding, the list and the refresh layout. The include is exposed
 * as its own binding object, so its views are reached through emptyBinding.
 */
public abstract class PersonalHomeContentBinding extends ViewDataBinding {
  @NonNull
  public final CommonDynamicNoCommentBinding emptyBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  public DebouncedClickListener mUserInfo;

  /**
   * A boxed Boolean, so null is a possible third state besides true and false.
   */
  @Bindable
  public Boolean mRefreshEnabled;

  /**
   * Stores the references exactly as passed. PersonalHomeContentBindingImpl passes a local field
   * count of 1, which makes emptyBinding the one watched field.
   */
  public PersonalHomeContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonDynamicNoCommentBinding emptyBinding, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyBinding = emptyBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setUserInfo(@Nullable DebouncedClickListener UserInfo);

  public abstract void setRefreshEnabled(@Nullable Boolean RefreshEnabled);
}
