/*
 * Declares the view handles and the bindable view-model field for a layout that holds a
 * refreshable list and an included no-comment section. A subclass fills these handles from the
 * inflated layout, and callers reach the three views through them directly.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.ui.community.LastnewDynamicViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class LastnewDynamicFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CommonDynamicNoCommentBinding commonDynamicNoComment;
    @NonNull
    public final RecyclerView recyclerViewDynamic;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @Bindable
    public LastnewDynamicViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed objects to track. The subclass
     * passes 1, for the included binding.
     */
    public LastnewDynamicFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonDynamicNoCommentBinding commonDynamicNoComment, RecyclerView recyclerViewDynamic,
        SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonDynamicNoComment = commonDynamicNoComment;
        this.recyclerViewDynamic = recyclerViewDynamic;
        this.smartRefreshLayout = smartRefreshLayout;
    }
}
