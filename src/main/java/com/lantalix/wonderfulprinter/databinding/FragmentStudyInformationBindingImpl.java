/*
 * Binds a layout whose root LinearLayout holds a FrameLayout with an included error view, plus a
 * title bar, a refresh layout and a RecyclerView found by id. The short constructor maps the view
 * tree into six slots using sIncludes and sViewsWithIds. The long constructor passes those slots
 * to the superclass by index. No variables are bound, so the only state is mDirtyFlags:
 * invalidateAll seeds it, executeBindings clears it, and a change in errorView sets bit 0x1
 * through onFieldChange. Lifecycle owner, pending checks, invalidation and execution are each
 * forwarded to errorView.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lantalix.beautifulprinter.R;

public class FragmentStudyInformationBindingImpl extends FragmentStudyInformationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots are used: 0 is the root, 1 the FrameLayout, 2 the included error view and 3 to
        // 5 the views found by id. setIncludes on slot 1 places include_error_view inside the view
        // at index 1 and stores its binding at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"include_error_view"}, new int[]{2}, new int[]{R.layout.include_error_view});
        // Views with an id but no expressions get fixed indexes 3, 4 and 5, so the constructor can
        // read them from bindings[].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.smart_refresh_layout, 4);
        sViewsWithIds.put(R.id.recycle_view_study_info, 5);
    }
    // views
    @NonNull
    public  final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;

    public FragmentStudyInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentStudyInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the one observed child is errorView, which onFieldChange
        // sees as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.lantalix.wonderfulprinter.databinding.IncludeErrorViewBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[3]
            );
        // Registers errorView as a child binding, so its pending work is run from this binding.
        setContainedBinding(this.errorView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find bound views;
        // setRootTag then tags root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the invalidation bit and schedules the first rebind, so views are bound without any
        // setter being called.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Every variable id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing of its own to bind, so it clears the flags and runs errorView's
            // bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either its own flags or the included binding still have work.
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x2, the null entry in the mapping below, and then
            // invalidates the child too.
            mDirtyFlags = 0x2L;
        }
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onErrorViewChanged((com.lantalix.wonderfulprinter.databinding.IncludeErrorViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the errorView binding changed as a whole: it sets bit 0x1 and returns true,
     * and any other field id returns false.
     */
    public final boolean onErrorViewChanged(com.lantalix.wonderfulprinter.databinding.IncludeErrorViewBinding ErrorView, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }

    // dirty flag values
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorView
        flag 1 (0x2L): null
    flag mapping end*/
}
