/*
 * Exposes six views of the draft list layout to callers: a refresh wrapper around a RecyclerView,
 * and a ConstraintLayout with two TextViews and a divider view. The fields are final and set once
 * by the implementation's constructor. No bindable variables are declared.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentDraftBinding extends ViewDataBinding {


    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final RecyclerView draftList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView selectAllText;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final View dividerView;

    /**
     * Parameter order fixes which mapped slot each field gets. The implementation passes slot 3
     * first for containerLayout and slot 2 second for draftList.
     */
    public FragmentDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout containerLayout, RecyclerView draftList, SmartRefreshLayout refreshLayout,
                                   TextView selectAllText, TextView deleteText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.draftList = draftList;
        this.refreshLayout = refreshLayout;
        this.selectAllText = selectAllText;
        this.deleteText = deleteText;
        this.dividerView = dividerView;
    }

}
