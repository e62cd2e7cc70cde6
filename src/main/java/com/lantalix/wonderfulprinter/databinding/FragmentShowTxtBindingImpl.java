/*
 * Builds the text preview binding, with an included bottom-bar layout nested inside the title bar
 * container. The outer binding registers the include as its only observed local field. It forwards
 * invalidation, pending checks, lifecycle owner and execution to the include, so both rebind
 * together. A change reported by the include sets bit 0x1, and a full invalidation sets bit 0x2.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

public class FragmentShowTxtBindingImpl extends FragmentShowTxtBinding  {

    /**
     * The 5 matches the number of slots that mapBindings fills, so there is one include entry per
     * slot index.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the view at slot 1, the title bar container. Its root goes to
        // slot 3 and is inflated from inclue_doc_bottom.
        sIncludes.setIncludes(1, new String[]{"inclue_doc_bottom"},
            new int[]{3},
            new int[]{R.layout.inclue_doc_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids fill slots 2 and 4, and slot 3 is left for the include.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.tv_preview, 4);
    }
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout titleBarContainer;

    public FragmentShowTxtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 5 is slots 0 to 4: the root, the container, the title bar, the include and the
        // preview.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentShowTxtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.lantalix.wonderfulprinter.databinding.InclueDocBottomBinding) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Links the include to this binding so its changes arrive through onFieldChange. Without
        // it, a change in the bottom bar would not mark this binding dirty.
        setContainedBinding(this.bottomInclude);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The container at slot 1 is kept as a field here because the base class has no slot for
        // it.
        this.titleBarContainer = (android.widget.RelativeLayout) bindings[1];
        this.titleBarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is used for a full invalidation, separate from bit 0x1, which
                // onChangeBottomBinding sets.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so one call refreshes the whole tree.
        bottomInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the include counts as pending for this binding, even when this
        // binding's own flag is zero.
        if (bottomInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any lifecycle-aware data it observes follows this
        // fragment.
        bottomInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id returns false without touching the flag.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBinding((com.lantalix.wonderfulprinter.databinding.InclueDocBottomBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBottomBinding(InclueDocBottomBinding BottomBinding, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Adds the bit with OR, so a full invalidation that is already pending in bit
                    // 0x2 is kept.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the runtime that the change affects this binding and needs a
            // rebind.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flag is cleared first, then the include runs its own pending pass, so nested views
        // update in the same frame.
        executeBindingsOn(bottomInclude);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
