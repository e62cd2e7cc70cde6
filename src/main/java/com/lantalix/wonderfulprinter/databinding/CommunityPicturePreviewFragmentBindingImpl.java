/*
 * Binds the picture preview layout to CommunityPicturePreviewFragmentBinding. mapBindings fills
 * nine slots: the FrameLayout root in slot 0 and the eight id'd views in slots 1 through 8. The
 * second constructor reorders them into the base constructor's parameter list. A view model can be
 * set by variable id, but no view reads it, so executeBindings only clears the dirty flag.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.community.CommunityPicturePreviewViewModel;

public class CommunityPicturePreviewFragmentBindingImpl extends CommunityPicturePreviewFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.image_view_back, 2);
        sViewsWithIds.put(R.id.text_view_index, 3);
        sViewsWithIds.put(R.id.image_view_print, 4);
        // Slot numbers follow this table, not the field order: slot 4 (image_view_print) becomes
        // textViewPrint, and slot 5 (img_print_for_oversea) becomes imageViewPrintOverseas.
        sViewsWithIds.put(R.id.img_print_for_oversea, 5);
        sViewsWithIds.put(R.id.image_view_download, 6);
        sViewsWithIds.put(R.id.image_view_collection, 7);
        sViewsWithIds.put(R.id.image_view_insert, 8);
    }
    @NonNull
    public final android.widget.FrameLayout frameLayoutRoot;

    public long mDirtyFlags = -1;

    public CommunityPicturePreviewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CommunityPicturePreviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An example of the reordering: imageViewBack is the first base parameter but comes from
        // slot 2, while viewPager is the last parameter and comes from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.lantalix.wonderfulprinter.widget.CustomViewPager) bindings[1]
            );
        this.frameLayoutRoot = (android.widget.FrameLayout) bindings[0];
        this.frameLayoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll uses bit 0x2 here; any nonzero value counts as pending.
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
        // Only id 116 is accepted and routed to setViewModel; any other id returns false.
        if (116 == variableId) {
            setViewModel((CommunityPicturePreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CommunityPicturePreviewViewModel viewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is scheduled.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
