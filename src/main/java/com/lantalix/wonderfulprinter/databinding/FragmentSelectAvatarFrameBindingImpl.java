/*
 * Wraps the avatar-frame picker layout: a root LinearLayout holding a title bar and a RecyclerView
 * of frames. The constructor has the data-binding runtime map the inflated views into an array and
 * then hands them to the base class. The layout declares no variables, so the binding cycle only
 * sets and clears one dirty flag. invalidateAll sets the flag, hasPendingBindings reads it, and
 * executeBindings clears it.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lantalix.beautifulprinter.R;

public class FragmentSelectAvatarFrameBindingImpl extends FragmentSelectAvatarFrameBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the array that mapBindings fills. Slot 0 is the root and is not
        // listed here, so the title bar lands at 1 and the frame list at 2.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.recycle_view_frames, 2);
    }
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentSelectAvatarFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 3 covers slots 0 to 2: the root plus the two views whose ids are listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentSelectAvatarFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been resolved, so the tag is not read again as
        // a binding marker.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The layout is marked dirty at once, so the first frame after construction runs a binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit, including the all-ones starting value, with the single bit
                // 0x1. The value stays nonzero, so hasPendingBindings still reports work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings write it
            // under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is checked, so every call reports success and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a binding pass only resets the flag to
            // zero. hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
