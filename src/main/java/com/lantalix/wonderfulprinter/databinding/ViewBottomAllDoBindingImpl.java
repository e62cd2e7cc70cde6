/*
 * Binds a bottom bar of one root layout and two text views to three variables: a show value, a
 * click callback and an all-checked value. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the views whose bits are set. The root's visibility follows the show value, both text views
 * share one click bridge wrapping the callback, and the action button is enabled only when
 * all-checked is true. invalidateAll sets a fourth bit that makes every branch run.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;


public class ViewBottomAllDoBindingImpl extends ViewBottomAllDoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // cached bridge, reused for every clickCallback
    @Nullable
    public ClickListenerBridge clickListener4;

    public ViewBottomAllDoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the root; the casts in the next constructor
        // fix slot 0 as rootLayout, slot 1 as actionText and slot 2 as actionButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewBottomAllDoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the view tags that mapBindings matched on; setRootTag then records this binding
        // on the root so it can be looked up from that view.
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets visibility, listeners and enabled state
        // even if no setter is ever called.
        invalidateAll();
    }

    public static  class ClickListenerBridge implements View.OnClickListener {
        public DebouncedClickListener clickCallback;
        /**
         * Returns this bridge for a non-null callback and null otherwise, so the result can go
         * straight into setOnClickListener and a null callback clears the listener.
         */
        public ClickListenerBridge bind(@Nullable DebouncedClickListener clickCallback) {
            this.clickCallback = clickCallback;
            return (clickCallback == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view on unchanged; the bridge is only handed out by bind when the
            // stored callback is non-null.
            this.clickCallback.onClick(arg0);
        }
    }

    /**
     * Bit 0x1 tracks the show value, 0x2 the callback, 0x4 all-checked and 0x8 is the full-refresh
     * bit; the -1 start value is replaced by 8 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; a value of the wrong
        // type throws ClassCastException from the cast, and an unknown id returns false so the
        // caller knows nothing was applied.
        if (19 == variableId) {
            setShowBottom((Boolean) variable);
        }
        else if (26 == variableId) {
            setClickCallback((DebouncedClickListener) variable);
        }
        else if (47 == variableId) {
            setAllChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShowBottom(@Nullable Boolean Selected) {
        // setShowBottom writes mSelected, which is the field executeBindings reads for the root's
        // visibility.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setClickCallback(@Nullable DebouncedClickListener ClickCallback) {
        this.mClickListener = ClickCallback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setAllChecked(@Nullable Boolean allChecked) {
        this.mAllChecked = allChecked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: 
                return false;

        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter that runs during this pass
            // sets a fresh bit and causes another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // selected
        Boolean Selected = this.mSelected;
        boolean selectedBoolean6 = false;
        // clickCallback
        DebouncedClickListener ClickCallback = this.mClickListener;
        // clickCallback != null
        boolean clickCallbackJavaLangObjectNull9 = false;
        // clickListener4
        ClickListenerBridge clickListener4 = null;
        // allChecked
        Boolean allChecked = this.mAllChecked;
        // allChecked
        boolean allCheckedBoolean12 = false;

        // 0x9 is the show bit plus the full-refresh bit, so visibility is recomputed after
        // setShowBottom or invalidateAll; safeUnbox gives false for a null Boolean.
        if ((dirtyFlags & 0x9L) != 0) {



                // read selected
                selectedBoolean6 = ViewDataBinding.safeUnbox(Selected);
        }
        // 0xa combines the callback bit with 0x8. When the callback is null the local bridge stays
        // null, so both views get a null listener; otherwise the cached bridge is rebound to the
        // new callback.
        if ((dirtyFlags & 0xaL) != 0) {



                // read clickCallback != null
                clickCallbackJavaLangObjectNull9 = (ClickCallback) != (null);
            if (clickCallbackJavaLangObjectNull9) {




                    // read clickCallback
                    clickListener4 = (((this.clickListener4 == null) ? (this.clickListener4 = new ClickListenerBridge()) : this.clickListener4).bind(ClickCallback));
            }
        }
        // 0xc combines the all-checked bit with 0x8; a null allChecked unboxes to false and
        // disables the button. Example: invalidateAll sets 8, and 8 & 0xc is 8, so this runs on
        // the first pass.
        if ((dirtyFlags & 0xcL) != 0) {



                // read allChecked
                allCheckedBoolean12 = ViewDataBinding.safeUnbox(allChecked);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            bindingadapter.ViewBindingAdapter.setVisible(this.rootLayout, selectedBoolean6);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Both text views get the same listener, so a tap on either reaches the one callback.
            this.actionText.setOnClickListener(clickListener4);
            this.actionButton.setOnClickListener(clickListener4);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only the button's enabled state follows allChecked; the text view stays clickable
            // whenever a callback is bound.
            this.actionButton.setEnabled(allCheckedBoolean12);
        }
    }
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): clickCallback
        flag 2 (0x4L): allChecked
        flag 3 (0x8L): null
    flag mapping end*/
}
