/*
 * Builds the document preview binding. mapBindings walks the root view and fills a seven-slot
 * array, slots 1 to 6 are cast and passed to the parent, and slot 0 is kept as the root layout. No
 * variables or expressions are bound, so the dirty flag only records whether a rebind is still
 * pending, and executeBindings just clears it.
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
import com.lantalix.wonderfulprinter.widget.printsetting.DocPrintSettingView;

public class FragmentPrintPreviewDocBindingImpl extends FragmentPrintPreviewDocBinding {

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

        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved
        // for the root, so ids start at 1; for example, the pager id lands in slot 2, which the
        // constructor casts to CustomViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.vp, 2);
        sViewsWithIds.put(R.id.check_box, 3);
        sViewsWithIds.put(R.id.tv_page_count, 4);
        sViewsWithIds.put(R.id.fl_container, 5);
        sViewsWithIds.put(R.id.print_setting_view, 6);
    }

    public FragmentPrintPreviewDocBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root plus the six id-mapped views, and sIncludes is null because
        // nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentPrintPreviewDocBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[3]
            , (FrameLayout) bindings[5]
            , (DocPrintSettingView) bindings[6]
            , (CommonTitleBar) bindings[1]
            , (TextView) bindings[4]
            , (CustomViewPager) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read on the root layout, leaving it free for other use.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings has run.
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
        return true;
    }

}
