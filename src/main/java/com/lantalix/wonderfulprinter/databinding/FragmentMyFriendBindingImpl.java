/*
 * Resolves the friend list layout into six slots in one walk of the view tree and keeps the
 * included no-friend binding in step with this one. The root LinearLayout and an unnamed
 * FrameLayout holding the include are kept as extra fields here, while the id-mapped views go to
 * the parent class. Invalidation, pending-work checks and lifecycle owner changes pass through to
 * the included binding. executeBindings only clears flags and runs that child.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentMyFriendBindingImpl extends FragmentMyFriendBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The six slots are the root at 0, the FrameLayout at 1, the include at 2 and three
        // id-mapped views at 3 to 5.
        sIncludes = new IncludedLayouts(6);
        // Index 1 means the include lives inside the FrameLayout in slot 1 rather than directly
        // under the root. Its binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"view_no_friend_data"},
            new int[] {2},
            new int[] {R.layout.view_no_friend_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.smart_refresh, 4);
        sViewsWithIds.put(R.id.recycle_view_friend, 5);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;

    public FragmentMyFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentMyFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[4]
            , (CommonTitleBar) bindings[3]
            , (ViewNoFriendDataBinding) bindings[2]
            );
        this.setContainedBinding(this.viewNoFriendData);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The FrameLayout has no entry in sViewsWithIds, so it is reached only through its slot.
        // Its tag is cleared just like the root's.
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // 0x1: included empty-state layout changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.viewNoFriendData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any partial bits with the full-rebind bit 0x2.
            mDirtyFlags = 2L;
        }
        this.viewNoFriendData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still returns true while the no-friend child has work queued, even when this binding's
        // own flags are zero.
        if (viewNoFriendData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewNoFriendData((ViewNoFriendDataBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewNoFriendData(ViewNoFriendDataBinding ViewNoFriendData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the child is bound here; this binding sets no view properties itself.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(viewNoFriendData);
    }
}
