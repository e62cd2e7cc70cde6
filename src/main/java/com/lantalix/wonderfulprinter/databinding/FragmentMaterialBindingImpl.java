/*
 * Binds the material list layout and shows or hides the empty view and the list based on
 * dataCount. setDataCount stores the value, raises dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings updates visibility whenever either bit is set, which
 * is mask 0x3, and treats a null count as 0.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;


public class FragmentMaterialBindingImpl extends FragmentMaterialBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the no-data container id at slot 3 and the refresh layout id at slot 4 of the
        // five-slot bindings array.
        sViewsWithIds.put(R.id.no_data_container, 3);
        sViewsWithIds.put(R.id.smart_refresh_layout, 4);
    }
    /**
     * Starts with every bit set so work counts as pending until the first bind clears the flags.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout noDataContainer;
    @NonNull
    public final RelativeLayout rootLayout;

    public FragmentMaterialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentMaterialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            );
        this.noDataContainer = (android.widget.FrameLayout) bindings[0];
        this.noDataContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int branchId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable) {
        boolean variableSet = true;
        // Only variable id 74 is accepted; other ids return false and leave dataCount unchanged.
        if (74 == variableId) {
            setDataCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null value is allowed, and executeBindings treats it as 0.
     */
    public void setDataCount(@Nullable Integer DataCount) {
        this.dataCount = DataCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer dataCount = this.dataCount;
        int dataCountInt0I0F = 0;
        boolean dataCountInt0Boolean = false;
        boolean dataCountIntCompareInt0Boolean = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox returns 0 for a null Integer, so a missing count never throws here.
            dataCountInt0I0F = ViewDataBinding.safeUnbox(dataCount);

                // Worked cases: 0 gives true for both the empty view and the list, because 0 >= 0;
                // 5 gives the empty view false and the list true; -1 gives false for both; null
                // acts like 0.
                dataCountInt0Boolean = (dataCountInt0I0F) == (0);
                dataCountIntCompareInt0Boolean = (dataCountInt0I0F) >= (0);
        }
        // Tests the same mask as the block above, so the booleans computed there are always fresh;
        // with neither bit set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.emptyView, dataCountInt0Boolean);
            bindingadapter.ViewBindingAdapter.setVisible(this.recyclerView, dataCountIntCompareInt0Boolean);
        }
    }
}
