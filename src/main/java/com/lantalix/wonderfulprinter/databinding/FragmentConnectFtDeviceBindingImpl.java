/*
 * Binds the connection-dialog layout. mapBindings fills a 34-slot array from the inflated root,
 * using the static id-to-slot table, and the second constructor casts each slot into the parent's
 * fields. mDirtyFlags records which rebinds are owed and is only touched while holding the
 * instance lock. invalidateAll sets the flag and requests a pass. executeBindings takes and clears
 * the flag, then applies the layout's one expression, which makes textViewHint visible.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

public class FragmentConnectFtDeviceBindingImpl extends FragmentConnectFtDeviceBinding {

    /**
     * Null because the layout includes no sub-layouts, so mapBindings has none to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that only has an id to its array slot. Slot 0 (the root) and slot 1
        // (textViewHint) are absent because the library finds those views through their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_view_close, 2);
        sViewsWithIds.put(R.id.text_view_title, 3);
        sViewsWithIds.put(R.id.view_top, 4);
        sViewsWithIds.put(R.id.view_one_and_two, 5);
        sViewsWithIds.put(R.id.view_two_and_three, 6);
        sViewsWithIds.put(R.id.text_view_step_one, 7);
        sViewsWithIds.put(R.id.text_view_step_two, 8);
        sViewsWithIds.put(R.id.text_view_step_three, 9);
        sViewsWithIds.put(R.id.text_view_step_one_tip, 10);
        sViewsWithIds.put(R.id.text_view_step_two_tip, 11);
        sViewsWithIds.put(R.id.text_view_step_three_tip, 12);
        sViewsWithIds.put(R.id.connection_device, 13);
        sViewsWithIds.put(R.id.text_view_connection, 14);
        sViewsWithIds.put(R.id.group_config_network, 15);
        sViewsWithIds.put(R.id.view_wifi_name_bg, 16);
        sViewsWithIds.put(R.id.text_view_wifi_name, 17);
        sViewsWithIds.put(R.id.text_view_change_network, 18);
        sViewsWithIds.put(R.id.edit_text_wifi_password, 19);
        sViewsWithIds.put(R.id.group_no_connect_wifi, 20);
        sViewsWithIds.put(R.id.text_view_connect_wifi_tip, 21);
        sViewsWithIds.put(R.id.text_view_goto_connect_wifi, 22);
        sViewsWithIds.put(R.id.text_view_connect_success, 23);
        sViewsWithIds.put(R.id.text_view_connect_failed, 24);
        sViewsWithIds.put(R.id.text_view_connect_failed_retry, 25);
        sViewsWithIds.put(R.id.text_view_config_failed_retry, 26);
        sViewsWithIds.put(R.id.text_view_connect_failed_tip, 27);
        sViewsWithIds.put(R.id.text_view_ask, 28);
        sViewsWithIds.put(R.id.view_connect_help_bg, 29);
        sViewsWithIds.put(R.id.text_view_connect_help_one, 30);
        sViewsWithIds.put(R.id.text_view_connect_help_two, 31);
        sViewsWithIds.put(R.id.text_view_connect_help_three, 32);
        sViewsWithIds.put(R.id.group_connect_help, 33);
    }
    /**
     * Slot 0. The cast requires the layout's root to be a FrameLayout.
     */
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    public FragmentConnectFtDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 34 is the highest slot (33) plus one. Giving a view a higher slot in
        // sViewsWithIds also requires raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings index must equal the slot that sViewsWithIds gives that view's id. The
     * argument order follows the parent constructor's parameters, not the slot numbers.
     */
    public FragmentConnectFtDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[33]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[16]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the root and the one bound view.
        this.rootFrame.setTag(null);
        this.textViewHint.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the full-rebind flag and schedules the first pass, which binds textViewHint.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2L is the only bit this layout uses.
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to schedule a pending-bindings pass, which ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is owed. executeBindings zeroes the field, so this turns
            // false once that pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 116 is the only id this binding accepts. Any other id leaves everything unchanged and
        // returns false.
        if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.device.ftconnect.FTConnectDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.device.ftconnect.FTConnectDialogViewModel ViewModel) {
        // Only stores the reference. No dirty flag is set, no rebind is requested, and
        // executeBindings does not read mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so there is never a field change
        // to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a flag that another thread sets
        // during binding lands in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x2L is set by invalidateAll()
        if ((dirtyFlags & 0x2L) != 0) {
                    // Receives the constant true on every full rebind.
                    bindingadapter.ViewBindingAdapter.setVisible(this.textViewHint, true);
        }
    }
    /**
     * Starts with every bit set. The initializer runs after super(...) returns, and the
     * constructor's invalidateAll then overwrites the value with 0x2L.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
