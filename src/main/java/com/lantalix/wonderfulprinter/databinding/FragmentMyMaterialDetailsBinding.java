/*
 * Exposes the views of a material details screen together with five bindable values that feed the
 * included viewAllMoveDelete binding. The views are fixed in the constructor. The values live in
 * public fields, and a subclass implements their abstract setters to record each change and
 * schedule a rebind. Only edit mode and select all have getters; the other three values are read
 * from their fields.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMyMaterialDetailsBinding extends ViewDataBinding {

    /**
     * Boolean is an object type, so the field is null until something sets it; readers must allow
     * for null.
     */
    @Bindable
    public Boolean mEditMode;

    @NonNull
    public final ViewAllMoveDeleteBinding viewAllMoveDelete;

    @NonNull
    public final View emptyView;

    @NonNull
    public final RecyclerView rvGroup;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final CommonTitleBar toolbar;

    @Bindable
    public Boolean mSelectAll;

    @Bindable
    public DebouncedClickListener mMaterial;

    @Bindable
    public Boolean mHasSelection;

    @Bindable
    public Boolean mShowDelete;

    public FragmentMyMaterialDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewAllMoveDeleteBinding viewAllMoveDelete, View emptyView, RecyclerView rvGroup,
        SmartRefreshLayout smartRefreshLayout, CommonTitleBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewAllMoveDelete = viewAllMoveDelete;
        this.emptyView = emptyView;
        this.rvGroup = rvGroup;
        this.smartRefreshLayout = smartRefreshLayout;
        this.toolbar = toolbar;
    }

    /**
     * Writing mEditMode directly skips the subclass's dirty bit. The new value then reaches the
     * views only on a later pass triggered by some other change.
     */
    public abstract void setEditMode(@Nullable Boolean editMode);

    @Nullable
    public Boolean getEditMode() {
        return mEditMode;
    }

    public abstract void setSelectAll(@Nullable Boolean selectAll);

    @Nullable
    public Boolean getSelectAll() {
        return mSelectAll;
    }

    public abstract void setMaterial(@Nullable DebouncedClickListener material);

    public abstract void setHasSelection(@Nullable Boolean hasSelection);

    public abstract void setShowDelete(@Nullable Boolean showDelete);
}
