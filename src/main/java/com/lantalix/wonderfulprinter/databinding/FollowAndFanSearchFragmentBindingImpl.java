/*
 * Binds the follow-and-fan search screen. It maps five view slots, passes them all to the base
 * class and observes the included search binding as local field 0. There are no variables, so
 * executeBindings only clears the flags and runs the search binding. The constructor calls
 * invalidateAll last, which sets the full-rebind flag and invalidates the child too, so the first
 * pass binds both.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowAndFanSearchFragmentBindingImpl extends FollowAndFanSearchFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // The include sits directly inside slot 0, the root LinearLayout, and its binding takes
        // slot 1. Slots 2 to 4 hold the label, the refresh layout and the list, found by id.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"view_search_new"}, new int[]{1}, new int[]{R.layout.view_search_new});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.labelRecommendUsers, 2);
        viewsWithIds.put(R.id.smart_refresh_layout, 3);
        viewsWithIds.put(R.id.recycler_view, 4);
    }

    public FollowAndFanSearchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public FollowAndFanSearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, index 0, which is the search binding.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            , (ViewSearchNewBinding) bindings[1]
            );
        this.linearLayout.setTag(null);
        // Ties the included search binding to this one as its child, so its lifecycle and
        // rebinding follow this binding.
        setContainedBinding(searchBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.searchBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has nothing of its own to apply, so the pass only forwards to the child.
        ViewDataBinding.executeBindingsOn(searchBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment: the full-rebind flag 0x2 replaces any pending 0x1.
            mDirtyFlags = 0x2L;
        }
        searchBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearch((ViewSearchNewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSearch(ViewSearchNewBinding Search, int fieldId) {
        // Only field id 0 marks 0x1 and returns true. hasPendingBindings then reports pending work
        // until the next executeBindings.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    // 0x1: search binding changed, 0x2: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
