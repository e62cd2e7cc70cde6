/*
 * Connects the make-tag layout to FragmentMakeTagBinding: mapBindings fills an 11-slot array, the
 * constructor casts each slot into the superclass fields, and invalidateAll leaves one dirty bit
 * set. The layout has no bound expressions, so executeBindings only clears mDirtyFlags, and
 * setViewModel stores the one variable, the EditPaperViewModel under id 116.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

public class FragmentMakeTagBindingImpl extends FragmentMakeTagBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // touchRoot is slot 0 and so has no entry. The 10 ids take slots 1 to 10, giving an array of
        // size 11.
        sIncludes = null;
        // Each slot number here is the index the constructor reads, so changing a number means
        // changing the matching cast as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.ll_outer, 3);
        sViewsWithIds.put(R.id.linear_layout_container, 4);
        sViewsWithIds.put(R.id.image_view_theme_top, 5);
        sViewsWithIds.put(R.id.frame_layout_center_theme, 6);
        sViewsWithIds.put(R.id.frame_layout_content, 7);
        sViewsWithIds.put(R.id.edit_text, 8);
        sViewsWithIds.put(R.id.image_view_theme_bottom, 9);
        sViewsWithIds.put(R.id.img_clear, 10);
    }

    public FragmentMakeTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers the root at slot 0 up to the highest id slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentMakeTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. For example, slot 8 goes
        // first as etContent and slot 0 goes tenth as touchRoot.
        super(bindingComponent, root, 0
            , (com.lantalix.wonderfulprinter.widget.ItalicEditText) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.lantalix.wonderfulprinter.widget.SpringScrollView) bindings[2]
            );
        // The root is kept in the inherited touchRoot field, so this class declares no separate root
        // field.
        this.touchRoot.setTag(null);
        setRootTag(root);
        // Leaves flag 0x2 set, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class uses, since no setter here sets another.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 116 is accepted and other ids return false; a value that is not an
        // EditPaperViewModel fails the cast.
        if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.editpaper.EditPaperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.editpaper.EditPaperViewModel ViewModel) {
        // Stores the reference only; it sets no flag and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a count of 0 observed fields, so there is nothing to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
