/*
 * Finds two radio groups and their buttons through a ten-entry id table and passes them to the
 * base class in its name order. mapBindings fills an 11-slot array with the root LinearLayout at
 * slot 0. The constructor tags the root and marks the binding dirty. The dirty flag word, guarded
 * by the object's lock, is the only state shared by invalidateAll, executeBindings and
 * hasPendingBindings, and setVariable routes one id to the view model.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

public class FragmentCloseTimeBindingImpl extends FragmentCloseTimeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // group_choose takes slot 1 and its five buttons slots 2 to 6. rgp_l9s takes slot 7 and
        // its three buttons slots 8 to 10.
        sViewsWithIds.put(R.id.group_choose, 1);
        sViewsWithIds.put(R.id.rbtn_10, 2);
        sViewsWithIds.put(R.id.rbtn_30, 3);
        sViewsWithIds.put(R.id.rbtn_60, 4);
        sViewsWithIds.put(R.id.rbtn_180, 5);
        sViewsWithIds.put(R.id.rbtn_240, 6);
        sViewsWithIds.put(R.id.rgp_l9s, 7);
        sViewsWithIds.put(R.id.rbtn_l9s_5, 8);
        sViewsWithIds.put(R.id.rbtn_l9s_15, 9);
        sViewsWithIds.put(R.id.rbtn_l9s_30, 10);
    }
    // views

    @NonNull
    public final LinearLayout rootLayout;

    public FragmentCloseTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: ten ids plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentCloseTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are reordered to match the base constructor. For example, rbtn180 is the third
        // argument, but R.id.rbtn_180 sits at slot 5, so bindings[5] goes there. Likewise
        // rbtnL9s5, the ninth argument, comes from slot 8.
        super(bindingComponent, root, 0
                , (RadioGroup) bindings[1]
                , (RadioButton) bindings[2]
                , (RadioButton) bindings[5]
                , (RadioButton) bindings[6]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[4]
                , (RadioButton) bindings[9]
                , (RadioButton) bindings[10]
                , (RadioButton) bindings[8]
                , (RadioGroup) bindings[7]
        );
        // The layout's root must be a LinearLayout, or this cast throws.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Runs after every field is set; it marks the binding dirty and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so a rebind only clears the flags.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The all-ones start value is replaced by 0x2 in the constructor; any nonzero value
            // reports pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value keeps the binding pending until the scheduled rebind clears it; the
            // request is made outside the lock.
            dirtyFlags = 0x2L;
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
        // Only id 116 is accepted. A value of another type throws ClassCastException, null clears
        // the field, and any other id returns false.
        if (116 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        // Stores the reference only, with no dirty bit and no rebind request.
        this.viewModel = ViewModel;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
