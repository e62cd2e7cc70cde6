/*
 * Creates the issue detail binding from a root view. mapBindings fills a five-slot array from the
 * id table, slots 1 to 4 go to the parent as typed views, and slot 0 becomes the root layout. With
 * no variables, the single dirty bit only tracks whether the first rebind is still pending, and
 * executeBindings resets it without touching any view.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CommonWebView;
import com.lantalix.wonderfulprinter.widget.CustomViewPager;
import com.lantalix.wonderfulprinter.widget.printsetting.PrintSettingView;

public class FragmentPrintPreviewIssueDeatilBindingImpl extends FragmentPrintPreviewIssueDeatilBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // state
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // These slot numbers decide which array indexes the constructor casts. For example, the
        // web view id goes to slot 2, which is cast to CommonWebView, so changing one side without
        // the other makes the casts fail.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.common_webview, 2);
        sViewsWithIds.put(R.id.vp, 3);
        sViewsWithIds.put(R.id.print_setting_view, 4);
    }

    public FragmentPrintPreviewIssueDeatilBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 holds the root and indexes 1 to 4 hold the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentPrintPreviewIssueDeatilBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommonWebView) bindings[2]
            , (PrintSettingView) bindings[4]
            , (CommonTitleBar) bindings[1]
            , (CustomViewPager) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start at -1 and are set to 1 by invalidateAll, so they stay non-zero until
            // executeBindings zeroes them.
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localizedFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
