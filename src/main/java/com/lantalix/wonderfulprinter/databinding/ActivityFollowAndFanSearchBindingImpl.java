/*
 * Binds a layout that has one id-mapped frame container and no variables. The constructor maps the
 * tree into a two-slot array, hands slot 1 to the base class, keeps slot 0 as the root layout,
 * then tags the root and schedules a pass. A single dirty flag is the only state: invalidateAll
 * sets it and executeBindings clears it without updating any view.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;

public class ActivityFollowAndFanSearchBindingImpl extends ActivityFollowAndFanSearchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container id maps to slot 1, which the constructor passes up as container.
        sViewsWithIds.put(R.id.container, 1);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout containerLayout;

    public ActivityFollowAndFanSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 for the root and slot 1 for the container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityFollowAndFanSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);

        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so hasPendingBindings answers true until the
        // first pass runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
