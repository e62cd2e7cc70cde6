/*
 * Binds the scan picture eraser panel from an eight-slot array that mapBindings fills using seven
 * id entries plus the root. The long constructor hands the root FrameLayout to the parent as
 * rootFrame instead of keeping its own root field. It then clears that view's tag and marks the
 * binding dirty. No data is bound, so executeBindings just resets the dirty flag to 0.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class LayoutScanPictureEraserBindingImpl extends LayoutScanPictureEraserBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.eraser_1, 1);
        sViewsWithIds.put(R.id.eraser_2, 2);
        sViewsWithIds.put(R.id.eraser_3, 3);
        sViewsWithIds.put(R.id.eraser_4, 4);
        sViewsWithIds.put(R.id.eraser_5, 5);
        sViewsWithIds.put(R.id.img_revoke, 6);
        sViewsWithIds.put(R.id.img_unrevoke, 7);
    }
    // Non-zero while a rebind is pending.
    public long mDirtyFlags = -1L;

    public LayoutScanPictureEraserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are the root at 0 plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutScanPictureEraserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed last as rootFrame to match the parent's parameter order;
        // slots 1 to 7 go in order.
        super(bindingComponent, root, 0
            , (com.lantalix.wonderfulprinter.widget.CircleView) bindings[1]
            , (com.lantalix.wonderfulprinter.widget.CircleView) bindings[2]
            , (com.lantalix.wonderfulprinter.widget.CircleView) bindings[3]
            , (com.lantalix.wonderfulprinter.widget.CircleView) bindings[4]
            , (com.lantalix.wonderfulprinter.widget.CircleView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            );
        // The root is reached through the parent's rootFrame field here, since this class keeps no
        // root field of its own.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 so a rebind is scheduled and hasPendingBindings reports true until
        // it runs.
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
