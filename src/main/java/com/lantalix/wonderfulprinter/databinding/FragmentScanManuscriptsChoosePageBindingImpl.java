/*
 * Drives the choose-page screen's paging buttons and loading bar from a
 * ScanMuansciptsChoosePageViewModel and the current position. setViewModel, setPosition and
 * changes to the observed loading LiveData set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes those bits and recomputes only the affected views. The page count
 * comes from getCount, which is not observed, so it is re-read only when the view model or
 * position is set or everything is invalidated.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.print.ScanMuansciptsChoosePageViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CustomViewPager;
import com.lantalix.wonderfulprinter.widget.LantalixSelectMultiPaperWidthView;


public class FragmentScanManuscriptsChoosePageBindingImpl extends FragmentScanManuscriptsChoosePageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 loading LiveData, 0x2 view model, 0x4 position and 0x8 full invalidation. The
     * starting -1 is replaced by 0x8 in the constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    static {
        // Id-mapped views take slots 4 to 8. Slots 1 to 3 hold the loading bar and the two pager
        // buttons and slot 0 the root, so mapBindings needs 9 slots.
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.multi_paper_width_block, 5);
        sViewsWithIds.put(R.id.view_pager_preview, 6);
        sViewsWithIds.put(R.id.fl_checkbox, 7);
        sViewsWithIds.put(R.id.cb_select, 8);
    }

    public FragmentScanManuscriptsChoosePageBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentScanManuscriptsChoosePageBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // One observed local field: the loading LiveData, registered under id 0.
        super(component, root, 1
            , (CheckBox) bindings[8]
            , (FrameLayout) bindings[7]
            , (LantalixSelectMultiPaperWidthView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[1]
            , (CommonTitleBar) bindings[4]
            , (CustomViewPager) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextPager.setTag(null);
        this.previousPager.setTag(null);
        this.loadingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taken and cleared atomically, so a change made during this pass schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ScanMuansciptsChoosePageViewModel viewModel = mViewModel;
        Integer currentPosition = mPosition;
        // Starts true, and stays true only when the position mask applies and the position is
        // above 0.
        boolean hasPrevPage = true;
        boolean hasNextPage = false;
        int viewModelCount;
        boolean viewModelCountInt1;
        boolean viewModelLoadingGetValue;
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xe covers view model, position and invalidation, so a new position also re-reads
            // the count for the next-page test. A null view model counts as 0 pages.
            if ((dirtyFlags & 0xeL) != 0L) {
                if (viewModel != null) {
                    viewModelCount = viewModel.getCount();
                } else {
                    viewModelCount = 0;
                }
                // The more-than-one-page test feeds only pager visibility under mask 0xa: 1 page
                // hides both buttons, while 2 pages shows them.
                viewModelCountInt1 = (dirtyFlags & 0xaL) != 0L && viewModelCount > 1;
            } else {
                viewModelCount = 0;
                viewModelCountInt1 = false;
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                LiveData viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                // Id 0 must match onFieldChange. A null LiveData or value reads as not loading.
                updateLiveDataRegistration(0, viewModelLoading);
                viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
            } else {
                viewModelLoadingGetValue = false;
            }
        } else {
            viewModelLoadingGetValue = false;
            viewModelCount = 0;
            viewModelCountInt1 = false;
        }
        long positionFlags = dirtyFlags & 0xeL;
        if (positionFlags != 0L) {
            int position = ViewDataBinding.safeUnbox(currentPosition);
            // A null position unboxes to 0. With 3 pages, position 1 gives 2 < 3, so next is
            // enabled; position 2 gives 3 < 3, so it is disabled.
            hasNextPage = position + 1 < viewModelCount;
            // The previous-page state is worked out only when the position changed or everything
            // was invalidated. Position 0 disables the button, while 2 enables it.
            if ((dirtyFlags & 0xcL) != 0L) {
                if (position <= 0) {
                    hasPrevPage = false;
                }
            } else {
                hasPrevPage = false;
            }
        } else {
            hasPrevPage = false;
        }

        if (positionFlags != 0L) {
            bindingadapter.ViewBindingAdapter.setEnabled(this.nextPager, hasNextPage);
        }
        // Visibility depends only on the page count, not on the position.
        if ((dirtyFlags & 0xaL) != 0L) {
            bindingadapter.ViewBindingAdapter.setVisible(this.nextPager, viewModelCountInt1);
            bindingadapter.ViewBindingAdapter.setVisible(this.previousPager, viewModelCountInt1);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            bindingadapter.ViewBindingAdapter.setEnabled(this.previousPager, hasPrevPage);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            bindingadapter.ViewBindingAdapter.setVisible(this.loadingBar, viewModelLoadingGetValue);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        // Bit 0x1 limits the next pass to the loading bar's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            if (116 == variableId) {
                setViewModel((ScanMuansciptsChoosePageViewModel) variable);
            }
            else if (40 == variableId) {
                setPosition((Integer) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    /**
     * Bit 0x2 re-reads the count and re-registers the loading observer on the new model. It redoes
     * pager visibility and next-page state, but not previousPager's enabled state.
     */
    public void setViewModel(@Nullable ScanMuansciptsChoosePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
