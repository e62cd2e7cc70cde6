/*
 * Concrete binding that locates four views and links the included CommonDynamicNoCommentBinding as
 * contained and observed field 0, so a change in the child sets bit 0x1 here. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings forward to the child, so both layouts
 * rebind together. The view model variable is stored, but executeBindings never reads it.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

public class CollectionDynamicFragmentBindingImpl extends CollectionDynamicFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: slot 0 is the root refresh layout, and the include sits under the
        // FrameLayout in slot 1 with its binding in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"common_dynamic_no_comment"},
            new int[] {2},
            new int[] {R.layout.common_dynamic_no_comment});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by id and placed in slot 3.
        sViewsWithIds.put(R.id.recycler_view_dynamic, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView1;

    public CollectionDynamicFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CollectionDynamicFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 reserves local field 0 for the included binding. The refresh layout
        // comes from slot 0 because it is the root.
        super(bindingComponent, root, 1
            , (com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Registers the included binding as a child, so it binds within this binding's passes.
        setContainedBinding(this.commonDynamic);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind. The constructor's call replaces the
                // initial all-ones value with 0x4.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the child, so one call refreshes both layouts.
        commonDynamic.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here.
        if (commonDynamic.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 116 is the only variable; any other id returns false, so the caller can tell it is
        // not part of this layout.
        if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.community.CollectionDynamicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.community.CollectionDynamicViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, because no
        // expression reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        commonDynamic.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the included binding, is handled; other ids return false.
                return onChangeCommonDynamic((com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCommonDynamic(com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBinding CommonDynamic, int fieldId) {
        switch (fieldId) {
            // any property of the included binding
            case 0: {
                synchronized(this) {
                        // Setting bit 0x1 and returning true asks for a rebind. Other field ids
                        // return false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flags, then runs the included layout's pending bindings in the
        // same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(commonDynamic);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonDynamic
    flag mapping end*/
}
