/*
 * Wires up the language-learning preview binding. mapBindings scans the root and fills seven
 * slots, six of which are cast and passed to the parent, while slot 0 becomes the root, here a
 * RelativeLayout. With no bindable variables, the only state is a dirty flag that invalidateAll
 * sets and executeBindings clears.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.HybridWebView;
import com.lantalix.wonderfulprinter.widget.printsetting.PrintSettingView;

public class FragmentPrintPreviewLearnLanguageBindingImpl extends FragmentPrintPreviewLearnLanguageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    // state
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Slot numbers must match the casts in the constructor: slot 4 holds the web view id and
        // is cast to HybridWebView, and slot 5 is cast to a plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.scroll_view_content, 2);
        sViewsWithIds.put(R.id.content_block, 3);
        sViewsWithIds.put(R.id.common_web_view, 4);
        sViewsWithIds.put(R.id.view_mask_view, 5);
        sViewsWithIds.put(R.id.print_setting_view, 6);
    }

    public FragmentPrintPreviewLearnLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentPrintPreviewLearnLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed local field count is zero because no child binding or observable is
        // watched, and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (HybridWebView) bindings[4]
            , (LinearLayout) bindings[3]
            , (PrintSettingView) bindings[6]
            , (NestedScrollView) bindings[2]
            , (CommonTitleBar) bindings[1]
            , (View) bindings[5]
            );
        // Slot 0 is always the root, and casting it to RelativeLayout requires the layout's root
        // element to be one.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Accepts any variable id but stores nothing, because no variable affects these views.
        return true;
    }

}
