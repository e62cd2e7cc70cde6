/*
 * Finds the empty-state root, image and note text in a single-root layout and passes them to the
 * parent constructor. No variables exist, so invalidateAll only sets the flag, executeBindings
 * only clears it, and setVariable and onFieldChange change nothing.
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

import com.google.android.material.R;

public class ViewNoDataBindingImpl extends ViewNoDataBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image id comes from the Material library's R class and the note id from the app's;
        // slots 1 and 2 match the casts in the constructor below.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.tv_note, 2);
    }

    public ViewNoDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in slot 0 plus the image and the note text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewNoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    public long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Returns true for every id although there are no variables to set.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
