/*
 * Binds the wrong-issue filter dialog to selectedIndex, flagging either the close icon or the hint
 * text depending on whether the index equals 1. setSelectedIndex sets bit 0x1 and invalidateAll
 * sets 0x2. executeBindings takes and clears those bits under the lock, then updates both views
 * when either bit was set.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class DialogFilterWrongIssueBindingImpl extends DialogFilterWrongIssueBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 7 are found by id. Slots 1 and 2, hintText and closeIcon, are the views the
        // binding updates, and slot 0 is the root.
        sViewsWithIds.put(R.id.text_view_title, 3);
        sViewsWithIds.put(R.id.text_view_confirm, 4);
        sViewsWithIds.put(R.id.text_view_reset, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.fg_container, 7);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public DialogFilterWrongIssueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogFilterWrongIssueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        // Tags are cleared on the two updated views and the root once mapping is done.
        this.closeIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and lies in the 0x3 mask, so the first pass applies
                // visibility even if selectedIndex was never set.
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
        // 86 is the id setSelectedIndex passes to notifyPropertyChanged; any other id returns
        // false.
        if (86 == variableId) {
            setSelectedIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedIndex(@Nullable java.lang.Integer SelectedIndex) {
        this.selectedIndex = SelectedIndex;
        synchronized(this) {
            // Bit 0x1 marks a changed index and also lies in the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together so that a setter called during the update is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer selectedIndex = this.selectedIndex;
        boolean selectedIndexEqual1 = false;
        boolean selectedIndexNotEqual1 = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // safeUnbox turns null into 0, so a missing index counts as not 1. Example: 1 gives
            // hintText true and closeIcon false, while null, 0 or 2 give the reverse.
            selectedIndexEqual1 = ((androidx.databinding.ViewDataBinding.safeUnbox(selectedIndex)) == (1));
            selectedIndexNotEqual1 = (androidx.databinding.ViewDataBinding.safeUnbox(selectedIndex)) != (1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The two views always receive opposite flags.
            bindingadapter.ViewBindingAdapter.setVisible(this.closeIcon, selectedIndexNotEqual1);
            bindingadapter.ViewBindingAdapter.setVisible(this.hintText, selectedIndexEqual1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
