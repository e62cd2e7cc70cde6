/*
 * Shows either the dialog's list or its empty-state text, chosen from the count variable.
 * setCount, directly or through setVariable, stores the value, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears both bits under the
 * lock and, if either was set, recomputes both visibilities from the current count. Because the
 * constructor calls invalidateAll, the first pass always applies visibility.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class DialogNewSaveToMaterialBindingImpl extends DialogNewSaveToMaterialBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the two text views are found by id, at slots 3 and 4; slots 1 and 2 hold the list
        // and the empty-state text, which have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    public DialogNewSaveToMaterialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogNewSaveToMaterialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Views with no entry in sViewsWithIds are located through their layout tag, so each tag
        // is cleared once the view is stored.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 44 is the id this binding accepts for count; any other id returns false so the caller
        // knows nothing was applied.
        if (44 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            // OR keeps any bit already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing under one lock means a setCount that arrives during
            // the pass sets its bit afresh and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = mCount;
        boolean countEq0 = false;
        boolean countGtZero = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null count into 0, so null shows the empty text; for 3, countEq0
            // is false and countGtZero true, and for -1 both are false, so neither view is made
            // visible.
            countEq0 = ViewDataBinding.safeUnbox(count) == 0;
            countGtZero = ViewDataBinding.safeUnbox(count) > 0;
        }
        // the empty view shows when the count is zero, the list when it is positive
        if ((dirtyFlags & 0x3L) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.mboundView2, countEq0);
            bindingadapter.ViewBindingAdapter.setVisible(this.recyclerView, countGtZero);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
