/*
 * Builds the export screen binding from an inflated view tree. mapBindings walks root once and
 * fills an 11-slot array, where slot 0 is the LinearLayout root and slots 1 to 10 are the views
 * listed in sViewsWithIds. The second constructor casts each slot into the matching base-class
 * field. The layout binds no variables, so mDirtyFlags only records whether a rebind was requested
 * since the last executeBindings.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class FragmentExportWordBindingImpl extends FragmentExportWordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the bindings array. For example, btn_analyze
        // goes to slot 3, which the constructor casts to ShapeButton and passes as btnAnalyze.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_preview, 1);
        sViewsWithIds.put(R.id.btn_title, 2);
        sViewsWithIds.put(R.id.btn_analyze, 3);
        sViewsWithIds.put(R.id.rgp_layout, 4);
        sViewsWithIds.put(R.id.rbtn_analyze_end, 5);
        sViewsWithIds.put(R.id.rbtn_analyze_center, 6);
        sViewsWithIds.put(R.id.rgp_time, 7);
        sViewsWithIds.put(R.id.rbtn_time_order, 8);
        sViewsWithIds.put(R.id.rbtn_time_reverse, 9);
        sViewsWithIds.put(R.id.btn_export, 10);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass. The
     * constructor then replaces it with 1L through invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentExportWordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is one more than the highest slot used, 10 for btn_export. A view mapped to
        // slot 11 would require raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentExportWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeButton) bindings[3]
            , (android.widget.Button) bindings[10]
            , (com.hjq.shape.view.ShapeButton) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.hjq.shape.view.ShapeRadioButton) bindings[6]
            , (com.hjq.shape.view.ShapeRadioButton) bindings[5]
            , (com.hjq.shape.view.ShapeRadioButton) bindings[8]
            , (com.hjq.shape.view.ShapeRadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioGroup) bindings[7]
            );
        // Slot 0 is always the root view that mapBindings started from; its tag is cleared once it
        // has been found.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        // setRootTag attaches this binding to root so it can be looked up from the view later.
        setRootTag(root);
        // Sets the flag to 1L and requests the first rebind. With no expressions to apply, that
        // rebind only clears mDirtyFlags again.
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
