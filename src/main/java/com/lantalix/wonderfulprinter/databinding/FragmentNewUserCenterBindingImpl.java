/*
 * Maps this layout's views into an 11-slot array, passes eight of them to the parent's TextView
 * fields and keeps the root, container and shadow views as its own fields. There are no observed
 * fields and no included layouts. executeBindings only clears the dirty flags, so setting the view
 * model changes no view.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class FragmentNewUserCenterBindingImpl extends FragmentNewUserCenterBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other binding layouts.
        sIncludes = null;
        // Slots 3 to 10 are found by id; slots 0 to 2 are the tagged root, container and shadow
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_print_history, 3);
        sViewsWithIds.put(R.id.tv_my_material, 4);
        sViewsWithIds.put(R.id.tv_my_favorite, 5);
        sViewsWithIds.put(R.id.tv_my_message, 6);
        sViewsWithIds.put(R.id.tv_my_device, 7);
        sViewsWithIds.put(R.id.tv_use_tutorial, 8);
        sViewsWithIds.put(R.id.tv_feedback, 9);
        sViewsWithIds.put(R.id.tv_setting, 10);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final com.lihang.ShadowLayout shadowLayout;

    public FragmentNewUserCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentNewUserCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 reserves no observed fields, and onFieldChange returns false
        // for any input; the parent's eight TextView fields receive slots 3 to 10.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llContainer = (android.widget.LinearLayout) bindings[1];
        this.llContainer.setTag(null);
        this.shadowLayout = (com.lihang.ShadowLayout) bindings[2];
        this.shadowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 keeps hasPendingBindings true until the first executeBindings clears it.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 116 is the only variable accepted; any other id returns false without storing
        // anything.
        if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.fragment.UserCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: it sets no dirty bit and requests no rebind, and executeBindings
     * reads no variable.
     */
    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.fragment.UserCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Nothing is bound here; the pass only resets the flags so that hasPendingBindings reports
     * false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
}
