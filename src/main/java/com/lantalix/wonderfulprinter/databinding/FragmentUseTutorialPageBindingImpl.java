/*
 * Binds a layout whose root slot holds the refresh container and which includes a nested
 * error-view binding. The nested binding is watched as local field 0, so a change it reports with
 * field id 0 sets flag 0x1 here. Invalidation, pending checks, the lifecycle owner and each bind
 * pass are all forwarded to the nested binding, which keeps both in step. Flag 0x2 marks a full
 * refresh.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lantalix.beautifulprinter.R;

public class FragmentUseTutorialPageBindingImpl extends FragmentUseTutorialPageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Uses four slots: the refresh container at 0, the FrameLayout at 1 that hosts the
        // include, the nested error view at 2, and the list at 3, which is found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"include_error_view"}, new int[]{2}, new int[]{R.layout.include_error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_view_tutorial, 3);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;

    public FragmentUseTutorialPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentUseTutorialPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single watched field that the nested error view uses.
        super(bindingComponent, root, 1
            , (com.lantalix.wonderfulprinter.databinding.IncludeErrorViewBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Registers the nested binding so that its changes reach onFieldChange.
        this.setContainedBinding(errorView);
        this.rootLayout = (android.widget.FrameLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also invalidates the nested binding, so both redraw on the next pass.
                dirtyFlags = 0x2L;
        }
        errorView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding or the nested one still has some.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Local field 0 is the nested error view; any other id is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorView((com.lantalix.wonderfulprinter.databinding.IncludeErrorViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets 0x1 and returns true; any other id returns false and leaves the mask
     * unchanged.
     */
    public final boolean onChangeErrorView(com.lantalix.wonderfulprinter.databinding.IncludeErrorViewBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Binds no views of its own. It clears the mask, then runs any pending bind in the nested
     * view.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(errorView);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorView
        flag 1 (0x2L): null
    flag mapping end*/
}
