/*
 * Binds the print-preview layout. It maps twelve slots, nests the bottom bar binding and drives
 * the visibility of three controls from the position variable. setPosition stores the value, sets
 * a dirty bit and requests a rebind. executeBindings reads and clears the bits under the lock,
 * shows bottomLayout, previousButton and nextButton only when position is above 1, and then runs
 * the bottom binding. Lifecycle owner, invalidation and pending checks are forwarded to that
 * bottom binding.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lantalix.beautifulprinter.R;

public class FragmentManuscriptPrintPreviewBindingImpl extends FragmentManuscriptPrintPreviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The view_print_preview_bottom include sits under the view in slot 2 (pageFrame) and
        // lands in slot 6 of a 12-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, 
            new String[] {"view_print_preview_bottom"},
            new int[] {6},
            new int[] {R.layout.view_print_preview_bottom});
        // Ids fill slots 5 and 7 to 11. Slots 0 to 4 have no entry here and have their tags
        // cleared in the constructor after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.view_pager_preview, 7);
        sViewsWithIds.put(R.id.view_mask_view, 8);
        sViewsWithIds.put(R.id.previous_pager, 9);
        sViewsWithIds.put(R.id.cb_select, 10);
        sViewsWithIds.put(R.id.next_pager, 11);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Included bottom binding taken from slot 6 and registered as a child in the constructor.
     */
    @Nullable
    public final com.lantalix.wonderfulprinter.databinding.ViewPrintPreviewBottomBinding bottomBinding;

    public FragmentManuscriptPrintPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentManuscriptPrintPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are passed up, matching onFieldChange, which always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.pageFrame.setTag(null);
        this.bottomLayout.setTag(null);
        this.previousButton.setTag(null);
        this.nextButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomBinding = (com.lantalix.wonderfulprinter.databinding.ViewPrintPreviewBottomBinding) bindings[6];
        setContainedBinding(bottomBinding);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2, which mask 0x3 includes, so the next pass recomputes visibility
     * even if position was never set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        bottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only id 77, routing it to setPosition; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (77 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sets bit 0x1 and schedules a rebind, after which mask 0x3 recomputes visibility.
     */
    @Override
    public void setPosition(@Nullable Integer Variable) {
        this.position = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Worked example: position 3 gives 3 > 1, so all three controls are shown. Position 1, or null
     * (which safeUnbox turns into 0), hides them.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = this.position;
        boolean androidxDatabindingViewDataBindingSafeUnboxPosition = false;

        // Either bit of 0x3 (position set or rebind-all) triggers the same recomputation, and the
        // result is applied under the same mask. A pass with neither bit leaves visibility as it
        // was last set.
        if ((dirtyFlags & 0x3L) != 0) {

                // page controls only matter when there is more than one page
                androidxDatabindingViewDataBindingSafeUnboxPosition = ViewDataBinding.safeUnbox(position) > 1;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.bottomLayout, androidxDatabindingViewDataBindingSafeUnboxPosition);
            bindingadapter.ViewBindingAdapter.setVisible(this.previousButton, androidxDatabindingViewDataBindingSafeUnboxPosition);
            bindingadapter.ViewBindingAdapter.setVisible(this.nextButton, androidxDatabindingViewDataBindingSafeUnboxPosition);
        }
        // The bottom binding runs after this binding's own work in every pass, whatever the flags.
        ViewDataBinding.executeBindingsOn(bottomBinding);
    }
    // bit 0x1: position set; 0x2: rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
