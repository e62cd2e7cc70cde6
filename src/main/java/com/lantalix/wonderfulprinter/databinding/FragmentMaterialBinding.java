/*
 * Base binding for the material list screen. It holds the empty placeholder, the list and its
 * pull-to-refresh container, plus a bindable dataCount that the subclass uses to show or hide the
 * placeholder and the list.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMaterialBinding extends ViewDataBinding {
    @NonNull
    public final View emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * A boxed count that may be null; the subclass unboxes null as 0 when it binds.
     */
    @Bindable
    public Integer dataCount;
    /**
     * Only stores the views it receives, already cast by the subclass from its bindings array.
     */
    public FragmentMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View emptyView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
