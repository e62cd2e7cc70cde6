/*
 * Turns the text print screen's page count and current page into the visibility and enabled state
 * of the previous and next page arrows. Setters record the changed value as a bit in mDirtyFlags
 * and request a rebind, and executeBindings then takes and clears the bits and recomputes only the
 * state that depends on them. The frame in slot 0 is the root, the two arrows come from layout
 * tags in slots 1 and 2, and the other views are found by id.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class FragmentPrintTxtBindingImpl extends FragmentPrintTxtBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 3 to 6; slots 0 to 2 come from layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.title_bar, 3);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.view_pager_preview, 4);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.view_mask_view, 5);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.print_setting_view, 6);
    }
    @NonNull
    public final android.widget.FrameLayout frameContainer;

    public FragmentPrintTxtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentPrintTxtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.lantalix.wonderfulprinter.widget.printsetting.PrintSettingView) bindings[6]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[3]
            , (android.view.View) bindings[5]
            , (com.lantalix.wonderfulprinter.widget.CustomViewPager) bindings[4]
            );
        this.frameContainer = (android.widget.FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.ivNextPage.setTag(null);
        this.ivPrevPage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and is part of every mask tested in executeBindings,
                // so all arrow state is set.
                mDirtyFlags = 0x8L;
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
        // Ids 85, 116 and 40 route to the page count, view model and current page setters; any
        // other id returns false.
        if (85 == variableId) {
            setPageCount((Integer) variable);
        }
        else if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.foundation.base.BaseMutiplePageViewModel) variable);
        }
        else if (40 == variableId) {
            setCurrentPage((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentPage(@Nullable Integer currentPage) {
        this.currentPage = currentPage;
        synchronized(this) {
            // Bit 0x4 marks a current page change, which feeds the enabled state of both arrows.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setPageCount(@Nullable Integer pageCount) {
        this.pageCount = pageCount;
        synchronized(this) {
            // Bit 0x1 marks a page count change, which feeds arrow visibility and the next arrow's
            // enabled state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    /**
     * Stores the model only; executeBindings reads nothing from it.
     */
    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.foundation.base.BaseMutiplePageViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setter called during the pass is
            // picked up by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer pageCount = this.pageCount;
        java.lang.Integer currentPage = this.currentPage;
        boolean hasPrevPage = false;
        boolean hasMultiplePages = false;
        boolean hasNextPage = false;
        int currentPageInt1 = 0;

        // 0xd covers page count, current page and full refresh. The next-page test needs both
        // values, so it runs when either one changes, and safeUnbox reads null as 0. Example:
        // count 3 and current 2 give 2 + 1 = 3, which is not below 3, so the next arrow is
        // disabled.
        if ((dirtyFlags & 0xdL) != 0) {
                // 0x9 covers page count or full refresh; a count of 1, 0 or null hides both
                // arrows.
                if ((dirtyFlags & 0x9L) != 0) {
                    // read pageCount > 1
                    hasMultiplePages = (androidx.databinding.ViewDataBinding.safeUnbox(pageCount)) > (1);
                }

                    // read currentPage + 1
                    currentPageInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(currentPage)) + (1);
                    // read (currentPage + 1) < (pageCount)
                    hasNextPage = (currentPageInt1) < (androidx.databinding.ViewDataBinding.safeUnbox(pageCount));

                // 0xc covers current page or full refresh; in the example above, current 2 is
                // above 0, so the previous arrow is enabled.
                if ((dirtyFlags & 0xcL) != 0) {
                    // read currentPage > 0
                    hasPrevPage = (androidx.databinding.ViewDataBinding.safeUnbox(currentPage)) > (0);
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            bindingadapter.ViewBindingAdapter.setEnabled(this.ivNextPage, hasNextPage);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.ivNextPage, hasMultiplePages);
            bindingadapter.ViewBindingAdapter.setVisible(this.ivPrevPage, hasMultiplePages);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            bindingadapter.ViewBindingAdapter.setEnabled(this.ivPrevPage, hasPrevPage);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
