/*
 * Drives the print-preview page navigator. setViewModel and setCurrentPage store their value, set
 * a dirty bit, notify their property id and request a rebind. executeBindings later turns those
 * bits into the visibility of the navigation frame and arrows and the enabled state of each arrow.
 * The bottom bar comes from an included layout held as a child binding. Invalidation, pending
 * checks, the lifecycle owner and rebinds are all passed on to that child.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseMutiplePageViewModel;
import com.lantalix.wonderfulprinter.ui.printdoc.BaseDocViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CustomViewPager;


public class FragmentDocPrintPreviewBindingImpl extends FragmentDocPrintPreviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots in all. The view in slot 4 hosts the included view_print_preview_bottom
        // layout, whose binding is placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(4,
                new String[]{"view_print_preview_bottom"},
                new int[]{5},
                new int[]{R.layout.view_print_preview_bottom});
        // Slots 1 to 4 have no id entry, so mapBindings finds those views by the tags the layout
        // gives them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.view_pager_preview, 7);
        sViewsWithIds.put(R.id.view_mask_view, 8);
        sViewsWithIds.put(R.id.cb_select, 9);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final ViewPrintPreviewBottomBinding bottomBinding;

    // bit 0: viewModel, bit 1: currentPage, bit 3: everything invalidated
    public long mDirtyFlags = -1L;

    public FragmentDocPrintPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentDocPrintPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (CheckBox) bindings[9]
                , (FrameLayout) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (CommonTitleBar) bindings[6]
                , (View) bindings[8]
                , (CustomViewPager) bindings[7]
        );
        // Clears the tags used for slot lookup now that the views are mapped.
        this.contentFrame.setTag(null);
        this.pageNavFrame.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomBinding = (ViewPrintPreviewBottomBinding) bindings[5];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.bottomBinding);

        this.nextPageButton.setTag(null);
        this.previousPageButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone forces a full refresh, because every mask tested in executeBindings
            // (0xb, 0x9 and 0xa) includes it.
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so the bottom bar refreshes along with this layout.
        bottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending for the whole layout.
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (116 == variableId) {
            setViewModel((BaseDocViewModel) variable);
        } else if (40 == variableId) {
            setCurrentPage((Integer) variable);
        } else if (77 == variableId) {
            setPageCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurrentPage(@Nullable Integer currentPage) {
        this.currentPage = currentPage;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses id 40, the same id setVariable maps to currentPage, so observers of that property
        // are told before the rebind runs.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setViewModel(@Nullable BaseDocViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    /**
     * Unlike the other two setters, this sets no dirty bit and requests no rebind.
     */
    public void setPageCount(@Nullable Integer pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so views in the included bottom layout observe with the same owner.
        bottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs during
        // this pass sets fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseMutiplePageViewModel viewModel = this.viewModel;
        Integer currentPage = this.currentPage;
        boolean navVisible = false;
        boolean nextEnabled;
        boolean previousEnabled;

        // 0xb covers bits 0, 1 and 3. If none is dirty, both enabled flags fall back to false and
        // no view is touched below.
        if ((dirtyFlags & 0xbL) != 0) {
            int count;
            if (viewModel != null) {
                count = viewModel.getCount();
            } else {
                count = 0;
            }
            int page = safeUnbox(currentPage);
            // Visibility depends only on the page count, so it is derived only when bit 0 or bit 3
            // is dirty. For example, a count of 1 leaves navVisible false, which hides the frame
            // and both arrows.
            if ((dirtyFlags & 0x9L) != 0 && count > 1) {
                navVisible = true;
            }
            // Example: with count 3, page 2 gives 3 < 3, which is false, so the next arrow is
            // disabled. Page 1 gives 2 < 3, which is true.
            nextEnabled = page + 1 < count;
            // previousEnabled needs only the page, so it is computed when bit 1 or bit 3 is dirty.
            // With only bit 0 dirty it stays false, and the matching 0xa check below skips
            // applying it.
            if ((dirtyFlags & 0xaL) != 0) {
                previousEnabled = page > 0;
            } else {
                previousEnabled = false;
            }
        } else {
            nextEnabled = false;
            previousEnabled = false;
        }
        // Each view update runs under the same mask its value was computed with, so a flag left at
        // its default false is never applied.
        if ((dirtyFlags & 0x9L) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.pageNavFrame, navVisible);
            bindingadapter.ViewBindingAdapter.setVisible(this.nextPageButton, navVisible);
            bindingadapter.ViewBindingAdapter.setVisible(this.previousPageButton, navVisible);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            bindingadapter.ViewBindingAdapter.setEnabled(this.nextPageButton, nextEnabled);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            bindingadapter.ViewBindingAdapter.setEnabled(this.previousPageButton, previousEnabled);
        }
        // Runs the included bottom binding's pending bindings as part of this pass.
        executeBindingsOn(bottomBinding);
    }

}
