/*
 * Binds the document search layout. Three ids map to slots 1 to 3, the root LinearLayout takes
 * slot 0, and the constructor passes those views to the base class. Variable id 116 sets the
 * SearchDocViewModel, which is stored without marking anything dirty. executeBindings only clears
 * the flags, so the binding never writes to its views.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.printdocument.SearchDocViewModel;
import com.lantalix.wonderfulprinter.widget.SearchEditText;

public class FragmentDocSearchBindingImpl extends FragmentDocSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The slot numbers here are the array indexes the constructor casts below; there are four
        // slots in all, counting the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_search, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.rlv_seach_result, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentDocSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentDocSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: the slot 1 edit text, then the slot 3
        // list, then the slot 2 cancel text.
        super(bindingComponent, root, 0
                , (SearchEditText) bindings[1]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 116 is accepted. A value that is not a SearchDocViewModel throws
        // ClassCastException.
        if (116 == variableId) {
            setViewModel((SearchDocViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model only; no dirty bit is set and no rebind follows.
     */
    public void setViewModel(@Nullable SearchDocViewModel ViewModel) {
        this.viewModel = ViewModel;
    }


    /**
     * Zero observed fields were passed to the base constructor, so this always returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags so hasPendingBindings reports false; no view is written.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
