/*
 * Supplies the twelve child views of this layout, each one found through sViewsWithIds, and keeps
 * the root FrameLayout in its own field. Slot numbers follow the id table rather than the base
 * constructor's parameter order, so the constructor reads slots 5, 1, 7, 3 and so on. No variables
 * exist, so the binding pass only clears mDirtyFlags.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class LayoutPrintWrongDetailNewBindingImpl extends LayoutPrintWrongDetailNewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Twelve views are found by id at indices 1 to 12. With the root at 0, mapBindings is
        // given 13.
        sViewsWithIds.put(R.id.h_sawtooth_view, 1);
        sViewsWithIds.put(R.id.v_sawtooth_view, 2);
        sViewsWithIds.put(R.id.hy_webview, 3);
        sViewsWithIds.put(R.id.view_mask_view, 4);
        sViewsWithIds.put(R.id.h_sawtooth_bottom_view, 5);
        sViewsWithIds.put(R.id.v_sawtooth_end_view, 6);
        sViewsWithIds.put(R.id.horizontal_split_view, 7);
        sViewsWithIds.put(R.id.progress_bar_loading, 8);
        sViewsWithIds.put(R.id.horizontal_mode_tip, 9);
        sViewsWithIds.put(R.id.horizontal_mode_indicator, 10);
        sViewsWithIds.put(R.id.origin_mode_tip, 11);
        sViewsWithIds.put(R.id.origin_mode_indicator, 12);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public LayoutPrintWrongDetailNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public LayoutPrintWrongDetailNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first parameter, hSawtoothBottomView, reads slot 5, which the table
        // gives to h_sawtooth_bottom_view. Moving an index puts a view in the wrong field, or
        // throws ClassCastException when the types differ.
        super(bindingComponent, root, 0
            , (com.lantalix.wonderfulprinter.widget.HSawtoothView) bindings[5]
            , (com.lantalix.wonderfulprinter.widget.HSawtoothView) bindings[1]
            , (com.lantalix.wonderfulprinter.widget.HorizontalFenceView) bindings[7]
            , (com.lantalix.wonderfulprinter.widget.HybridWebView) bindings[3]
            , (android.widget.ProgressBar) bindings[8]
            , (com.lantalix.wonderfulprinter.widget.VSawtoothView) bindings[6]
            , (com.lantalix.wonderfulprinter.widget.VSawtoothView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            );
        // Only the root was found by tag, so only its tag is cleared.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag bit the class has. It stays set until the next
                // executeBindings.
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
        // With nothing to bind, clearing the flags is all the pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rebind all
    flag mapping end*/
}
