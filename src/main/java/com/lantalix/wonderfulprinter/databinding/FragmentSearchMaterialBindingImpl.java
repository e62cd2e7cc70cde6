/*
 * Finds the search-material screen's views by id and hands them to the base class. With no
 * variables and no observed fields, the binding only tracks whether a pass is pending:
 * invalidateAll sets mDirtyFlags to 0x1, and executeBindings simply clears it.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.widget.flowlayout.TagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentSearchMaterialBindingImpl extends FragmentSearchMaterialBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The starting -1 is replaced by 0x1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        // Every bound view is found by id in slots 1 to 12. Slot 0 is the root layout, so
        // mapBindings allocates 13 slots.
        sViewsWithIds.put(R.id.edt_search, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.rclv_search_result, 3);
        sViewsWithIds.put(R.id.smart_refresh_layout, 4);
        sViewsWithIds.put(R.id.rclv_material, 5);
        sViewsWithIds.put(R.id.ll_label, 6);
        sViewsWithIds.put(R.id.tv_hot_search, 7);
        sViewsWithIds.put(R.id.hot_label, 8);
        sViewsWithIds.put(R.id.rlv_history_label, 9);
        sViewsWithIds.put(R.id.img_clear, 10);
        sViewsWithIds.put(R.id.history_label, 11);
        sViewsWithIds.put(R.id.tv_empty, 12);
    }

    public FragmentSearchMaterialBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentSearchMaterialBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // 0 local fields, matching onFieldChange, which never reports a change.
        super(component, root, 0
            , (EditText) bindings[1]
            , (TagFlowLayout) bindings[11]
            , (TagFlowLayout) bindings[8]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[3]
            , (RelativeLayout) bindings[9]
            , (SmartRefreshLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root so it can be looked up from that view later.
        setRootTag(root);
        // Marks one pending pass, which changes no view.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
                return variableSet;
    }

}
