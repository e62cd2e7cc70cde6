/*
 * Binds a layout that has only a ConstraintLayout root, with no includes and no views found by id,
 * so mapBindings fills a single slot. setVariable accepts one id, and setClickHandler just stores
 * the handler in mClickHandler. executeBindings touches no view and only clears mDirtyFlags. With
 * no child bindings or observed fields, onFieldChange always returns false.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentSystemMessageBindingImpl extends FragmentSystemMessageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no includes and no views found by id; mapBindings
        // then records only the root in slot 0.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSystemMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public FragmentSystemMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so there is nothing to watch and onFieldChange has no cases.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // 28 is the only accepted id, and any other id returns false.
        if (28 == variableId) {
            setClickHandler((com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(@Nullable com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener ClickHandler) {
        // Stores the value only: no dirty bit, no notifyPropertyChanged, no rebind request.
        this.mClickHandler = ClickHandler;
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x2 keeps hasPendingBindings true until executeBindings clears the flags.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag values
    public long mDirtyFlags = 0xffffffffffffffffL;
}
