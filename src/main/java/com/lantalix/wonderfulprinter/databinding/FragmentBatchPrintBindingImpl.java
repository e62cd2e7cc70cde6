/*
 * Concrete binding for the batch print layout, which nests the bottom preview bar as a child
 * binding. The static tables put the included layout in slot 1 and five views with ids in slots 2
 * to 6 of a 7-slot array, and the constructor casts these into the superclass fields and links the
 * child as contained. Invalidation, pending checks, binding passes and the lifecycle owner are
 * passed on to the child, and a change reported by the child sets dirty bit 0x1 through
 * onChangePrintPreviewBottom.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lantalix.beautifulprinter.R;

public class FragmentBatchPrintBindingImpl extends FragmentBatchPrintBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root in slot 0 includes view_print_preview_bottom, whose binding is placed in slot
        // 1; the three arrays stay the same length.
        sIncludes.setIncludes(0, new String[] {"view_print_preview_bottom"}, new int[] {1}, new int[] {R.layout.view_print_preview_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        // content_block in slot 3 becomes frameLayout, hy_web_view in slot 4 becomes
        // hyWebView, and rclv_pic in slot 5 becomes recyclerView.
        sViewsWithIds.put(R.id.content_block, 3);
        sViewsWithIds.put(R.id.hy_web_view, 4);
        sViewsWithIds.put(R.id.rclv_pic, 5);
        // The mask view takes slot 6, the last slot in the 7-slot array.
        sViewsWithIds.put(R.id.view_mask_view, 6);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentBatchPrintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover the root, the included binding in slot 1 and slots 2 to 6 from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentBatchPrintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0 for the bottom bar, which
        // onFieldChange handles in case 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.lantalix.wonderfulprinter.widget.HybridWebView) bindings[4]
            , (com.lantalix.wonderfulprinter.databinding.ViewPrintPreviewBottomBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the child's container, so the child's rebind requests go through this
        // parent.
        setContainedBinding(printPreviewBottom);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bar observes under the same lifecycle owner as this binding.
        this.printPreviewBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's pending work runs inside this pass after this binding's own flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(printPreviewBottom);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending also when only the bottom bar has work, even if this binding's flags are zero.
        if (printPreviewBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated first, so the pass that requestRebind schedules covers both
        // bindings.
        printPreviewBottom.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePrintPreviewBottom((ViewPrintPreviewBottomBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePrintPreviewBottom(ViewPrintPreviewBottomBinding PrintPreviewBottom, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in bit 0x1, keeping any bits already set, and returns true to report the
                    // change; other field ids return false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }
}
