/*
 * Binds a material pager page whose layout includes common_dynamic_no_comment, and keeps that
 * inner binding in step with this one. sIncludes lists the include, so mapBindings places its
 * binding at slot 2, and the constructor registers it as a contained binding observed as local
 * field 0. setLifecycleOwner, invalidateAll, hasPendingBindings and executeBindings each also act
 * on commonDynamic, so the two bindings rebind and report pending work together.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.lantalix.beautifulprinter.R;

public class FragmentMaterialViewPagerLayoutBindingImpl extends FragmentMaterialViewPagerLayoutBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has four slots, and setIncludes(1, ...) makes slot 1 the parent of the include
        // whose binding lands at slot 2.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"common_dynamic_no_comment"},
            new int[] {2},
            new int[] {R.layout.common_dynamic_no_comment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_material, 3);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    public FragmentMaterialViewPagerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentMaterialViewPagerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, because the included binding is the one observed
        // field, with id 0.
        super(bindingComponent, root, 1
            , (com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Makes this binding the container of commonDynamic, so that binding's rebind requests are
        // handled through this one.
        this.setContainedBinding(this.commonDynamic);
        this.rootLayout = (android.widget.FrameLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        commonDynamic.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding before requesting a rebind, so both are dirty when the
        // rebind runs.
        commonDynamic.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (commonDynamic.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonDynamic((com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change with field id 0 from the inner binding sets bit 0x1 and is reported as handled; any
     * other field id is ignored.
     */
    public final boolean onChangeCommonDynamic(CommonDynamicNoCommentBinding CommonDynamic, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // This binding binds no values of its own; after clearing its flags it runs the included
        // binding's pending work.
        executeBindingsOn(commonDynamic);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
