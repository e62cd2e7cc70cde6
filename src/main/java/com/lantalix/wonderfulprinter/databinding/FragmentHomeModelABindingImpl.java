/*
 * Binds the home-page fragment layout to an AHomePageViewModel: it caches view references by slot,
 * watches two LiveData values of the view model, and sets the visibility of three views from them.
 * Changes arrive through setViewModel or onFieldChange. Each one sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits under the object lock and
 * recomputes only the expressions whose bits are set. Printer power status drives ivIcon9 and
 * titleText, and the banner list drives divider3, following the bit layout listed at the end of
 * the class.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.HomePageBannerEntity;
import com.lantalix.wonderfulprinter.ui.homepage.AHomePageViewModel;
import com.lantalix.wonderfulprinter.ui.homepage.HomePageViewModel;

import java.util.List;

public class FragmentHomeModelABindingImpl extends FragmentHomeModelABinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots 0 to 3 are absent
        // because mapBindings fills them from the layout's binding tags instead; they are the four
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nest_scroll_view, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.banner_indicator, 6);
        sViewsWithIds.put(R.id.function_block, 7);
        sViewsWithIds.put(R.id.view_doc_bg, 8);
        sViewsWithIds.put(R.id.image_view_doc, 9);
        sViewsWithIds.put(R.id.image_view_doc_arrow_right, 10);
        sViewsWithIds.put(R.id.text_view_doc_title, 11);
        sViewsWithIds.put(R.id.group_pager, 12);
        sViewsWithIds.put(R.id.view_paper_bg, 13);
        sViewsWithIds.put(R.id.image_view_paper, 14);
        sViewsWithIds.put(R.id.image_view_paper_arrow_right, 15);
        sViewsWithIds.put(R.id.text_view_paper_title, 16);
        sViewsWithIds.put(R.id.tv_desc, 17);
        sViewsWithIds.put(R.id.view_picture_bg, 18);
        sViewsWithIds.put(R.id.image_view_picture, 19);
        sViewsWithIds.put(R.id.image_view_picture_arrow_right, 20);
        sViewsWithIds.put(R.id.text_view_picture_title, 21);
        sViewsWithIds.put(R.id.view_draft_bg, 22);
        sViewsWithIds.put(R.id.image_view_draft, 23);
        sViewsWithIds.put(R.id.image_view_draft_arrow_right, 24);
        sViewsWithIds.put(R.id.text_view_draft_title, 25);
        sViewsWithIds.put(R.id.title_bar, 26);
        sViewsWithIds.put(R.id.text_view_device_type, 27);
    }

    public FragmentHomeModelABindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the slot count, one more than the highest slot 27 used above; mapBindings walks
        // the view tree and puts each view into its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public FragmentHomeModelABindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 for printerPowerStatus and slot 1 for
        // bannerEntity, the same ids used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (com.youth.banner.Banner) bindings[5]
            , (com.youth.banner.indicator.CircleIndicator) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            );
        // Clears the binding tags that mapBindings used to find these four views, now that they
        // are held in fields.
        this.frameLayout.setTag(null);
        this.ivIcon9.setTag(null);
        this.titleText.setTag(null);
        this.divider3.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings computes every visibility even
        // while the view model is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is part of both masks used in executeBindings, 0xd and 0xe, so this single
            // bit forces both the printer-power branch and the banner branch to recompute.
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
        // 116 is the binding id of the viewModel variable
        if (116 == variableId) {
            setViewModel((AHomePageViewModel) variable);
        }
        else {
            // Any other variable id is rejected by returning false, and mViewModel is left
            // untouched.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AHomePageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model re-reads both LiveData fields and
            // moves both observers onto it.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of the viewModel property (id 116) before the rebind is scheduled.
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is printerPowerStatus
        // and 1 is bannerEntity. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onPrinterPowerChanged((LiveData<HomePageViewModel.PrinterPower>) object, fieldId);
            case 1 :
                return onBannerEntityChanged((LiveData<List<HomePageBannerEntity>>) object, fieldId);
        }
        return false;
    }
    public final boolean onPrinterPowerChanged(LiveData<HomePageViewModel.PrinterPower> object, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Only then is bit 0x1 set and true
        // returned, so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBannerEntityChanged(LiveData<List<HomePageBannerEntity>> object, int fieldId) {
        // Same rule as for printer power, but it sets bit 0x2, which only the banner mask 0xe
        // contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them under the lock. A change that arrives while this pass
        // runs sets fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<List<HomePageBannerEntity>> viewModelBannerEntity = null;
        List<HomePageBannerEntity> viewModelBannerEntityValue = null;
        int viewModelBannerEntityValueSize = 0;
        boolean viewModelBannerEntityValueSizeInt0 = false;
        AHomePageViewModel viewModel = this.mViewModel;
        LiveData<HomePageViewModel.PrinterPower> viewModelPrinterPowerStatus = null;
        HomePageViewModel.PrinterPower viewModelPrinterPowerStatusValue = null;
        int viewModelPrinterPowerStatusValueModelCode = 0;
        boolean viewModelPrinterPowerStatusValueModelCodeInt0 = false;
        boolean viewModelPrinterPowerStatusValueModelCodeNotInt0 = false;

        // 0xf covers all four bits; if none is set there is nothing to compute.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8: printer power changed, a new view model, or invalidateAll.
            // For example, flags 0x2 (banner only) give 0x2 & 0xd = 0, so this branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.printerPowerStatus
                    viewModelPrinterPowerStatus = viewModel.getPrinterPowerStatus();
                }
                // Registers an observer on the current LiveData in slot 0 and replaces any
                // observer left on an earlier LiveData. A null view model passes null here.
                updateLiveDataRegistration(0, viewModelPrinterPowerStatus);
                if (viewModelPrinterPowerStatus != null) {
                    // read viewModel.printerPowerStatus.getValue()
                    viewModelPrinterPowerStatusValue = viewModelPrinterPowerStatus.getValue();
                }
                // A null view model, LiveData or value leaves modelCode at 0, so the two booleans
                // below come out false and true.
                if (viewModelPrinterPowerStatusValue != null) {
                    // read viewModel.printerPowerStatus.getValue().modelCode
                    viewModelPrinterPowerStatusValueModelCode = viewModelPrinterPowerStatusValue.getModelCode();
                }

                // read viewModel.printerPowerStatus.getValue().modelCode != 0
                viewModelPrinterPowerStatusValueModelCodeNotInt0 = (viewModelPrinterPowerStatusValueModelCode) != (0);
                // read viewModel.printerPowerStatus.getValue().modelCode == 0
                viewModelPrinterPowerStatusValueModelCodeInt0 = (viewModelPrinterPowerStatusValueModelCode) == (0);
            }
            // 0xe is 0x2 | 0x4 | 0x8: the banner list changed, a new view model, or invalidateAll.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.bannerEntity
                    viewModelBannerEntity = viewModel.getBannerEntity();
                }
                updateLiveDataRegistration(1, viewModelBannerEntity);
                if (viewModelBannerEntity != null) {
                    // read viewModel.bannerEntity.getValue()
                    viewModelBannerEntityValue = viewModelBannerEntity.getValue();
                }
                // A null list is treated like an empty one, because size stays 0.
                if (viewModelBannerEntityValue != null) {
                    // read viewModel.bannerEntity.getValue().size()
                    viewModelBannerEntityValueSize = viewModelBannerEntityValue.size();
                }

                // read viewModel.bannerEntity.getValue().size() == 0
                viewModelBannerEntityValueSizeInt0 = (viewModelBannerEntityValueSize) == (0);
            }
        }
        // Views are touched only for branches that were recomputed, so a banner-only change never
        // resets the printer-power views. With modelCode 3, ivIcon9 gets true and titleText gets
        // false; with modelCode 0 it is the reverse.
        if ((dirtyFlags & 0xdL) != 0) {
            bindingadapter.ViewBindingAdapter.bindVisibility(this.ivIcon9, viewModelPrinterPowerStatusValueModelCodeNotInt0);
            bindingadapter.ViewBindingAdapter.bindVisibility(this.titleText, viewModelPrinterPowerStatusValueModelCodeInt0);
        }
        // divider3 gets true only when the banner list is null or empty; a list of two entries
        // gives false.
        if ((dirtyFlags & 0xeL) != 0) {
            bindingadapter.ViewBindingAdapter.bindVisibility(this.divider3, viewModelBannerEntityValueSizeInt0);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.printerPowerStatus
        flag 1 (0x2L): viewModel.bannerEntity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
