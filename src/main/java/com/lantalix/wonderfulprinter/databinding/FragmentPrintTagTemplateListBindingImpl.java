/*
 * Binds the print tag template list screen: a refresh layout at the root wraps a frame that holds
 * a recycler list and an included empty-state layout. A single page index value decides which of
 * the list and the empty layout is visible. Setters and change callbacks only set bits in
 * mDirtyFlags and ask for a rebind, and executeBindings later takes and clears those bits and
 * applies visibility. The included layout is watched as local field 0, so its own changes mark
 * this binding dirty, and its pending bindings run at the end of each pass here.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class FragmentPrintTagTemplateListBindingImpl extends FragmentPrintTagTemplateListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots; the include sits inside the view in slot 1, and its binding fills
        // slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"include_empty_layout"},
            new int[] {3},
            new int[] {com.lantalix.beautifulprinter.R.layout.include_empty_layout});
        // No view is found by id alone, so every slot comes from layout tags or from the include.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.FrameLayout frameContainer;

    public FragmentPrintTagTemplateListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a four-slot array: 0 refresh layout,
        // 1 frame, 2 recycler list, 3 included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentPrintTagTemplateListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.lantalix.wonderfulprinter.databinding.IncludeEmptyLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Registers the include as local field 0, the one local field reserved in the super call,
        // so its property changes reach onFieldChange.
        setContainedBinding(this.includeEmptyLayout);
        this.frameContainer = (android.widget.FrameLayout) bindings[1];
        // Clears the tag that marked this view for lookup by mapBindings.
        this.frameContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit; executeBindings tests it together with the page
                // index bit, so the first pass sets the visibility of both views.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the include as well means its views are rebound in the same pass.
        includeEmptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work for this binding.
        if (includeEmptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 105 is routed to setPageIndex, and any other id returns false so the caller knows it
        // was not handled; a value that is not an Integer fails the cast.
        if (105 == variableId) {
            setPageIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageIndex(@Nullable Integer pageIndex) {
        this.pageIndex = pageIndex;
        synchronized(this) {
            // Bit 0x2 marks a page index change, and notifyPropertyChanged tells this binding's
            // observers that property 105 changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any lifecycle-aware data it observes follows this
        // screen.
        includeEmptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayout((com.lantalix.wonderfulprinter.databinding.IncludeEmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEmptyLayout(com.lantalix.wonderfulprinter.databinding.IncludeEmptyLayoutBinding EmptyLayout, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 sets no view in executeBindings; it only makes sure a pass runs,
                    // which then executes the include's bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so bits set by another thread during this
            // pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer pageIndex = this.pageIndex;
        boolean pageIndexInt0 = false;
        boolean pageIndexPositive = false;

        // 0x6 covers the page index bit and the full-refresh bit, and safeUnbox reads null as 0.
        // Example: 0 or null shows the empty layout and hides the list, 3 shows the list and hides
        // the empty layout, and -1 hides both.
        if ((dirtyFlags & 0x6L) != 0) {
                    // read pageIndex == 0
                    pageIndexInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(pageIndex)) == (0);
                    // read pageIndex > 0
                    pageIndexPositive = (androidx.databinding.ViewDataBinding.safeUnbox(pageIndex)) > (0);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.includeEmptyLayout.getRoot(), pageIndexInt0);
            bindingadapter.ViewBindingAdapter.setVisible(this.recyclerView, pageIndexPositive);
        }
        // The include's bindings are executed after this binding's own views are set.
        executeBindingsOn(includeEmptyLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
