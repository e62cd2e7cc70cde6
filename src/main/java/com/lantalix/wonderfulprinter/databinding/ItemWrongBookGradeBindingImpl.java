/*
 * Binds a grade list item from two strings. setDate and setGrade store their values, set dirty
 * bits under the lock, announce the change and request a rebind. executeBindings then copies the
 * dirty strings into textViewCount and textViewGrade. The constructor fills four slots with
 * mapBindings, clears the tags of the bound views and calls invalidateAll, so the first pass fills
 * both texts. setSelected only stores its value.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemWrongBookGradeBindingImpl extends ItemWrongBookGradeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the selector image is found by view id, in slot 3; the layout, grade text and count
        // text come from binding tags in slots 0, 1 and 2.
        sViewsWithIds.put(R.id.image_view_selector, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    // 0x1: date changed, 0x4: grade changed, 0x8: rebind everything
    public long mDirtyFlags = -1L;
    public ItemWrongBookGradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemWrongBookGradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.textViewCount.setTag(null);
        this.textViewGrade.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // IDs 38 and 78 are the ones setDate and setGrade pass to notifyPropertyChanged; 115
        // reaches setSelected. Any other ID returns false.
        if (38 == variableId) {
            setDate((String) variable);
        }
        else if (115 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (78 == variableId) {
            setGrade((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDate(@Nullable String Date) {
        this.date = Date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
    }
    @Override
    public void setGrade(@Nullable String Grade) {
        this.grade = Grade;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared inside the lock, a setter that runs during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String date = this.date;
        java.lang.String grade = this.grade;
        // The date goes to textViewCount. Mask 0x9 is the date bit plus rebind-everything, and 0xc
        // is the grade bit plus rebind-everything. After setGrade alone the flags are 0x4, so 0x4
        // & 0x9 is 0 and only textViewGrade is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
                TextViewBindingAdapter.setText(this.textViewCount, date);
            }
        if ((dirtyFlags & 0xcL) != 0) {
                TextViewBindingAdapter.setText(this.textViewGrade, grade);
            }
    }
}
