/*
 * Finds the question camera screen's views and binds no data to them. The constraint layout root
 * fills slot 0 from its layout tag, and the eleven other views are found by id into slots 1 to 11.
 * The constructor then passes them to the base class, whose argument order does not follow slot
 * order. Each rebind only clears the single full-refresh bit.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentQuestionCameraBindingImpl extends FragmentQuestionCameraBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indices the constructor casts; a mismatch would give
        // the wrong view or a ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.camera_view, 1);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.guide_line_view, 2);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.img_cancel, 3);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.img_video, 4);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.tv_video_bubble, 5);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.img_light, 6);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.tv_history, 7);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.img_take, 8);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.tv_tip_vertical, 9);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.tv_tip_horizontal, 10);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.tv_album, 11);
    }

    public FragmentQuestionCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentQuestionCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slots are read out of sequence, for
        // example slot 6 for imgLight and slot 8 for imgTake.
        super(bindingComponent, root, 0
            , (com.otaliastudios.cameraview.CameraView) bindings[1]
            , (com.lantalix.wonderfulprinter.widget.CameraGuideLineView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // The base constructor assigns rootLayout, so its tag can only be cleared after super
        // returns.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; executeBindings clears it and sets no view.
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
