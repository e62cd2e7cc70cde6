/*
 * Abstract binding for the follow-list search screen. It keeps final references to the search
 * field, the empty-state view, the result list, its refresh container and the cancel text, and
 * declares a view model and a click handler as bindable variables. A subclass fills the view
 * fields from its view slots and implements setViewClick, which callers use so the change is
 * recorded before a rebind.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.ui.conveypaper.SearchUserFollowFragment;
import com.lantalix.wonderfulprinter.ui.conveypaper.SearchUserFollowViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SearchUserFollowFragmentBinding extends ViewDataBinding {

  @Bindable
  public SearchUserFollowViewModel mViewModel;
  /**
   * Handles the cancel-text click; it is read when the click happens, so while it is null the
   * click does nothing.
   */
  @Bindable
  public SearchUserFollowFragment.ViewClick mViewClick;
  @NonNull
  public final EditText searchEditText;
  /**
   * Typed as a plain View, so callers must cast it to reach a more specific widget.
   */
  @NonNull
  public final View noContentView;
  @NonNull
  public final RecyclerView recycleViewSearchFriend;
  @NonNull
  public final LinearLayout searchBlock;
  @NonNull
  public final RelativeLayout searchUserFollowLayout;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final TextView cancelText;

  public SearchUserFollowFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText searchEditText, View noContentView,
      RecyclerView recycleViewSearchFriend, LinearLayout searchBlock,
      RelativeLayout searchUserFollowLayout, SmartRefreshLayout refreshLayout,
      TextView cancelText) {
    // The local field count tells the base class how many observable values this binding may
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEditText = searchEditText;
    this.noContentView = noContentView;
    this.recycleViewSearchFriend = recycleViewSearchFriend;
    this.searchBlock = searchBlock;
    this.searchUserFollowLayout = searchUserFollowLayout;
    this.refreshLayout = refreshLayout;
    this.cancelText = cancelText;
  }

  public abstract void setViewClick(@Nullable SearchUserFollowFragment.ViewClick viewClick);

}
