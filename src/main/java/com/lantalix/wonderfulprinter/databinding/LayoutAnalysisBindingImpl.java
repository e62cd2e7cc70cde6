/*
 * Finds the analysis panel's views in a twelve-slot array and hands them to the parent
 * constructor; slot 0, the root linear layout, is kept here as rootLayout. There are no variables
 * and no observed fields. The dirty flags therefore only record whether a full refresh is pending,
 * and executeBindings just clears them.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.widget.ProgressView;

public class LayoutAnalysisBindingImpl extends LayoutAnalysisBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id takes one slot from 1 to 11: row one uses slots 3 to 5, row two 6 to 8, and row
        // three 9 to 11.
        sViewsWithIds.put(R.id.tv_analysis_title, 1);
        sViewsWithIds.put(R.id.img_help, 2);
        sViewsWithIds.put(R.id.ll_analysis_one, 3);
        sViewsWithIds.put(R.id.progress_view_one, 4);
        sViewsWithIds.put(R.id.tv_level_name_one, 5);
        sViewsWithIds.put(R.id.ll_analysis_two, 6);
        sViewsWithIds.put(R.id.progress_view_two, 7);
        sViewsWithIds.put(R.id.tv_level_name_two, 8);
        sViewsWithIds.put(R.id.ll_analysis_three, 9);
        sViewsWithIds.put(R.id.progress_view_three, 10);
        sViewsWithIds.put(R.id.tv_level_name_three, 11);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public LayoutAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 covers the root at slot 0 plus the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public LayoutAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow parameter order, so the slot indices jump. For example, llAnalysisThree
        // is slot 9, while llAnalysisTwo, the next parameter, is slot 6.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[6]
            , (ProgressView) bindings[4]
            , (ProgressView) bindings[10]
            , (ProgressView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings relied on to find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, and it marks a full refresh.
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
    public boolean onFieldChange(int localiFieldId, Object object, int fieldId) {
        // Nothing is observed here, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step. No view is written, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
}
