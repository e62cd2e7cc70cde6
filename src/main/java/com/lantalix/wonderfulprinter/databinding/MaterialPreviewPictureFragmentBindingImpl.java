/*
 * Binds the material preview picture fragment layout and accepts a
 * MaterialPreviewPictureViewModel, but updates no views from it. mapBindings collects nine views
 * into a 9-slot array: the root FrameLayout in slot 0 and slots 1–8 from sViewsWithIds. The second
 * constructor passes them to the superclass. The only variable, id 116, goes through setVariable
 * to setViewModel, which just stores it. The dirty flag is touched only by invalidateAll and
 * executeBindings.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.MaterialPreviewPictureViewModel;
import com.lantalix.wonderfulprinter.widget.CustomViewPager;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;

public class MaterialPreviewPictureFragmentBindingImpl extends MaterialPreviewPictureFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_horizontal_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.image_view_back, 3);
        sViewsWithIds.put(R.id.text_view_index, 4);
        sViewsWithIds.put(R.id.image_view_print, 5);
        sViewsWithIds.put(R.id.image_view_download, 6);
        sViewsWithIds.put(R.id.image_view_collection, 7);
        sViewsWithIds.put(R.id.image_view_insert, 8);
    }

    public MaterialPreviewPictureFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the highest slot in sViewsWithIds, 8, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MaterialPreviewPictureFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go in superclass parameter order, so smart_horizontal_layout from slot 1 lands
        // in smartRefreshLayout and the root slot 0 lands in rootFrameLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
            , (FrameLayout) bindings[0]
            , (SmartRefreshHorizontal) bindings[1]
            , (TextView) bindings[4]
            , (CustomViewPager) bindings[2]
            );
        this.rootFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the 0x2 bit is ever set in this class. hasPendingBindings reports any nonzero
            // value, and executeBindings resets it to 0.
            mDirtyFlags = 2L;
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
        boolean variableSet = true;
        // Any id other than 116 returns false without storing anything.
        if (116 == variableId) {
            setViewModel((MaterialPreviewPictureViewModel) value);
        }
        else {
            variableSet = false;
        }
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
    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.newmaterialsquare.MaterialPreviewPictureViewModel ViewModel) {
        // Only the field is written: no dirty bit, property notification or rebind request
        // follows.
        this.viewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
