/*
 * Binds a puzzle filter panel whose root is a RelativeLayout holding two labels, three plain views
 * and a RecyclerView. The short constructor has ViewDataBinding.mapBindings fill a seven-slot
 * array. The long constructor then casts each slot into the parent's fields and marks the binding
 * dirty. No variables or observed fields exist, so executeBindings only clears the flag that
 * invalidateAll sets.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class LayoutPuzzleFilterBindingImpl extends LayoutPuzzleFilterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_view_graphic, 1);
        sViewsWithIds.put(R.id.text_view_text, 2);
        sViewsWithIds.put(R.id.view_filter_line, 3);
        sViewsWithIds.put(R.id.text_view_graphic_line, 4);
        sViewsWithIds.put(R.id.text_view_text_line, 5);
        sViewsWithIds.put(R.id.recycle_view_filter, 6);
    }
    // Non-zero while a rebind is pending.
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;

    public LayoutPuzzleFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root plus the six id-mapped views, so adding an id to sViewsWithIds
        // needs this count raised with it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutPuzzleFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is tracked, which is why onFieldChange has no
        // cases; casts follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can look it up from that view later.
        setRootTag(root);
        // Replaces the initial -1 with 0x1 and schedules executeBindings, so hasPendingBindings
        // stays true until that pass runs.
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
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
        // Stores nothing and reports any variable id as set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
