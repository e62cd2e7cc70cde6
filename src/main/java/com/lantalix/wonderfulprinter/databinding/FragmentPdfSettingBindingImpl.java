/*
 * Binds the PDF setting layout: it shows or hides the previous and next page images from a
 * PdfViewModel's page count and the current page index, and drives an included crop dialog
 * binding. setViewModel and setCurrentPage each store a value, set its dirty bit, notify property
 * listeners and request a rebind. executeBindings then takes and clears the bits under the object
 * lock and recomputes only the values those bits touch. Invalidation, pending checks and the
 * lifecycle owner are passed on to the included binding as well.
 */
package com.lantalix.wonderfulprinter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class FragmentPdfSettingBindingImpl extends FragmentPdfSettingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 and 2 the page images found by tag, 3 the
        // dialog_crop_white include placed inside the root, and 4 to 12 the views listed in res.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"dialog_crop_white"}, new int[] {3},
                new int[] { com.lantalix.beautifulprinter.R.layout.dialog_crop_white});

        android.util.SparseIntArray res = new android.util.SparseIntArray();
        res.put(com.lantalix.beautifulprinter.R.id.title_bar, 4);

        res.put(com.lantalix.beautifulprinter.R.id.view_pager_preview, 5);

        res.put(com.lantalix.beautifulprinter.R.id.fl_checkbox, 6);

        res.put(com.lantalix.beautifulprinter.R.id.cb_select, 7);

        res.put(com.lantalix.beautifulprinter.R.id.divider, 8);

        res.put(com.lantalix.beautifulprinter.R.id.ll_setting, 9);

        res.put(com.lantalix.beautifulprinter.R.id.tv_crop, 10);

        res.put(com.lantalix.beautifulprinter.R.id.tv_horizontal, 11);

        res.put(com.lantalix.beautifulprinter.R.id.tv_vertical, 12);

        sViewsWithIds = res;
    }
    // views

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1;

    public FragmentPdfSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public FragmentPdfSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the count of observed local fields, namely the crop dialog binding, whose
        // changes come back through onFieldChange as local id 0.
        super(bindingComponent, root, 1
                , (android.widget.CheckBox) bindings[7]
                , (android.view.View) bindings[8]
                , (android.widget.FrameLayout) bindings[6]
                , (com.lantalix.wonderfulprinter.databinding.DialogCropWhiteBinding) bindings[3]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (com.lantalix.wonderfulprinter.widget.CustomViewPager) bindings[5]
                );
        // Marks the include as contained in this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.cropDialogBinding);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 2 and 1 carry binding expressions, so mapBindings found them by tags that are
        // cleared here.
        this.nextImage.setTag(null);
        this.prevImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // A full invalidation of this layout also invalidates the include, so the crop dialog is
        // refreshed in the same pass.
        cropDialogBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if (cropDialogBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 116 and 40 are the same ones the setters send to notifyPropertyChanged; any other id
        // returns false, telling the caller this layout has no such variable.
        if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.printdoc.pdf.PdfViewModel) variable);
        }
        else if (40 == variableId) {
            setCurrentPage((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the reference is stored; getCount is read later in executeBindings and is not observed,
     * so a later change in the count shows only on the next rebind.
     */
    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.printdoc.pdf.PdfViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setCurrentPage(@Nullable java.lang.Integer SelectedPageIndex) {
        // Null is allowed; executeBindings unboxes it to 0, the first page.
        this.currentPage = SelectedPageIndex;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the include observes with the same lifecycle owner.
        cropDialogBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCropDialogBinding((com.lantalix.wonderfulprinter.databinding.DialogCropWhiteBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCropDialogBinding(DialogCropWhiteBinding CropDialogBinding, int fieldId) {
        // fieldId 0 means the include changed as a whole; returning true makes the base class
        // request a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running meanwhile sets bits for
            // the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantalix.wonderfulprinter.ui.printdoc.pdf.PdfViewModel viewModel = this.viewModel;
        java.lang.Integer selectedPageIndex = this.currentPage;
        boolean hasNextPage = false;
        boolean hasMultiplePages = false;
        boolean hasPreviousPage = false;

        // 0xe means any of viewModel, page index or invalidate all; with a null model count stays
        // 0, so every value below comes out false.
        if ((dirtyFlags & 0xeL) != 0) {
            int count = 0;
            if (viewModel != null) {
                // read viewModel.getCount()
                count = viewModel.getCount();
            }
            // safeUnbox turns a null index into 0.
            int selectedPageIndexInt = androidx.databinding.ViewDataBinding.safeUnbox(selectedPageIndex);
            // Only the page count matters here, so only the viewModel or invalidate-all bits (0xa)
            // trigger it; for example 3 pages gives true and 1 page gives false.
            if ((dirtyFlags & 0xaL) != 0) {
                hasMultiplePages = count > 1;
            }
            // Depends on both inputs, so it runs under the 0xe guard; index 1 of 3 pages gives 2 <
            // 3, true, while index 2 gives 3 < 3, false.
            hasNextPage = selectedPageIndexInt + 1 < count;
            // Depends only on the index (0xc): index 0 gives false and index 1 gives true.
            if ((dirtyFlags & 0xcL) != 0) {
                hasPreviousPage = selectedPageIndexInt > 0;
            }
        }
        // Each view update sits under the same mask as the value it uses, so a value left false
        // because it was not recomputed in this pass is never applied.
        if ((dirtyFlags & 0xeL) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.nextImage, hasNextPage);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            bindingadapter.ViewBindingAdapter.setShown(this.nextImage, hasMultiplePages);
            bindingadapter.ViewBindingAdapter.setShown(this.prevImage, hasMultiplePages);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.prevImage, hasPreviousPage);
        }
        // The include runs its own pending bindings after this layout's, in the same pass.
        executeBindingsOn(cropDialogBinding);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): cropDialogBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): selectedPageIndex
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
