/*
 * Maps the glossary dialog's views into a nine-slot array and accepts a GlossaryDialogFragment as
 * its one variable. No binding expression reads that variable, so setFragment only stores the
 * reference, and executeBindings just clears the flags that invalidateAll set.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class DialogFragmentGlossaryBindingImpl extends DialogFragmentGlossaryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 8 are found by id; slot 0 is the RelativeLayout root.
        sViewsWithIds.put(R.id.rl_container_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_add_wrong_close, 3);
        sViewsWithIds.put(R.id.edit_input_book_name, 4);
        sViewsWithIds.put(R.id.iv_add_subject_icon, 5);
        sViewsWithIds.put(R.id.view_pager_content, 6);
        sViewsWithIds.put(R.id.custom_indicator, 7);
        sViewsWithIds.put(R.id.tv_confirm, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public DialogFragmentGlossaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DialogFragmentGlossaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the superclass's parameter order: 7 the indicator, 4 the input, 5, 3
        // and 1, then 8 confirmText, 2 titleText and 6 the pager.
        super(bindingComponent, root, 0
            , (com.lantalix.wonderfulprinter.widget.CustomIndicator) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; no setter here uses a lower bit.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the fragment variable id. The value is cast without a check, so a wrong type
        // throws ClassCastException, and other ids return false.
        if (49 == variableId) {
            setFragment((com.lantalix.wonderfulprinter.ui.learnforeignlanguage.GlossaryDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only, with no dirty bit, no notifyPropertyChanged and no rebind, since
     * executeBindings never reads it.
     */
    public void setFragment(@Nullable com.lantalix.wonderfulprinter.ui.learnforeignlanguage.GlossaryDialogFragment Fragment) {
        this.fragment = Fragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags, ending the pending state that invalidateAll started.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
