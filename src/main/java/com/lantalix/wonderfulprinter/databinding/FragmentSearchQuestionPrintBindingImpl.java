/*
 * Maps the print layout's views into the parent's fields and keeps its RelativeLayout root
 * separately in rootLayout. mapBindings fills a 7-slot array: slot 0 is the root and slots 1 to 6
 * come from the id table. invalidateAll sets the dirty flag, and executeBindings clears it without
 * updating any view.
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

public class FragmentSearchQuestionPrintBindingImpl extends FragmentSearchQuestionPrintBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.top_sawtooth_view, 2);
        sViewsWithIds.put(R.id.ll_container, 3);
        // R.id.view_mask_view fills slot 4, which the constructor passes on as viewMask.
        sViewsWithIds.put(R.id.view_mask_view, 4);
        sViewsWithIds.put(R.id.bottom_sawtooth_view, 5);
        sViewsWithIds.put(R.id.print_setting_view, 6);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public FragmentSearchQuestionPrintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus the six ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentSearchQuestionPrintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lantalix.wonderfulprinter.widget.HSawtoothView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.lantalix.wonderfulprinter.widget.printsetting.PrintSettingView) bindings[6]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[1]
            , (com.lantalix.wonderfulprinter.widget.HSawtoothView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after mDirtyFlags has been initialized to all ones and sets it to 0x1, leaving one
        // rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        // Reports true for every id and value but stores nothing, because this binding has no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the local field count passed to super is 0 and so nothing is
        // observed.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
