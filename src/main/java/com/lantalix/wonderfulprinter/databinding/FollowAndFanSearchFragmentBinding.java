/*
 * Declares the views of the follow-and-fan search screen: the root LinearLayout, a label TextView,
 * the results RecyclerView, a SmartRefreshLayout and the binding of an included search bar. All
 * five are final and are set once from the mapped view array that the subclass passes in.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FollowAndFanSearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewSearchNewBinding searchBinding;

  public FollowAndFanSearchFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout, TextView textView,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      ViewSearchNewBinding searchBinding) {
    // The local field count tells ViewDataBinding how many observed fields the subclass will
    // report through onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchBinding = searchBinding;
  }
}
