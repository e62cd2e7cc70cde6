/*
 * Binds the scan picture edit panel, whose RelativeLayout root holds three TextViews, four plain
 * views and a CustomSeekBar. mapBindings fills a nine-slot array from the id table. The long
 * constructor casts the slots into the parent fields in parameter order, then invalidateAll marks
 * the binding dirty and schedules a rebind. executeBindings only resets mDirtyFlags to 0, since
 * nothing is bound to data.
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

public class LayoutScanPictureEditBindingImpl extends LayoutScanPictureEditBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_view_brightness, 1);
        sViewsWithIds.put(R.id.text_view_contrast, 2);
        sViewsWithIds.put(R.id.text_view_sharpen, 3);
        sViewsWithIds.put(R.id.view_edit_line, 4);
        sViewsWithIds.put(R.id.text_view_brightness_line, 5);
        sViewsWithIds.put(R.id.text_view_contrast_line, 6);
        sViewsWithIds.put(R.id.text_view_sharpen_line, 7);
        sViewsWithIds.put(R.id.picture_process_seekbar, 8);
    }
    // Non-zero while a rebind is pending.
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;

    public LayoutScanPictureEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are the root at 0 plus the eight ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutScanPictureEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: slot 8 goes first as
        // seekBar, slot 5 (text_view_brightness_line) becomes brightnessIndicator, and slot 4
        // (view_edit_line) goes last as editLine.
        super(bindingComponent, root, 0
            , (com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping so the tag is free for other use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and schedules the pass that clears them.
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
