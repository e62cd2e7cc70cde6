/*
 * Binds the paper detail screen. It locates the root, the title bar and the web view, passes the
 * latter two to the superclass, and keeps a dirty-flag word. invalidateAll sets that word and
 * requests a rebind; executeBindings only clears it, since no view reads the model. setViewModel
 * stores the model without scheduling any work.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

public class FragmentPaperDetailBindingImpl extends FragmentPaperDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingHolder;
    @Nullable
    public static final SparseIntArray viewIdToIndex;
    static {
        bindingHolder = null;

        viewIdToIndex = new SparseIntArray();
        // Slot 0 has no entry here and is read in the constructor as the root ConstraintLayout.
        viewIdToIndex.put(R.id.title_bar, 1);
        viewIdToIndex.put(R.id.common_webview, 2);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPaperDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the title bar and the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, bindingHolder, viewIdToIndex));
    }
    public FragmentPaperDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.lantalix.wonderfulprinter.widget.CommonWebView) bindings[2]
                , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[1]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this replaces the all-ones start value with
        // 0x2, and hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // A pass has no expressions to evaluate, so clearing the flags under the lock is all it
        // does.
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

    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.foundation.base.BaseViewModel ViewModel) {

        // Only stores the model; no bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 116 is accepted; a model of another class throws ClassCastException from the
        // cast.
        if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.foundation.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
