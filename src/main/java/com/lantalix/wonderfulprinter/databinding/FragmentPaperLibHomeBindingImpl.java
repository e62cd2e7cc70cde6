/*
 * Binds the paper library home screen. mapBindings fills four slots from the root view: the root
 * ConstraintLayout, the title bar, the area text and the drop-down menu. The last three go to the
 * superclass and the root is kept here. The dirty-flag word is set by invalidateAll and cleared by
 * executeBindings, with nothing else evaluated, and setViewModel only stores the model.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

public class FragmentPaperLibHomeBindingImpl extends FragmentPaperLibHomeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingHolder;
    @Nullable
    public static final SparseIntArray viewIdToIndex;
    static {
        bindingHolder = null;

        viewIdToIndex = new SparseIntArray();
        // Slots 1 to 3 are found by id; slot 0 has no entry and is read as the root layout.
        viewIdToIndex.put(R.id.title_bar, 1);
        viewIdToIndex.put(R.id.tvArea, 2);
        viewIdToIndex.put(R.id.dropDownMenu, 3);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPaperLibHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, matching the table and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, bindingHolder, viewIdToIndex));
    }
    public FragmentPaperLibHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.lantalix.wonderfulprinter.widget.DropDownMenu) bindings[3]
                , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the start value becomes 0x2 and the binding reports
        // pending work until the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No view depends on the model, so a pass only clears the flags under the lock.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.knowslib.paperlib.PaperLibHomeViewModel ViewModel) {

        // Stores the model without setting a dirty bit or requesting a rebind.
        this.viewModel = ViewModel;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 116 is accepted; other ids return false, and a model of another class throws
        // ClassCastException.
        if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.knowslib.paperlib.PaperLibHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
