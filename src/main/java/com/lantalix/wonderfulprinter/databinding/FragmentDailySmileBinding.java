/*
 * Holds the five views of the daily-smile screen: back image, title, community button, refresh
 * layout and list. The concrete subclass passes them once through the constructor, and
 * ViewDataBinding keeps the root.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentDailySmileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rclv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final ShapeTextView tvGoCommunity;

  @NonNull
  public final TextView tvTitle;

  /**
   * Positional: rclv comes before smartRefresh here, even though the subclass reads them from
   * slots 5 and 4.
   */
  public FragmentDailySmileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, RecyclerView rclv, SmartRefreshLayout smartRefresh,
      ShapeTextView tvGoCommunity, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rclv = rclv;
    this.smartRefresh = smartRefresh;
    this.tvGoCommunity = tvGoCommunity;
    this.tvTitle = tvTitle;
  }
}
