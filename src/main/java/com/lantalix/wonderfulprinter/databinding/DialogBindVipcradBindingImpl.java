/*
 * Binds the bind-card dialog layout to a BindVipCardDialogFragment whose onClick handles both the
 * bind and the cancel button. setDialogFragment stores the fragment, marks bit 0x1 and requests a
 * rebind. executeBindings then installs one shared listener that forwards clicks to the fragment,
 * or clears both listeners when no fragment is set. The listener object is kept in clickListener
 * and repointed on each pass, so a new fragment reuses it instead of allocating another.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class DialogBindVipcradBindingImpl extends DialogBindVipcradBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Nine views found by resource id fill slots 3 to 11 of the twelve-slot array; slots 0 to
        // 2 hold the root and the two buttons.
        sViewsWithIds.put(R.id.rl_container_title, 3);
        sViewsWithIds.put(R.id.linear_layout_container_crad, 4);
        sViewsWithIds.put(R.id.edit_input_vip_card_number, 5);
        sViewsWithIds.put(R.id.linear_layout_container_password, 6);
        sViewsWithIds.put(R.id.edit_input_vip_card_password, 7);
        sViewsWithIds.put(R.id.iv_bind_vip_card_tip, 8);
        sViewsWithIds.put(R.id.cir_title, 9);
        sViewsWithIds.put(R.id.relative_layout_container_vip, 10);
        sViewsWithIds.put(R.id.tv_show_vip, 11);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // listeners
    public BindVipCardClickListener clickListener;
    public long mDirtyFlags = -1L;

    public DialogBindVipcradBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public DialogBindVipcradBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields: nothing is observed, and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.lantalix.wonderfulprinter.widget.CircleImageView) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the two buttons are in slots outside sViewsWithIds, so only their
        // lookup tags are cleared.
        this.bindButton.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is the only variable this binding accepts; any other id returns false.
        if (14 == variableId) {
            setDialogFragment((com.lantalix.wonderfulprinter.fragment.BindVipCardDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void  setDialogFragment(@Nullable com.lantalix.wonderfulprinter.fragment.BindVipCardDialogFragment DialogFragment){
        this.mDialogFragment = DialogFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 and the fragment's 0x1 together form the 0x3 mask, so a full invalidation
            // rebinds the buttons even if no fragment was ever set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantalix.wonderfulprinter.fragment.BindVipCardDialogFragment dialogFragment = mDialogFragment;
        // stays null while no fragment is bound, which clears the click listeners
        BindVipCardClickListener dialogFragmentOnClick = null;

        // Example: with a fragment set, both buttons get the same listener; after
        // setDialogFragment(null) the next pass sets both to null, so clicks do nothing.
        if (((dirtyFlags & 0x3L) != 0) && dialogFragment != null) {
            // the listener instance is reused across rebinds
            BindVipCardClickListener listener = this.clickListener;
            if (listener == null) {
                listener = new BindVipCardClickListener();
                this.clickListener = listener;
            }
            dialogFragmentOnClick = listener.withFragment(dialogFragment);
        }
        // Runs whenever the fragment changed or everything was invalidated, even when
        // dialogFragmentOnClick stayed null.
        if ((dirtyFlags & 0x3L) != 0) {
                this.bindButton.setOnClickListener(dialogFragmentOnClick);
                this.cancelButton.setOnClickListener(dialogFragmentOnClick);
        }
    }
    public static class BindVipCardClickListener implements android.view.View.OnClickListener{
        public com.lantalix.wonderfulprinter.fragment.BindVipCardDialogFragment value;
        /**
         * Points the shared listener at the fragment and returns itself, or returns null for a
         * null fragment so the caller clears the buttons.
         */
        public BindVipCardClickListener withFragment(com.lantalix.wonderfulprinter.fragment.BindVipCardDialogFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes on the clicked view, so the fragment tells bind from cancel by the view it
            // receives.
            this.value.onClick(arg0);
        }
    }
}
