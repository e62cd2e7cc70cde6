/*
 * Binds the web-fragment collection layout, which has no layout variables or expressions. The
 * two-argument constructor has mapBindings walk the inflated tree once and fill an 11-slot array.
 * Slot 0 is the root ConstraintLayout and slots 1–10 are the views keyed in sViewsWithIds. The
 * three-argument constructor hands those views to the superclass fields. After that the only state
 * is mDirtyFlags, which invalidateAll sets and executeBindings clears without touching any view.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;

public class LayoutWebFragmentCollectionBindingImpl extends LayoutWebFragmentCollectionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the view's slot in the bindings array. Slot 0 is reserved for the root, so
        // the largest slot, 10, plus one gives the 11 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top_line, 1);
        sViewsWithIds.put(R.id.image_view_close, 2);
        sViewsWithIds.put(R.id.button_save, 3);
        sViewsWithIds.put(R.id.text_view_title, 4);
        sViewsWithIds.put(R.id.view_edit_bg, 5);
        sViewsWithIds.put(R.id.edit_text_name, 6);
        sViewsWithIds.put(R.id.text_view_count, 7);
        sViewsWithIds.put(R.id.view_second_line, 8);
        sViewsWithIds.put(R.id.recycler_view_groups, 9);
        sViewsWithIds.put(R.id.progress_bar_loading, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutWebFragmentCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public LayoutWebFragmentCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: button_save sits in
        // slot 3 but is the first view argument. The 0 is the count of observed fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (AppCompatEditText) bindings[6]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[10]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (View) bindings[5]
            , (View) bindings[8]
            , (View) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll then sets the dirty flag
        // and requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object value)  {
        // No variables exist, so nothing is stored for any id, yet true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
