/*
 * Builds the Word preview binding like the text preview, with an included bottom bar inside the
 * title bar container and two web views. The include is the only observed local field, and its
 * changes set bit 0x1. invalidateAll sets bit 0x2 and invalidates the include. hasPendingBindings,
 * setLifecycleOwner and executeBindings all pass through to the include as well.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

public class FragmentShowWordBindingImpl extends FragmentShowWordBinding  {

    /**
     * Sized to the six binding slots, 0 to 5, so the include entry can be indexed by its parent's
     * slot.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include is nested in slot 1, takes slot 3 for its own root and is inflated from
        // inclue_doc_bottom.
        sIncludes.setIncludes(1, new String[]{"inclue_doc_bottom"},
            new int[]{3},
            new int[]{R.layout.inclue_doc_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.webview_for_crop, 4);
        // The id webview lands at slot 5 and webview_for_crop at slot 4. The constructor swaps
        // them back into the base class's parameter order.
        sViewsWithIds.put(R.id.webview, 5);
    }
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout titleBarContainer;

    public FragmentShowWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 6 covers the root, the container, the title bar, the include and the two web
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentShowWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included binding.
        super(bindingComponent, root, 1
            , (com.lantalix.wonderfulprinter.databinding.InclueDocBottomBinding) bindings[3]
            , (android.view.View) bindings[2]
            , (com.lantalix.wonderfulprinter.widget.CommonWebView) bindings[5]
            , (com.lantalix.wonderfulprinter.widget.CommonWebView) bindings[4]
            );
        // Registers the include as a child, so its change notices reach onFieldChange as local
        // field 0.
        setContainedBinding(this.bottomInclude);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBarContainer = (android.widget.RelativeLayout) bindings[1];
        this.titleBarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation uses bit 0x2, so it stays separate from the include-change
                // bit 0x1.
                mDirtyFlags = 0x2L;
        }
        // Without this call, the include would keep stale values after a full refresh of the outer
        // binding.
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
        // Reports pending work when either this binding's flag or the include has something to
        // run.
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
        // Keeps the include on the same lifecycle as the outer binding.
        bottomInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the include, is observed. Every other id is ignored.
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
                    // The bit is combined with OR, so a pending full invalidation in bit 0x2 is
                    // not lost.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After this binding's flag is cleared, the include runs its own binding pass in the same
        // call.
        executeBindingsOn(bottomInclude);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
