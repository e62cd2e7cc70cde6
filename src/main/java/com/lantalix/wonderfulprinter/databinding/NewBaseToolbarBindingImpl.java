/*
 * Binds a layout that can have several top-level views, so construction works from an array of
 * roots instead of a single root view. Views are found by id through a fixed id-to-slot table and
 * passed to the base constructor by slot number. With no variables and no observed fields,
 * invalidation only sets one dirty bit and a binding pass only clears it.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NewBaseToolbarBindingImpl extends NewBaseToolbarBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot from 1 to 8, and slot 0 holds the Toolbar. Example:
        // title_left_btn maps to slot 3, which the constructor casts to ImageView and stores as
        // imageViewTitleLeft.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.title_out_frame, 1);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.title_left_area, 2);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.title_left_btn, 3);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.title_left, 4);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.title_middle, 5);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.title_right_area, 6);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.title_right, 7);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.title_right_btn, 8);
    }

    public NewBaseToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Nine slots, indexes 0 to 8, so every entry in the table above has a place.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    public NewBaseToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] becomes the base root view; the full roots array is still handed to
        // mapBindings and to setRootTag.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // Clears the Toolbar's mapping tag before setRootTag stores this binding on the roots.
        this.toolbar.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 replaces the all-ones start value; executeBindings has no views to
                // update and only resets the flags to zero.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // pending-rebind bits; all set until the first binding pass
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
