/*
 * Builds the font screen binding from a three-slot array filled by mapBindings: slot 0 is the
 * CardView root, slot 1 the LinearLayout and slot 2 the FontItemView. It accepts one variable, the
 * FontViewModel under id 116, which setViewModel stores in the base field. executeBindings applies
 * nothing to the views and only clears the dirty flag.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.fontshop.FontViewModel;

public class FragmentFontBindingImpl extends FragmentFontBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_font_container, 1);
        sViewsWithIds.put(R.id.font_view_font_shop, 2);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final CardView rootCard;

    public FragmentFontBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 for the root plus the two ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentFontBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (font_view_font_shop) becomes fontItemView and slot 1 (ll_font_container) becomes
        // rootLayout, matching the base constructor's order.
        super(bindingComponent, root, 0
            , (com.lantalix.wonderfulprinter.widget.FontItemView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The root CardView has no base-class field and is kept only here; its tag is cleared once
        // it has been found.
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        
        setRootTag(root);
        invalidateAll();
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
            // Bit 0x2 marks full invalidation. hasPendingBindings only checks whether any bit is
            // set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value for id 116 that is not a FontViewModel throws
        // ClassCastException from the cast.
        if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.fontshop.FontViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference; the views take nothing from it, because executeBindings reads no
     * variables.
     */
    public void setViewModel(@Nullable FontViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
