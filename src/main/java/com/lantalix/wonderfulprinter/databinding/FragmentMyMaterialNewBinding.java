/*
 * Gives typed access to a material screen's views: two RecyclerViews, a SmartRefreshLayout, a
 * title bar, text and image views, two ConstraintLayouts and an included viewBottomAllDelete
 * binding. It also holds four bindable values. The constructor stores the fourteen references
 * once, after ViewDataBinding records the root and the observed field count. The values are public
 * fields changed through abstract setters, which a subclass implements to mark them dirty and
 * rebind.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMyMaterialNewBinding extends ViewDataBinding {

    @Bindable
    public Boolean mEditMode;

    /**
     * This is the included layout's binding rather than a view, so the views inside that layout
     * are reached through it.
     */
    @NonNull
    public final ViewBottomAllDeleteBinding viewBottomAllDelete;

    @NonNull
    public final View bottomView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgMore;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final RecyclerView rvMaterial;

    @NonNull
    public final RecyclerView rvGroup;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final TextView tvCount;

    @Bindable
    public Boolean mSelectAll;

    @Bindable
    public Boolean mHasSelection;

    @Bindable
    public DebouncedClickListener mMaterial;

    /**
     * Parameters follow field declaration order. Several share a type (three TextViews and two
     * each of ImageView, RecyclerView, ConstraintLayout and View), so a swapped argument compiles
     * but binds the wrong view.
     */
    public FragmentMyMaterialNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewBottomAllDeleteBinding viewBottomAllDelete, View bottomView, TextView tvTitle,
        ImageView imgBack, ImageView imgMore, View divider, TextView tvAction,
        ConstraintLayout layoutContent, RecyclerView rvMaterial, RecyclerView rvGroup,
        SmartRefreshLayout smartRefreshLayout, CommonTitleBar titleBar,
        ConstraintLayout layoutBottom, TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewBottomAllDelete = viewBottomAllDelete;
        this.bottomView = bottomView;
        this.tvTitle = tvTitle;
        this.imgBack = imgBack;
        this.imgMore = imgMore;
        this.divider = divider;
        this.tvAction = tvAction;
        this.layoutContent = layoutContent;
        this.rvMaterial = rvMaterial;
        this.rvGroup = rvGroup;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleBar = titleBar;
        this.layoutBottom = layoutBottom;
        this.tvCount = tvCount;
    }

    /**
     * Only editMode, selectAll and hasSelection have getters; material is read through its public
     * field.
     */
    public abstract void setEditMode(@Nullable Boolean editMode);

    /**
     * Returns the field as last assigned, which is null before any setter or direct write.
     */
    @Nullable
    public Boolean getEditMode() {
        return mEditMode;
    }

    public abstract void setSelectAll(@Nullable Boolean selectAll);

    @Nullable
    public Boolean getSelectAll() {
        return mSelectAll;
    }

    public abstract void setHasSelection(@Nullable Boolean hasSelection);

    @Nullable
    public Boolean getHasSelection() {
        return mHasSelection;
    }

    public abstract void setMaterial(@Nullable DebouncedClickListener material);
}
