/*
 * Gives typed access to the friend list screen's views: a refreshable RecyclerView, a title bar
 * and an included binding for the no-friend view. The constructor stores each reference once,
 * after ViewDataBinding records the root and the observed field count. All fields are final, and
 * no bindable variables are declared.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMyFriendBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recycleViewFriend;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final ViewNoFriendDataBinding viewNoFriendData;

    public FragmentMyFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recycleViewFriend, SmartRefreshLayout smartRefresh, CommonTitleBar titleBar,
        ViewNoFriendDataBinding viewNoFriendData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleViewFriend = recycleViewFriend;
        this.smartRefresh = smartRefresh;
        this.titleBar = titleBar;
        this.viewNoFriendData = viewNoFriendData;
    }
}
