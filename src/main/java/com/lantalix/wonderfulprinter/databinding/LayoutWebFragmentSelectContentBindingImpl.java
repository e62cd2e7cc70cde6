/*
 * Binds the select-content layout, which declares no variables. mapBindings fills a 5-slot array
 * in one pass over the view tree: slot 0 holds the root ConstraintLayout and slots 1–4 hold the
 * views whose ids are listed in sViewsWithIds. The second constructor passes those slots to the
 * superclass. After that the binding only tracks a one-bit dirty flag, which invalidateAll sets
 * and executeBindings clears.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class LayoutWebFragmentSelectContentBindingImpl extends LayoutWebFragmentSelectContentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_divide_line, 1);
        sViewsWithIds.put(R.id.image_view_close, 2);
        sViewsWithIds.put(R.id.text_view_total, 3);
        sViewsWithIds.put(R.id.text_view_current, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutWebFragmentSelectContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the highest slot in sViewsWithIds, 4, plus one for the array size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutWebFragmentSelectContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // text_view_current (slot 4) comes before text_view_total (slot 3) because the superclass
        // takes current before total.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 so every bit reads as dirty. The constructor's invalidateAll narrows it to 1
     * right away.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object value)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
