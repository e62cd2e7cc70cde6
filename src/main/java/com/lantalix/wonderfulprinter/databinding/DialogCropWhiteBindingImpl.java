/*
 * Connects an inflated dialog view tree to the fields of its parent binding and tracks whether a
 * rebind is pending. The two-argument constructor has mapBindings walk the tree into a five-slot
 * array, placing each view whose id is listed in sViewsWithIds. The three-argument constructor
 * casts those slots into the parent's fields, clears the root's tag, attaches this binding to the
 * root and schedules a first rebind. mDirtyFlags is the only state, and every read and write of it
 * happens under this object's lock.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class DialogCropWhiteBindingImpl extends DialogCropWhiteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index cast in the three-argument constructor, and slot 0
        // is left for the root; for example check_box_left_right goes to slot 4 and becomes the
        // first CheckBox argument.
        sViewsWithIds.put(R.id.fl, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.check_box_top_bottom, 3);
        sViewsWithIds.put(R.id.check_box_left_right, 4);
    }
    /**
     * -1L sets every bit, so hasPendingBindings reports true until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public DialogCropWhiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogCropWhiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.lihang.ShadowLayout) bindings[0]
            );
        this.shadowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
