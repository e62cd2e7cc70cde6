/*
 * Supplies the concrete binding for the list row: it locates the row's seven views and does no
 * data binding. invalidateAll sets one dirty bit and requests a rebind, and executeBindings only
 * clears that bit. As a result, hasPendingBindings turns false after the first pass, and the pass
 * changes nothing on screen.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

public class ItemManuscriptListBindingImpl extends ItemManuscriptListBinding   {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The six child views are found by id into slots 1 to 6. Slot 0 is the root, which
        // mapBindings takes from its tag.
        sViewsWithIds.put(R.id.preview_container, 1);
        sViewsWithIds.put(R.id.image_view_preview, 2);
        sViewsWithIds.put(R.id.text_view_title_name, 3);
        sViewsWithIds.put(R.id.text_view_create_time, 4);
        sViewsWithIds.put(R.id.image_view_change_name, 5);
        sViewsWithIds.put(R.id.select_view, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ItemManuscriptListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The slot-to-field mapping must agree with the table above. For example, slot 5 holds
     * image_view_change_name and is passed first, as imageViewChangeName.
     */
    public ItemManuscriptListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.lantalix.wonderfulprinter.widget.CustomRoundAngleImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    /**
     * This class has no variables, so nothing is stored and every id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
