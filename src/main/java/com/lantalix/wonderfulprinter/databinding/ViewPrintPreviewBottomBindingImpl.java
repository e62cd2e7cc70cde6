/*
 * Finds the print-preview bottom bar's views by id in a single-root layout and passes seven of
 * them to the parent, which fills the extra names from them. No variables exist, so the binding
 * methods only set and clear one dirty flag and executeBindings does no view work.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class ViewPrintPreviewBottomBindingImpl extends ViewPrintPreviewBottomBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root layout.
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.iv_lantalix, 2);
        sViewsWithIds.put(R.id.tv_tag_note, 3);
        sViewsWithIds.put(R.id.iv_bottom_show, 4);
        sViewsWithIds.put(R.id.tv_bottom_note, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }

    public ViewPrintPreviewBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ViewPrintPreviewBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its slot, for example btn_confirm is slot 6 and becomes btnConfirm,
        // and through the parent also btnPrint.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (View) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    public long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Every id returns true even though nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, so hasPendingBindings turns false after a pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
