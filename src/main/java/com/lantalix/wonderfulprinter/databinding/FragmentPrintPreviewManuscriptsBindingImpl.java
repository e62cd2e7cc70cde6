/*
 * Turns an inflated manuscript preview layout into a binding. mapBindings collects the root and
 * six id-tagged views into a seven-slot array, the constructor casts slots 1 to 6 into the
 * parent's fields, and the root is kept separately. The binding logic is empty, so the dirty flag
 * only reports and schedules the initial rebind.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CustomViewPager;

public class FragmentPrintPreviewManuscriptsBindingImpl extends FragmentPrintPreviewManuscriptsBinding {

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

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.vp, 2);
        sViewsWithIds.put(R.id.check_box, 3);
        sViewsWithIds.put(R.id.tv_page_count, 4);
        sViewsWithIds.put(R.id.fl_container, 5);
        // The constructor casts slot 6 to FrameLayout, so the view with this id must be a
        // FrameLayout or a subclass of it.
        sViewsWithIds.put(R.id.print_setting_view_container, 6);
    }

    public FragmentPrintPreviewManuscriptsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentPrintPreviewManuscriptsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: the check box comes
        // from slot 3, the container from 5, the settings container from 6, the title bar from 1,
        // the page count from 4 and the pager from 2.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[3]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (CommonTitleBar) bindings[1]
            , (TextView) bindings[4]
            , (CustomViewPager) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be fetched from that view.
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
            // Zeroing the flags is all a rebind does, since no view state depends on a variable.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
