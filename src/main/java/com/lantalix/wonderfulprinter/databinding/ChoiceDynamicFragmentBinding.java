/*
 * Abstract binding for a screen that puts a text view and a refreshable list together with an
 * included CommonDynamicNoCommentBinding, reached through commonDynamic. It declares no variables
 * and only stores the views its subclass supplies.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ChoiceDynamicFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CommonDynamicNoCommentBinding commonDynamic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textView;

  /**
   * The concrete class passes 1 for _localFieldCount, for the included binding it observes.
   */
  public ChoiceDynamicFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonDynamicNoCommentBinding commonDynamic,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonDynamic = commonDynamic;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textView = textView;
  }
}
