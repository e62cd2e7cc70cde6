/*
 * Maps a two-slot layout into the table sheet's fields: the frame root at slot 0 and the
 * fragment_table container at slot 1. It binds no data. invalidateAll sets bit 0x1 and requests a
 * bind, and executeBindings only clears the flags, so hasPendingBindings is true just between
 * those two calls.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.lantalix.beautifulprinter.R;

public class LayoutEditPaperTableBindingImpl extends LayoutEditPaperTableBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The fragment container sits at slot 1. The root at slot 0 becomes bottomSheet.
        sViewsWithIds.put(R.id.fragment_table, 1);
    }

    public LayoutEditPaperTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The two slots cover the root and the one id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LayoutEditPaperTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (FragmentContainerView) bindings[1]
            );
        // Clears the root tag that located the view, before setRootTag records this binding on the
        // root.
        this.bottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the single flag, meaning a full refresh is pending.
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
        // Nothing is observed here, so no change marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written, so a bind consists only of resetting the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
}
