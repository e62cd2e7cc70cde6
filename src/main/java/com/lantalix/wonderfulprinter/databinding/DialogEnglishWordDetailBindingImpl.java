/*
 * Holds typed references to the views of a dialog layout with ids btn_print, btn_collect,
 * tv_content and btn_cancel under a RelativeLayout root, and has no bindable variables. The first
 * constructor has mapBindings walk the inflated tree into a five-slot array, and the second hands
 * those slots to the superclass and schedules a first pass. With nothing to bind, the dirty-flag
 * cycle only sets and clears one bit.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class DialogEnglishWordDetailBindingImpl extends DialogEnglishWordDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to its slot in the bindings array; slot 0 is the root, which needs no id
        // entry.
        sViewsWithIds.put(R.id.btn_print, 1);
        sViewsWithIds.put(R.id.btn_collect, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public DialogEnglishWordDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array for slots 0 to 4, one past the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogEnglishWordDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to the superclass's parameter order, not slot order: 4, 2 and 1 as image
        // views, then 3 as the text view. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Resets the tag the layout put on the root so mapBindings could find it.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variable has its own bit; the rebind request
                // schedules executeBindings.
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
        // Only clears the flags, so hasPendingBindings turns false; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
