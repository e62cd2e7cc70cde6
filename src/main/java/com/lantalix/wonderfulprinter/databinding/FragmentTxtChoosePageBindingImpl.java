/*
 * Binds a page-picker layout by resolving its views once from the inflated root, then keeping two
 * arrow image views in step with a view model's page count and a selected page index. Each setter
 * records which input changed in a bit mask and asks for a rebind. executeBindings later reads and
 * clears that mask under the object's lock and updates only the views whose inputs changed. Flag
 * 0x4 marks a full refresh and enters every branch.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class FragmentTxtChoosePageBindingImpl extends FragmentTxtChoosePageBinding  {

    /**
     * No layouts are included, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 (the root and the two
        // image views) are not listed here and are resolved without ids. The 8 passed to
        // mapBindings covers slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.multi_paper_width_block, 4);
        sViewsWithIds.put(R.id.view_pager_preview, 5);
        sViewsWithIds.put(R.id.fl_checkbox, 6);
        sViewsWithIds.put(R.id.cb_select, 7);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Resolves every view into the 8-slot array and hands that array to the main constructor.
     */
    public FragmentTxtChoosePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its widget type in the order the parent constructor expects; the 0 means
     * no observable fields are watched.
     */
    public FragmentTxtChoosePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (com.lantalix.wonderfulprinter.widget.LantalixSelectMultiPaperWidthView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[3]
            , (com.lantalix.wonderfulprinter.widget.CustomViewPager) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that were used to locate these three views; setRootTag then ties the
        // root to this binding.
        this.rootLayout.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        setRootTag(root);
        // Forces a first full bind.
        invalidateAll();
    }

    /**
     * Replaces the mask with the full-refresh bit alone. Because 0x4 lies in each mask tested in
     * executeBindings (0x7, 0x5 and 0x6), every view update runs on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, meaning a change has not yet reached the views.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by numeric id to the typed setter; the same ids are the ones the setters pass
     * to notifyPropertyChanged. An unknown id returns false and changes nothing, and a value of
     * the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.printdoc.txt.TxtViewModel) variable);
        }
        else if (40 == variableId) {
            setSelectedPage((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets flag 0x1, notifies listeners, then schedules a rebind. A null model makes the count
     * read as 0, so neither arrow is shown.
     */
    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.printdoc.txt.TxtViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setSelectedPage(@Nullable Integer SelectedPage) {
        this.mSelectedPage = SelectedPage;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * No fields are observed, so no field change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the mask under the lock means a setter that runs during this pass
        // sets a fresh bit, which the next pass picks up instead of losing.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean localBoolSelectedPage = false;
        boolean localBoolLeftImageShow = false;
        int localIntLeftMax = 0;
        int localIntSelectedPageF = 0;
        boolean localBoolViewVisible = false;
        com.lantalix.wonderfulprinter.ui.printdoc.txt.TxtViewModel viewModel = this.mViewModel;
        java.lang.Integer selectedPage = this.mSelectedPage;

        // Worked example: with count 3 and selected page 2, left is unavailable (3 < 3 fails),
        // right is available (2 > 0), and both arrows are visible (3 > 1).
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCount()
                    localIntLeftMax = viewModel.getCount();
                }

                // read safeUnbox(selectedPage)
                localIntSelectedPageF = ViewDataBinding.safeUnbox(selectedPage);
                if((dirtyFlags & 0x5L) != 0) {
                    // both arrows are only shown when there is more than one page
                    localBoolViewVisible = localIntLeftMax > 1;
                }
                // read (selectedPage + 1) < count
                localBoolLeftImageShow = (localIntSelectedPageF + 1) < localIntLeftMax;
                if((dirtyFlags & 0x6L) != 0) {
                        // read selectedPage > 0
                        localBoolSelectedPage = localIntSelectedPageF > 0;
                }
        }
        // Left availability depends on both inputs, so it runs under the full mask 0x7.
        if ((dirtyFlags & 0x7L) != 0) {
            bindingadapter.ViewBindingAdapter.setAvailable(this.leftImage, localBoolLeftImageShow);
        }
        // Visibility depends only on the model bit or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.leftImage, localBoolViewVisible);
            bindingadapter.ViewBindingAdapter.setVisible(this.rightImage, localBoolViewVisible);
        }
        // Right availability depends only on the page bit or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {
            bindingadapter.ViewBindingAdapter.setAvailable(this.rightImage, localBoolSelectedPage);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): selectedPage
        flag 2 (0x4L): null
    flag mapping end*/
}
