/*
 * Resolves the multi-picture layout into twenty-one slots in one walk of the view tree and wires
 * the included filter layout in as a child binding. The static tables decide which slot each view
 * lands in, and the second constructor casts those slots into the parent's fields. Invalidation,
 * pending-work checks and lifecycle owner changes are all forwarded to the included binding.
 * executeBindings sets no view properties of its own: it clears the flags and runs the child's
 * pending bindings.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.widget.BorderView;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

public class FragmentMultiPicBindingImpl extends FragmentMultiPicBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 21 slots hold the root at 0, the included filter at 1 and the nineteen id-mapped
        // views at 2 to 20; this must match the count passed to mapBindings below.
        sIncludes = new IncludedLayouts(21);
        // The include sits directly inside the view in slot 0, and its binding is stored in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_puzzle_filter"},
            new int[] {1},
            new int[] {R.layout.layout_puzzle_filter});
        // Each id maps to its slot. For example, R.id.block_bottom lands in slot 8, which the
        // constructor casts to ShadowLayout for blockBottom.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.ll_template, 3);
        sViewsWithIds.put(R.id.ll_container, 4);
        sViewsWithIds.put(R.id.scrollView_default, 5);
        sViewsWithIds.put(R.id.ll_default, 6);
        sViewsWithIds.put(R.id.border_view, 7);
        sViewsWithIds.put(R.id.block_bottom, 8);
        sViewsWithIds.put(R.id.ll_border, 9);
        sViewsWithIds.put(R.id.img_border, 10);
        sViewsWithIds.put(R.id.tv_border, 11);
        sViewsWithIds.put(R.id.rclv_template, 12);
        sViewsWithIds.put(R.id.ll_handle_pic, 13);
        sViewsWithIds.put(R.id.tv_replace, 14);
        sViewsWithIds.put(R.id.tv_filter, 15);
        sViewsWithIds.put(R.id.tv_h_mirror, 16);
        sViewsWithIds.put(R.id.tv_v_mirror, 17);
        sViewsWithIds.put(R.id.img_close_handle_pic, 18);
        sViewsWithIds.put(R.id.img_close_filter, 19);
        sViewsWithIds.put(R.id.show_tip_container, 20);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentMultiPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public FragmentMultiPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the number of observed local fields, and that one field is the included
        // binding, which onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (ShadowLayout) bindings[8]
            , (BorderView) bindings[7]
            , (LayoutPuzzleFilterBinding) bindings[1]
            , (ImageView) bindings[10]
            , (ImageView) bindings[19]
            , (ImageView) bindings[18]
            , (ConstraintLayout) bindings[9]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[12]
            , (ScrollView) bindings[5]
            , (TextView) bindings[20]
            , (CommonTitleBar) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            );
        this.setContainedBinding(this.layoutPuzzleFilter);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit set, so the first executeBindings also runs the child's
        // bindings.
        invalidateAll();
    }

    // 0x1: included filter layout changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutPuzzleFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, so any partial bits are replaced by the full-rebind
            // bit.
            mDirtyFlags = 2L;
        }
        this.layoutPuzzleFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work counts whether it is here or in the included binding. The child is
            // checked after this lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPuzzleFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist on this binding, so the id and value are ignored and every id returns
        // true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPuzzleFilter((LayoutPuzzleFilterBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutPuzzleFilter(LayoutPuzzleFilterBinding LayoutPuzzleFilter, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the child sets bit 0x1. Any other id leaves the flags alone and
            // returns false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the child runs, so a change that arrives during the child's
            // pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(layoutPuzzleFilter);
    }
}
