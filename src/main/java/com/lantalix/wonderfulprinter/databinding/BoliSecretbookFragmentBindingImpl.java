/*
 * Concrete binding that ties this layout to its included CommonDynamicNoCommentBinding. The
 * included binding is registered as contained and observed as field 0, so a change inside it sets
 * bit 0x1 here. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to it, so both bindings share one rebind cycle. The layout has no variables or
 * expressions of its own.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

public class BoliSecretbookFragmentBindingImpl extends BoliSecretbookFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(4) matches the four-slot bindings array. The include sits under the view
        // in slot 1, and its binding is stored in slot 2, with R.layout.common_dynamic_no_comment
        // telling mapBindings which layout to bind.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"common_dynamic_no_comment"},
            new int[] {2},
            new int[] {R.layout.common_dynamic_no_comment});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_special, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView1;

    public BoliSecretbookFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BoliSecretbookFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 reserves local field 0 for observing the included binding. The
        // refresh layout comes from slot 0 because it is the root.
        super(bindingComponent, root, 1
            , (com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Registers the included binding as a child of this one, so it binds as part of this
        // binding's passes.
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
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means one call refreshes both layouts.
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
        // A pending change in the included layout counts as pending here too.
        if (commonDynamic.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included binding on the same lifecycle owner as this one.
        commonDynamic.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; any other id falls through to false.
                return onChangeCommonDynamic((com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCommonDynamic(com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBinding CommonDynamic, int fieldId) {
        switch (fieldId) {
            // any property of the included binding
            case 0: {
                synchronized(this) {
                        // Setting bit 0x1 and returning true asks the framework for a rebind.
                        // Other field ids return false and request nothing.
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
        // Clears this binding's flags first, then runs any pending bindings of the included layout
        // in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(commonDynamic);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonDynamic
        flag 1 (0x2L): null
    flag mapping end*/
}
