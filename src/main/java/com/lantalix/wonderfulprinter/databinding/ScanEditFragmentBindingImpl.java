/*
 * Binds the scan edit screen's views. A progress bar's visibility follows a LiveData from
 * ScanEditViewModel, eight text and arrow views send their taps to ScanEditFragment.ViewClick, and
 * three included panel bindings are kept in step. Views come from a 17-slot array that mapBindings
 * fills using the include and id tables. Setters and change callbacks set bits in mDirtyFlags and
 * request a rebind; executeBindings snapshots those bits, re-reads the LiveData when the view
 * model or its value changed, and attaches click listeners only on a full refresh. Clicks pass
 * through numbered callback objects back to _internalCallbackOnClick, which dispatches on the
 * source id to the current handler.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class ScanEditFragmentBindingImpl extends ScanEditFragmentBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (contentFrame) hosts three includes whose bindings land in slots 11 to 13, in the
        // order filter, edit, eraser. The 17 must match the slot count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"layout_scan_picture_filter", "layout_scan_picture_edit", "layout_scan_picture_eraser"},
            new int[] {11, 12, 13},
            new int[] {com.lantalix.beautifulprinter.R.layout.layout_scan_picture_filter,
                com.lantalix.beautifulprinter.R.layout.layout_scan_picture_edit,
                com.lantalix.beautifulprinter.R.layout.layout_scan_picture_eraser});
        // The title bar, pager and bottom container have ids but no expressions, so they take
        // fixed slots 14 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.title_bar, 14);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.preview_view_pager, 15);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.bottom_container, 16);
    }

    // views
    @NonNull
    public final android.widget.ProgressBar progressBar;
    // click callbacks, named by their source id
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    public ScanEditFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ScanEditFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Four observed local fields: 0 edit panel, 1 progress LiveData, 2 eraser panel, 3 filter
        // panel, matching the cases in onFieldChange. The root headerLayout comes from slot 0.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[1]
            , (com.lantalix.wonderfulprinter.databinding.LayoutScanPictureEditBinding) bindings[12]
            , (com.lantalix.wonderfulprinter.databinding.LayoutScanPictureEraserBinding) bindings[13]
            , (com.lantalix.wonderfulprinter.databinding.LayoutScanPictureFilterBinding) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.lantalix.wonderfulprinter.ui.scanningmanuscripts.PreviewViewPager) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[14]
            );
        this.contentFrame.setTag(null);
        // Registering the panels as child bindings routes their change notices back through
        // onFieldChange.
        setContainedBinding(this.layoutPictureEdit);
        setContainedBinding(this.layoutPictureEraser);
        setContainedBinding(this.layoutPictureFilter);
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.ivNext.setTag(null);
        this.ivPrev.setTag(null);
        this.headerLayout.setTag(null);
        this.tvEdit.setTag(null);
        this.tvFilter.setTag(null);
        this.tvOcr.setTag(null);
        this.tvReHandle.setTag(null);
        this.tvRetake.setTag(null);
        this.tvRubber.setTag(null);
        setRootTag(root);
        // Each callback keeps its number and calls _internalCallbackOnClick on this binding with
        // it, so one method serves all eight views. The callbacks are created once here and reused
        // on every refresh.
        mCallback4 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 8);
        mCallback6 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps bits set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean localFlagsProgressViewVisibleGetValue = null;
        boolean progressViewVisibleUnboxed = false;
        com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanEditViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> localFlagsProgressViewVisible = null;

        // 0x52 matches a new LiveData value (0x2), a new view model (0x10) or a full refresh
        // (0x40).
        if ((dirtyFlags & 0x52L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getProgressViewVisible()
                    localFlagsProgressViewVisible = viewModel.getProgressViewVisible();
                }
            // Moves the observer for local field 1 to the current LiveData and drops the one on
            // any previous instance; a null view model passes null and leaves nothing observed.
            updateLiveDataRegistration(1, localFlagsProgressViewVisible);

                if (localFlagsProgressViewVisible != null) {
                    // read viewModel.getProgressViewVisible().getValue()
                    localFlagsProgressViewVisibleGetValue = localFlagsProgressViewVisible.getValue();
                }


                // read safeUnbox(viewModel.getProgressViewVisible().getValue())
                progressViewVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(localFlagsProgressViewVisibleGetValue);
        }
        // A null or FALSE value unboxes to false and hides the progress bar; TRUE shows it.
        if ((dirtyFlags & 0x52L) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.progressBar, progressViewVisibleUnboxed);
        }
        // Listeners are attached only on a full refresh (0x40). A new ViewClick needs no
        // reattachment because the callbacks look up mViewClick when tapped.
        if ((dirtyFlags & 0x40L) != 0) {
            this.ivNext.setOnClickListener(mCallback8);
            this.ivPrev.setOnClickListener(mCallback7);
            this.tvEdit.setOnClickListener(mCallback3);
            this.tvFilter.setOnClickListener(mCallback2);
            this.tvOcr.setOnClickListener(mCallback5);
            this.tvReHandle.setOnClickListener(mCallback1);
            this.tvRetake.setOnClickListener(mCallback6);
            this.tvRubber.setOnClickListener(mCallback4);
        }
        // Each panel's own pending bindings run after this binding's values are applied.
        executeBindingsOn(layoutPictureFilter);
        executeBindingsOn(layoutPictureEdit);
        executeBindingsOn(layoutPictureEraser);
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x40 replaces other bits, since 0x40 alone satisfies both masks in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The panels are invalidated as well, so the whole tree refreshes in one pass.
        layoutPictureFilter.invalidateAll();
        layoutPictureEdit.invalidateAll();
        layoutPictureEraser.invalidateAll();
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPictureFilter.hasPendingBindings()) {
            return true;
        }
        if (layoutPictureEdit.hasPendingBindings()) {
            return true;
        }
        if (layoutPictureEraser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
        // The owner is handed to each panel; LiveData registered through
        // updateLiveDataRegistration is observed only while an owner is set.
        super.setLifecycleOwner(owner);
        layoutPictureFilter.setLifecycleOwner(owner);
        layoutPictureEdit.setLifecycleOwner(owner);
        layoutPictureEraser.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 116 goes to setViewModel and 6 to setViewClick; any other id returns false, and a value
        // of the wrong type fails the cast.
        boolean variableSet = true;
        if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanEditViewModel) variable);
        }
        else if (6 == variableId) {
            setViewClick((com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanEditFragment.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanEditFragment.ViewClick ViewClick) {
        // Taps read the stored handler directly, so this only needs to record it and mark 0x20.
        this.mViewClick = ViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanEditViewModel ViewModel) {
        // Setting 0x10 makes the next pass fetch the new view model's LiveData and move the
        // observer to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields are numbered as registered: 0 edit, 1 progress LiveData, 2 eraser, 3
        // filter. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPictureEdit((com.lantalix.wonderfulprinter.databinding.LayoutScanPictureEditBinding) object, fieldId);
            case 1 :
                return onChangeProgressViewVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLayoutPictureEraser((com.lantalix.wonderfulprinter.databinding.LayoutScanPictureEraserBinding) object, fieldId);
            case 3 :
                return onChangeLayoutPictureFilter((com.lantalix.wonderfulprinter.databinding.LayoutScanPictureFilterBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutPictureEdit(com.lantalix.wonderfulprinter.databinding.LayoutScanPictureEditBinding LayoutPictureEdit, int fieldId) {
        // Field id 0 means the whole panel binding changed. Each panel sets its own bit (0x1 edit,
        // 0x4 eraser, 0x8 filter), and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutPictureEraser(com.lantalix.wonderfulprinter.databinding.LayoutScanPictureEraserBinding LayoutPictureEraser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutPictureFilter(com.lantalix.wonderfulprinter.databinding.LayoutScanPictureFilterBinding LayoutPictureFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProgressViewVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProgressViewVisible, int fieldId) {
        // A new value in the observed LiveData arrives with field id 0; setting 0x2 makes the next
        // pass re-read it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The handler is read at click time, so one set after the listeners were attached still
        // receives taps.
        com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanEditFragment.ViewClick viewClick = mViewClick;
        // viewClick != null
        boolean viewClickAndroidDatabindingLibBaseObservableFieldNull = false;

        viewClickAndroidDatabindingLibBaseObservableFieldNull = (viewClick) != (null);
        // With no handler set, taps are dropped; a source id outside 1 to 8 matches no case and is
        // ignored.
        if (viewClickAndroidDatabindingLibBaseObservableFieldNull) {




            // Source ids follow the callback wiring: 1 tvReHandle, 2 tvFilter, 3 tvEdit, 4
            // tvRubber, 5 tvOcr, 6 tvRetake, 7 ivPrev, 8 ivNext.
            switch(sourceId) {
                case 1: {
                    // viewClick.reHandle()
                    viewClick.reHandle();
                    break;
                }
                case 2: {
                    // viewClick.filter()
                    viewClick.filter();
                    break;
                }
                case 3: {
                    // viewClick.edit()
                    viewClick.edit();
                    break;
                }
                case 4: {
                    // viewClick.rubber()
                    viewClick.rubber();
                    break;
                }
                case 5: {
                    // viewClick.ocr()
                    viewClick.ocr();
                    break;
                }
                case 6: {
                    // viewClick.retake()
                    viewClick.retake();
                    break;
                }
                case 7: {
                    // viewClick.prevPage()
                    viewClick.prevPage();
                    break;
                }
                case 8: {
                    // viewClick.nextPage()
                    viewClick.nextPage();
                    break;
                }
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
