/*
 * Binds the print preview layout by mapping the inflated view tree into an 11-slot array, passing
 * the typed views to the superclass and wrapping an included bottom bar whose binding it drives.
 * The object lock guards mDirtyFlags, whose bits are set by invalidateAll and by changes reported
 * from the included binding, and cleared by executeBindings, which then runs the bottom bar's
 * pending bindings.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

public class FragmentKnowsPrintPreviewBindingImpl extends FragmentKnowsPrintPreviewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the container view, hosts an include whose binding goes to slot 2 and is
        // inflated from R.layout.view_print_preview_bottom; slot 0 is the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"view_print_preview_bottom"},
            new int[] {2},
            new int[] {R.layout.view_print_preview_bottom});
        // Ids take slots 3 to 10, because slots 0 to 2 are already filled by the root, the tagged
        // container and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.h_sawtooth_view, 4);
        sViewsWithIds.put(R.id.v_sawtooth_view, 5);
        sViewsWithIds.put(R.id.common_webview, 6);
        sViewsWithIds.put(R.id.v_sawtooth_end_view, 7);
        sViewsWithIds.put(R.id.h_sawtooth_bottom_view, 8);
        sViewsWithIds.put(R.id.view_mask_view, 9);
        sViewsWithIds.put(R.id.horizontal_split_view, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentKnowsPrintPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array by slot number, and 11 covers the highest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentKnowsPrintPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the included bottom binding is local field
        // 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.lantalix.wonderfulprinter.widget.CommonWebView) bindings[6]
            , (com.lantalix.wonderfulprinter.widget.HSawtoothView) bindings[4]
            , (com.lantalix.wonderfulprinter.widget.HSawtoothView) bindings[8]
            , (com.lantalix.wonderfulprinter.widget.HorizontalFenceView) bindings[10]
            , (com.lantalix.wonderfulprinter.databinding.ViewPrintPreviewBottomBinding) bindings[2]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[3]
            , (com.lantalix.wonderfulprinter.widget.VSawtoothView) bindings[5]
            , (com.lantalix.wonderfulprinter.widget.VSawtoothView) bindings[7]
            , (android.view.View) bindings[9]
            );
        this.previewContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included binding to this one, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.bottomBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation and is kept apart from 0x1, which only
                // onChangeBottomBinding sets.
                mDirtyFlags = 0x4L;
        }
        // The bottom bar is invalidated as well, so a full rebind also covers it.
        bottomBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 116 is accepted and any other id returns false; a value of another type fails
        // the cast with ClassCastException.
        if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.knowslib.print.KnowsPrintPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.knowslib.print.KnowsPrintPreviewViewModel ViewModel) {
        // Stores the reference only; it sets no dirty bit and requests no rebind.
        this.viewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included bottom binding, and any other id reports no
                // change.
                return onChangeBottomBinding((com.lantalix.wonderfulprinter.databinding.ViewPrintPreviewBottomBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBottomBinding(com.lantalix.wonderfulprinter.databinding.ViewPrintPreviewBottomBinding BottomBinding, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true, so the caller schedules a rebind; other field
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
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
        // This binding has no expressions of its own, so the pass consists of running the bottom
        // bar's pending bindings.
        androidx.databinding.ViewDataBinding.executeBindingsOn(bottomBarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
