/*
 * Builds the picture-selection binding from an inflated view tree. mapBindings collects the root
 * and fourteen id-tagged views into a 15-slot array, and the second constructor casts those slots
 * into the superclass fields. The layout observes nothing, and executeBindings only clears the
 * dirty flags. So after construction the only work is one empty binding pass.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.widget.MaxHeightRecyclerView;

public class FragmentEditPaperSelectPictureBindingImpl extends FragmentEditPaperSelectPictureBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is left for the root and these ids take slots 1 to 14, which is why mapBindings
        // is asked for 15 slots.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.image_view_back, 2);
        sViewsWithIds.put(R.id.text_view_title, 3);
        sViewsWithIds.put(R.id.image_view_arrow, 4);
        sViewsWithIds.put(R.id.recycle_view_picture, 5);
        sViewsWithIds.put(R.id.bottom_container, 6);
        sViewsWithIds.put(R.id.view_line_bottom, 7);
        sViewsWithIds.put(R.id.text_view_select_count, 8);
        sViewsWithIds.put(R.id.recycle_view_selete_pictures, 9);
        sViewsWithIds.put(R.id.text_view_confirm, 10);
        sViewsWithIds.put(R.id.photo_folder_block, 11);
        sViewsWithIds.put(R.id.view_hide_folder, 12);
        sViewsWithIds.put(R.id.recycle_view_photo_folder, 13);
        sViewsWithIds.put(R.id.view_hide_folder_two, 14);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentEditPaperSelectPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentEditPaperSelectPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are listed in the superclass's parameter order, not slot order. For example,
        // bottomContainer is slot 6, arrowImage slot 4, backImage slot 2 and the folder recycler
        // slot 13. An edit to the id table needs the matching index changed here, or a view lands
        // in the wrong field or fails its cast.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[11]
            , (MaxHeightRecyclerView) bindings[13]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (View) bindings[12]
            , (View) bindings[14]
            , (View) bindings[7]
            );
        // The root must be a LinearLayout or this cast throws. Its tag is cleared after mapping,
        // and setRootTag links the root back to this binding.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Overwritten with 0x1 by the constructor's invalidateAll, so a pass is pending right after
     * construction.
     */
    public long dirtyFlags = -1L;
    @Override
    public void executeBindings() {
        synchronized (this) {
                // Clearing to 0 is the whole pass. After it runs, hasPendingBindings returns false
                // until invalidateAll is called again.
                dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
