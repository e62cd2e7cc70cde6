/*
 * Holds final references to the five views of a dialog that shows a refreshable list: a
 * RecyclerView, the SmartRefreshLayout around it, two text views and a divider view. A subclass
 * supplies each view to the constructor, which initializes ViewDataBinding first and then assigns
 * the fields.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class DialogDynamicLikeUserListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleViewLikeUser;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View lineView;

  /**
   * The two TextView parameters differ only by their position, so closeText must come before
   * titleText.
   */
  public DialogDynamicLikeUserListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleViewLikeUser, SmartRefreshLayout smartRefreshLayout,
      TextView closeText, TextView titleText, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleViewLikeUser = recycleViewLikeUser;
    this.smartRefreshLayout = smartRefreshLayout;
    this.closeText = closeText;
    this.titleText = titleText;
    this.lineView = lineView;
  }
}
