/*
 * Concrete binding that locates six views and links the included CommonDynamicNoCommentBinding as
 * contained and observed field 0. A change in the included binding sets bit 0x1 here.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings forward to it, so both
 * layouts rebind together. The layout declares no variables or expressions of its own.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

public class ChoiceDynamicFragmentBindingImpl extends ChoiceDynamicFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: slot 0 is the root FrameLayout, and the include sits under the FrameLayout in
        // slot 1 with its binding stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"common_dynamic_no_comment"},
            new int[] {2},
            new int[] {R.layout.common_dynamic_no_comment});
        sViewsWithIds = new android.util.SparseIntArray();
        // The text view takes slot 3 via an id from a library R class, the refresh layout slot 4
        // and the list slot 5. All three are found by id.
        sViewsWithIds.put(com.youth.banner.R.id.text, 3);
        sViewsWithIds.put(R.id.smart_refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view_dynamic, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;

    public ChoiceDynamicFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ChoiceDynamicFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the root is a FrameLayout, so the refresh layout comes from slot 4 rather than slot
        // 0. A field count of 1 reserves field 0 for the included binding.
        super(bindingComponent, root, 1
            , (com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the included binding as a child of this one, so its bindings run during this
        // binding's passes.
        setContainedBinding(this.commonDynamic);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind. The constructor's call replaces the
                // initial all-ones value with 0x2.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well lets one call refresh both layouts.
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
        // Pending work in the included layout is reported as pending for this binding too.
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
        // The included binding receives the same lifecycle owner as this one.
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
                        // Setting bit 0x1 and returning true requests a rebind. Any other field id
                        // returns false.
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
        // Clears this binding's flags, then executes the included layout's pending bindings in the
        // same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(commonDynamic);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonDynamic
        flag 1 (0x2L): null
    flag mapping end*/
}
