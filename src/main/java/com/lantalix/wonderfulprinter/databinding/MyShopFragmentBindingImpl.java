/*
 * Binding for the shop fragment layout. The static id table tells mapBindings to place the title
 * bar and the refresh layout in slots of a three-view array, with the root in slot 0. The array
 * constructor casts each slot into the superclass fields. The layout holds no expressions, so the
 * dirty flag only tracks whether a rebind is pending. setVariable accepts the view model id but
 * the setter keeps nothing.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.fontshop.MyShopViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.databinding.DataBindingComponent;

public class MyShopFragmentBindingImpl extends MyShopFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The title bar is slot 1 and the refresh layout is slot 2. Because the superclass
        // constructor lists the refresh layout first, the constructor passes bindings[2] before
        // bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.smart_refresh_layout, 2);
    }

    public MyShopFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 is the root plus the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MyShopFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (SmartRefreshLayout) bindings[2]
            , (CommonTitleBar) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough, because hasPendingBindings only compares the flag
                // with 0.
                mDirtyFlags = 2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 116 returns false, so the caller learns that the variable was not
        // taken.
        if (116 == variableId) {
            setViewModel((MyShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyShopViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
