/*
 * Binds the fans screen. The constructor maps four view slots, gives three to the base class and
 * keeps the no-data container itself. It observes the included no-data binding as local field 0.
 * This binding has no variables, so executeBindings only clears the flags and then runs the
 * included binding. invalidateAll, called last in the constructor, sets the full-rebind flag and
 * passes the invalidation on to the child.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FansFragmentBindingImpl extends FansFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 holds the root SmartRefreshLayout and slot 1 holds the no-data container. Slot 2
        // holds the binding of the view_no_data layout included in slot 1, and slot 3 holds the
        // RecyclerView found by id.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(1, new String[]{"view_no_data"}, new int[]{2}, new int[]{R.layout.view_no_data});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycle_view_fans, 3);
    }
    @NonNull
    public final FrameLayout noDataContainer;

    public FansFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public FansFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ViewNoDataBinding) bindings[2]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[0]
            );
        setContainedBinding(noDataBinding);
        // The container is kept only in this subclass, because the base class constructor does not
        // take it.
        this.noDataContainer = (FrameLayout) bindings[1];
        this.noDataContainer.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the no-data layout observes with the same lifecycle.
        this.noDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view of this layout reads a variable, so the only work is to clear the flags and
            // run the child's bindings.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(noDataBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind. The assignment also drops a pending 0x1, and the child is
            // invalidated in step with it.
            mDirtyFlags = 0x2L;
        }
        noDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoData((ViewNoDataBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNoData(ViewNoDataBinding NoData, int fieldId) {
        // Only field id 0 of the included binding sets 0x1 and returns true. Other ids are
        // ignored.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    // 0x1: no-data binding changed, 0x2: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
