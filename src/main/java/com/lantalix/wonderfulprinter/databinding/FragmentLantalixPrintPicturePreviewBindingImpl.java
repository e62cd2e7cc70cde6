/*
 * Connects the picture print preview layout to its abstract binding without binding any data. The
 * static table gives each named view a slot in the array that mapBindings returns, and the
 * three-argument constructor hands those slots to the superclass by position. With no variables
 * and no observed fields, the dirty flags track only a full invalidation, and executeBindings just
 * clears them.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class FragmentLantalixPrintPicturePreviewBindingImpl extends FragmentLantalixPrintPicturePreviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so there are no nested bindings to register or forward to.
        sIncludes = null;

        // Keys are view ids and values are slots in the bindings array; slot 0 is kept for the
        // root, so nine ids give the array size 10 used in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);

        sViewsWithIds.put(R.id.cl, 2);

        sViewsWithIds.put(R.id.sawtooth_top, 3);

        sViewsWithIds.put(R.id.image_view_preview, 4);

        sViewsWithIds.put(R.id.fence_view, 5);

        sViewsWithIds.put(R.id.sawtooth_bottom, 6);

        sViewsWithIds.put(R.id.view_mask_view, 7);

        sViewsWithIds.put(R.id.progress_bar_loading, 8);

        sViewsWithIds.put(R.id.print_setting_view, 9);

    }
    // views

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 with all bits set, so hasPendingBindings is true from construction;
     * invalidateAll then narrows it to the single 0x1 bit.
     */
    public long mDirtyFlags = -1;

    public FragmentLantalixPrintPicturePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the view tree once and returns the views in the slots that sIncludes
        // and sViewsWithIds assign.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentLantalixPrintPicturePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The casts must match the view types at each slot (2 is the content layout, 9 the print
        // setting view, 1 the title bar); a wrong slot fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.lantalix.wonderfulprinter.widget.FenceView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (com.lantalix.wonderfulprinter.widget.printsetting.PrintSettingView) bindings[9]
                , (android.widget.ProgressBar) bindings[8]
                , (com.lantalix.wonderfulprinter.widget.HSawtoothView) bindings[6]
                , (com.lantalix.wonderfulprinter.widget.HSawtoothView) bindings[3]
                , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[1]
                , (android.view.View) bindings[7]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings found the root by its tag, which is cleared now that the view is mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag this class has; requestRebind then schedules executeBindings.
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
            // No variable is stored: every id gets true, and the value is dropped.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, which makes hasPendingBindings return false
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
