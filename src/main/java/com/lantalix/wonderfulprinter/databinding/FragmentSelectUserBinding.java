/*
 * Declares the typed handles to the user-search screen's views: a search box, a cancel label, a
 * container for the friend list, a block with a name label, a result list and an empty-state
 * label. It holds no variables or logic. A subclass resolves the views and passes them up through
 * the constructor.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSelectUserBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final FrameLayout flMyFriendContainer;

  @NonNull
  public final LinearLayout llBlock;

  @NonNull
  public final RecyclerView rclvSearchResult;

  @NonNull
  public final TextView tvAtName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Each view is stored exactly as passed. The caller must supply them in parameter order, because
   * every parameter past _localFieldCount is typed only by its class.
   */
  public FragmentSelectUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtSearch, FrameLayout flMyFriendContainer, LinearLayout llBlock,
      RecyclerView rclvSearchResult, TextView tvAtName, TextView tvCancel, TextView tvEmpty) {
    // The base constructor receives the component, the root and the count of observed local fields
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.flMyFriendContainer = flMyFriendContainer;
    this.llBlock = llBlock;
    this.rclvSearchResult = rclvSearchResult;
    this.tvAtName = tvAtName;
    this.tvCancel = tvCancel;
    this.tvEmpty = tvEmpty;
  }
}
