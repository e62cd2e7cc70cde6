/*
 * Finds thirteen views of its layout through an id table and hands them to the base class, keeping
 * two container layouts for itself. mapBindings fills a 15-slot array: slots 2 to 14 come from the
 * id table, slot 0 is the root LinearLayout and slot 1 a ConstraintLayout that has no id entry.
 * The constructor clears both containers' tags, records the binding on the root and marks it
 * dirty. The lock-guarded dirty flag word is the only state shared by invalidateAll,
 * executeBindings and hasPendingBindings, and setVariable routes one id to the view model.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

public class FragmentConnectDeviceBindingImpl extends FragmentConnectDeviceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slots 0 and 1 hold the two layouts this subclass keeps; 13
        // ids plus those two give the 15 slots requested below.
        sViewsWithIds.put(R.id.block_connected, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.tv_scan_device, 4);
        sViewsWithIds.put(R.id.tv_has_connected, 5);
        sViewsWithIds.put(R.id.view_divider_second, 6);
        sViewsWithIds.put(R.id.tv_device_available, 7);
        sViewsWithIds.put(R.id.tv_search_question, 8);
        sViewsWithIds.put(R.id.tv_search_device, 9);
        sViewsWithIds.put(R.id.rclv_device, 10);
        sViewsWithIds.put(R.id.view_empty_bg, 11);
        sViewsWithIds.put(R.id.image_view_empty_device_icon, 12);
        sViewsWithIds.put(R.id.text_view_shop_desc, 13);
        sViewsWithIds.put(R.id.text_view_shop, 14);
    }
    // views

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Held only by this subclass and filled from slot 1.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    public FragmentConnectDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: thirteen ids plus slots 0 and 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentConnectDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast uses the slot from the table. For example, imgScanDevice, the ninth argument,
        // comes from slot 4, the slot of R.id.tv_scan_device, and imgSearchDevice from slot 9. The
        // shop labels are read from 14 then 13, the reverse of their slot order.
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (AppCompatImageView) bindings[12]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[10]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
                , (AppCompatImageView) bindings[9]
                , (TextView) bindings[8]
                , (View) bindings[6]
                , (View) bindings[11]
        );
        // The layout's root must be a LinearLayout, or this cast throws.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 has no entry in the id table, yet it is cast and has its tag cleared like the
        // root. It must hold a ConstraintLayout, or the cast throws, and an empty slot would make
        // setTag throw NullPointerException.
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Runs after both layouts and all views are assigned; it marks the binding dirty and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so a rebind only clears the flags.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The all-ones start value is replaced by 0x2 in the constructor; any set bit means
            // pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero, so the binding stays pending until the scheduled executeBindings clears it;
            // requestRebind runs outside the lock.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 116 is accepted. A value of another type throws ClassCastException, null clears
        // the field, and any other id returns false.
        if (116 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
