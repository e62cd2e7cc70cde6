/*
 * Carries five values into the included viewAllMoveDelete binding. Each setter stores its value,
 * sets its own dirty bit, notifies property observers and requests a rebind. executeBindings then
 * snapshots and clears the flags and pushes only the values whose own bit, or the full-rebind bit
 * 0x40, is set. setVariable routes numeric variable ids to those setters. Invalidation,
 * pending-work checks and lifecycle owner changes also reach the included binding.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentMyMaterialDetailsBindingImpl extends FragmentMyMaterialDetailsBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The six slots are the root at 0, the include at 1 and four id-mapped views at 2 to 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_all_move_delete"},
            new int[] {1},
            new int[] {R.layout.view_all_move_delete});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.smart_refresh_layout, 3);
        sViewsWithIds.put(R.id.rv_group, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentMyMaterialDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentMyMaterialDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ViewAllMoveDeleteBinding) bindings[1]
            , (View) bindings[5]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            , (CommonTitleBar) bindings[2]
            );
        this.setContainedBinding(this.viewAllMoveDelete);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves only 0x40 set, so the first pass pushes all five values, including any that are
        // still null.
        invalidateAll();
    }

    // 0x1 included layout, 0x2..0x20 one bit per variable, 0x40 full rebind
    public long mDirtyFlags = -1L;

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.viewAllMoveDelete.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        this.viewAllMoveDelete.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewAllMoveDelete.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each case casts the value to its setter's type, so a value of the wrong type throws
        // ClassCastException. An unknown id returns false and changes nothing.
        switch (variableId) {
            case 19 :
                setSelectAll((Boolean) variable);
                return true;
            case 10 :
                setEditMode((Boolean) variable);
                return true;
            case 28 :
                setMaterial((DebouncedClickListener) variable);
                return true;
            case 79 :
                setShowDelete((Boolean) variable);
                return true;
            case 47 :
                setHasSelection((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewAllMoveDelete((ViewAllMoveDeleteBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewAllMoveDelete(ViewAllMoveDeleteBinding ViewAllMoveDelete, int fieldId) {
        switch (fieldId) {
            case 0: {
                // No mask in executeBindings tests bit 0x1, so a child change pushes no values;
                // the child still runs its own bindings at the end of the pass.
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEditMode(@Nullable Boolean editMode) {
        this.mEditMode = editMode;
        synchronized(this) {
            // The field is written before its bit is set under the lock, so any pass that sees the
            // bit also sees the new value.
            mDirtyFlags |= 0x4L;
        }
        // Uses id 10, the same id that setVariable maps to setEditMode.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setSelectAll(@Nullable Boolean selectAll) {
        this.mSelectAll = selectAll;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setMaterial(@Nullable DebouncedClickListener material) {
        this.mMaterial = material;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setHasSelection(@Nullable Boolean hasSelection) {
        this.mHasSelection = hasSelection;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setShowDelete(@Nullable Boolean showDelete) {
        this.mShowDelete = showDelete;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the flags are taken. A value set between the two reads is pushed
        // now and again on the next pass.
        Boolean selectAll = mSelectAll;
        Boolean editMode = mEditMode;
        DebouncedClickListener material = mMaterial;
        Boolean showDelete = mShowDelete;
        Boolean hasSelection = mHasSelection;

        // Example: after only setSelectAll(true) the flags are 0x2. Since 0x2 & 0x44 is 0,
        // setAllChecked is skipped, while 0x2 & 0x42 is 0x2, so setSelected(true) runs.
        if ((dirtyFlags & 0x44L) != 0) {
            this.viewAllMoveDelete.setAllChecked(editMode);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.viewAllMoveDelete.setSelected(selectAll);
        }
        // Each mask pairs one variable bit with 0x40: 0x48 for material, 0x60 for hasSelection and
        // 0x50 for showDelete.
        if ((dirtyFlags & 0x48L) != 0) {
            this.viewAllMoveDelete.setClickListener(material);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.viewAllMoveDelete.setActionsEnabled(hasSelection);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.viewAllMoveDelete.setBusy(showDelete);
        }
        // Runs the included binding last, so it sees every value pushed above in the same pass.
        ViewDataBinding.executeBindingsOn(viewAllMoveDelete);
    }
}
