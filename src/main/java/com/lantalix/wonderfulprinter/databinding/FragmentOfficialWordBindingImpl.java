/*
 * Binds the word-list screen. It locates the root, the refresh layout and the RecyclerView from
 * the root view and hands the latter two to the superclass. It keeps a dirty-flag word that
 * invalidateAll sets and executeBindings clears. No view takes a value from the view model, so a
 * binding pass only clears the flags, and setViewModel just stores the model.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

/**
 * 海外单词
 */
public class FragmentOfficialWordBindingImpl extends FragmentOfficialWordBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingHolder;
    @Nullable
    public static final SparseIntArray viewIdToIndex;
    static {
        bindingHolder = null;

        viewIdToIndex = new SparseIntArray();
        // Slot 0 has no entry here; the constructor reads it as the root layout.
        viewIdToIndex.put(R.id.smart_refresh_layout, 1);
        viewIdToIndex.put(R.id.recycle_view_word, 2);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentOfficialWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the refresh layout and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, bindingHolder, viewIdToIndex));
    }
    public FragmentOfficialWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs before this body, so the start value becomes 0x2, and
        // hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock is all a pass does, since no view in this layout depends on the
        // model.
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

    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.learnforeignlanguage.OfficialWordViewModel ViewModel) {

        // Sets no dirty bit and requests no rebind, because no view reads the model.
        this.viewModel = ViewModel;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 116 is accepted; other ids return false. A value of another class throws
        // ClassCastException.
        if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.learnforeignlanguage.OfficialWordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
