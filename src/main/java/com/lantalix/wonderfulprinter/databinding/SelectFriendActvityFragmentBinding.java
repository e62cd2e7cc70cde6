/*
 * Abstract binding for the friend-selection list screen. It holds final references to an index
 * bar, a stub-backed empty view, the list, its refresh container and the title bar, plus a
 * bindable view model. Each view field is fixed at construction; the view model is not set by the
 * constructor and no setter for it is declared here.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.ui.conveypaper.SelectFriendActvityViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.LantalixIndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SelectFriendActvityFragmentBinding extends ViewDataBinding {

  @NonNull
  public final LantalixIndexBar indexBar;
  /**
   * Wraps a ViewStub, so the empty view's own view exists only after the stub has been inflated.
   */
  @NonNull
  public final androidx.databinding.ViewStubProxy emptyView;
  @NonNull
  public final RecyclerView recycleView;
  @NonNull
  public final RelativeLayout rootLayout;
  /**
   * Not assigned by the constructor, so it stays null until something sets it.
   */
  @Bindable
  public SelectFriendActvityViewModel mViewModel;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final CommonTitleBar titleBar;

  public SelectFriendActvityFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LantalixIndexBar indexBar, androidx.databinding.ViewStubProxy emptyView,
      RecyclerView recycleView, RelativeLayout rootLayout, SmartRefreshLayout refreshLayout,
      CommonTitleBar titleBar) {
    // The local field count tells the base class how many observable values a subclass may watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.indexBar = indexBar;
    this.emptyView = emptyView;
    this.recycleView = recycleView;
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

}
