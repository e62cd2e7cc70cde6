/*
 * Finds the bottom bar's views by id in a layout that may have several root views and hands them
 * to the parent constructor. With no variables, the binding methods only manage the dirty flag:
 * invalidateAll sets it, executeBindings clears it and does no view work.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class ViewMaterialBottomBindingImpl extends ViewMaterialBottomBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array; slot 0 is taken by the root layout, so
        // these start at 1.
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.iv_lantalix, 2);
        sViewsWithIds.put(R.id.tv_tag_note, 3);
        sViewsWithIds.put(R.id.iv_bottom_show, 4);
        sViewsWithIds.put(R.id.tv_bottom_note, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }

    public ViewMaterialBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Seven slots: the root plus the six ids above, and roots[0] becomes the binding's root
        // view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    public ViewMaterialBottomBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The casts must match the slots in sViewsWithIds; for example btn_confirm is slot 6 and
        // becomes btnConfirm, line is slot 1.
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (View) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        // setRootTag gets the whole roots array so each root view leads back to this binding.
        setRootTag(roots);
        invalidateAll();
    }

    public long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
            // There are no variables to store, and every id still returns true.
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: 
                return false;

        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, which makes hasPendingBindings false after a pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
