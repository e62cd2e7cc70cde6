/*
 * Maps the date layout into five slots and hands the four views found by id to the parent class.
 * It declares no variables and observes nothing, so rebinding only sets and clears its one dirty
 * bit.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.lantalix.beautifulprinter.R;

public class FragmentWrongIssueCustomDateBindingImpl extends FragmentWrongIssueCustomDateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Slot 0 is the root, and slots 1 to 4 hold the views with these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_prev_month, 1);
        sViewsWithIds.put(R.id.image_view_next_month, 2);
        sViewsWithIds.put(R.id.text_view_date, 3);
        sViewsWithIds.put(R.id.calendarView, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentWrongIssueCustomDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentWrongIssueCustomDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local observed fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (CalendarView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        // Slot 0, the root, is not passed to the parent, so it is kept here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Only clears the flag, because there are no expressions or includes to run.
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
                // 0x1 is the only flag and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id returns true without effect.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
