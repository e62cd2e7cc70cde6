/*
 * Binds the scan picture filter panel, whose RelativeLayout root holds two labels, three plain
 * views and a RecyclerView. mapBindings fills a seven-slot array from six ids plus the root, and
 * the long constructor casts the slots into the parent fields in parameter order. No data is
 * bound: invalidateAll sets a single dirty bit and schedules a pass, and executeBindings only
 * clears it.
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

public class LayoutScanPictureFilterBindingImpl extends LayoutScanPictureFilterBinding  {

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

    public LayoutScanPictureFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are the root plus the six ids, so a new id needs this count raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutScanPictureFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (text_view_graphic_line) becomes graphicFilterIndicator and slot 3
        // (view_filter_line) becomes filterLine, following the parent's parameter order.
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
        // Stores this binding on the root view so the library can look it up from that view.
        setRootTag(root);
        // Replaces the initial -1 with 0x1 and schedules the pass that resets it to 0.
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
