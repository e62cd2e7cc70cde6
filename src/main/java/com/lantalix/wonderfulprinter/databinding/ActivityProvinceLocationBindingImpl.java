/*
 * Maps a ConstraintLayout containing a top bar and a RecyclerView into typed fields. mapBindings
 * finds both views by id into a three-slot array, the second constructor casts them (recycler
 * first, as the superclass expects), and then it invalidates. dirtyFlags alone signals whether
 * executeBindings still has to run.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

public class ActivityProvinceLocationBindingImpl extends ActivityProvinceLocationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The top bar takes slot 1 and the recycler view slot 2. Slot 0 is the root.
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1 and becomes 1 in the constructor's invalidateAll. Only zero counts as clean.
     */
    public long dirtyFlags = -1;

    public ActivityProvinceLocationBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        // Three slots: the root and the two id views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityProvinceLocationBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The superclass takes recyclerView before topBar, so slot 2 is passed ahead of slot 1.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (CommonTitleBar) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No variable-driven expressions exist, so the pass just marks the binding clean
                // under the lock.
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single flag suffices because no variable has its own bit. Any nonzero value makes
            // hasPendingBindings return true.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }    



    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public boolean setVariable(
        int variableId,
        @Nullable Object variable) {
        
        return true;
    }

}
