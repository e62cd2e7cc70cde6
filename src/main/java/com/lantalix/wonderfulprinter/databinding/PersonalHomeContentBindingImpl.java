/*
 * Binds a layout with a SmartRefreshLayout in slot 0, a FrameLayout that includes the
 * common_dynamic_no_comment layout, and a RecyclerView. The included binding acts as local field
 * 0: invalidation, pending checks, the lifecycle owner and each executeBindings pass are all
 * forwarded to it. The two variables accepted by setVariable are stored without touching the dirty
 * bits, so this class itself updates no views.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lantalix.beautifulprinter.R;

public class PersonalHomeContentBindingImpl extends PersonalHomeContentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the FrameLayout, includes the common_dynamic_no_comment layout, and that
        // layout's binding lands in slot 2. The 4 matches the array size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1
            , new String[] {"common_dynamic_no_comment"}
            , new int[] {2}
            , new int[] {R.layout.common_dynamic_no_comment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_dynamic, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView1;

    public PersonalHomeContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PersonalHomeContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which gives emptyBinding field id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Links the included binding to this one as its container.
        this.setContainedBinding(emptyBinding);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // Also invalidates the include, so a full rebind covers both layouts.
        emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; returns true when the include still has work, even
        // if this binding has none.
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 81 takes a Boolean and id 28 a DebouncedClickListener; any other id returns
            // false.
            if (81 == variableId) {
                setRefreshEnabled((java.lang.Boolean) variable);
            }
            else if (28 == variableId) {
                setUserInfo((com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener UserInfo) {
        // Stores the value only: no dirty bit is set and no rebind is requested.
        this.mUserInfo = UserInfo;
    }
    @Override
    public void setRefreshEnabled(@Nullable java.lang.Boolean RefreshEnabled) {
        this.mRefreshEnabled = RefreshEnabled;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onDynamicChanged((com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onDynamicChanged(com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBinding Dynamic, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // Runs the include's pending bindings after clearing this object's flags. The flags are
        // never examined, so 0x1 and 0x8 lead to the same pass.
        executeBindingsOn(emptyBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dynamic
        flag 3 (0x8L): null
    flag mapping end*/
}
