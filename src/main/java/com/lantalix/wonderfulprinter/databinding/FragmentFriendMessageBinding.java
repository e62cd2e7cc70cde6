/*
 * Holds final references to a friend-message screen's views: a SwipeRecyclerView for messages, a
 * SmartRefreshLayout, a CommonTitleBar and a plain divider View. It also has a bindable field
 * named viewModel whose type is DebouncedClickListener. A subclass finds the views and passes them
 * to the constructor in that order.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentFriendMessageBinding extends ViewDataBinding {
    
    @NonNull
    public final SwipeRecyclerView messageList;
    
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final View dividerView;
    /**
     * Starts null, and this class never assigns it.
     */
    @Bindable
    public DebouncedClickListener viewModel;
    /**
     * Argument order must match the subclass's super call. dividerView is a plain View, so any
     * view type cast into that position is accepted.
     */
    public FragmentFriendMessageBinding(Object _bindingComponent, View _root,
            int _localFieldCount,SwipeRecyclerView messageList, SmartRefreshLayout refreshLayout,
            CommonTitleBar titleBar, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageList = messageList;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.dividerView = dividerView;
    }

}
