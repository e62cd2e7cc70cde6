/*
 * Base binding for a material pager page that shows a list inside a pull-to-refresh container
 * along with an included CommonDynamicNoCommentBinding. The included binding is exposed as
 * commonDynamic, so callers reach that layout's views through it.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMaterialViewPagerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CommonDynamicNoCommentBinding commonDynamic;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Stores the inner binding and views that the subclass has cast from its bindings array.
     */
    public FragmentMaterialViewPagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonDynamicNoCommentBinding commonDynamic, RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonDynamic = commonDynamic;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
