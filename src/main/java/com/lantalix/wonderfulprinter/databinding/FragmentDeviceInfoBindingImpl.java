/*
 * Binds the device-info fragment layout. A static id table tells mapBindings which of the 18 slots
 * each view fills. The constructor passes those views to the base class, tags the root and marks
 * everything dirty. The only variable accepted, id 116, is a BaseViewModel that is stored but not
 * read here, so executeBindings has no view to update and only clears the flags.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.DeviceInfoItem;

public class FragmentDeviceInfoBindingImpl extends FragmentDeviceInfoBinding  {

    /**
     * No included layouts, so mapBindings receives null for the includes table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. Slot 0 is the root
        // ConstraintLayout, so the numbers start at 1 and mapBindings is asked for 18 slots: the
        // root plus these 17 ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.view_top, 2);
        sViewsWithIds.put(R.id.image_view_product_picture, 3);
        sViewsWithIds.put(R.id.item_device_color, 4);
        sViewsWithIds.put(R.id.item_device_name, 5);
        sViewsWithIds.put(R.id.item_close_time, 6);
        sViewsWithIds.put(R.id.item_battery, 7);
        sViewsWithIds.put(R.id.item_print_check_self, 8);
        sViewsWithIds.put(R.id.item_ribbon, 9);
        sViewsWithIds.put(R.id.item_printer_version, 10);
        sViewsWithIds.put(R.id.text_view_firmware_version, 11);
        sViewsWithIds.put(R.id.text_view_version, 12);
        sViewsWithIds.put(R.id.item_printer_bt, 13);
        sViewsWithIds.put(R.id.item_mac, 14);
        sViewsWithIds.put(R.id.image_view_device, 15);
        sViewsWithIds.put(R.id.progress_bar_loading, 16);
        sViewsWithIds.put(R.id.text_view_disconnect, 17);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending from creation. The constructor's
     * invalidateAll then replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;
    public FragmentDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FragmentDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not the slot numbers, so slot 15 is
        // passed first and slot 3 second. A view of another type in a slot fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[15]
            , (ImageView) bindings[3]
            , (DeviceInfoItem) bindings[7]
            , (DeviceInfoItem) bindings[6]
            , (DeviceInfoItem) bindings[4]
            , (DeviceInfoItem) bindings[5]
            , (DeviceInfoItem) bindings[14]
            , (DeviceInfoItem) bindings[8]
            , (DeviceInfoItem) bindings[13]
            , (View) bindings[10]
            , (DeviceInfoItem) bindings[9]
            , (ProgressBar) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (CommonTitleBar) bindings[1]
            , (View) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of the flags locks on this, so this set and the clear in
        // executeBindings cannot interleave.
        synchronized(this) {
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

    /**
     * Only id 116 is accepted, and any other id returns false. A value for 116 that is not a
     * BaseViewModel throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (116 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model. No dirty bit is set and no rebind is requested, so a later change
     * does not by itself run executeBindings.
     */
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }



    /**
     * Zero observed local fields were passed to the base constructor, so there is nothing to react
     * to and this always returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions write to views here. A rebind only resets the flags, so hasPendingBindings
     * turns false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
