/*
 * Binds the home page layout to a HomePageViewModel and a DebouncedClickListener through a bitmask
 * of pending changes. The setters and the two LiveData callbacks only set bits and request a
 * rebind. executeBindings takes and clears the mask under the object's lock, then recomputes only
 * the outputs whose bits are set. Printer power status decides whether fourthIcon or dateText is
 * visible, and the banner list decides whether shadowCard is visible. One shared
 * ClickHandlerWrapper forwards clicks from fourteen views to the current handler.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.HomePageBannerEntity;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.ui.homepage.HomePageViewModel;

import java.util.List;


public class HomePageFragmentBindingImpl extends HomePageFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Id-mapped views fill indices 15 to 26 of the bindings array; indices 0 to 14 hold the
        // root and the views that executeBindings updates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nest_scroll_view, 15);
        sViewsWithIds.put(R.id.app_bar_background, 16);
        sViewsWithIds.put(R.id.image_view_header_bg, 17);
        sViewsWithIds.put(R.id.image_view_header, 18);
        sViewsWithIds.put(R.id.function_block, 19);
        sViewsWithIds.put(R.id.play_paper_title, 20);
        sViewsWithIds.put(R.id.play_paper_small_title, 21);
        sViewsWithIds.put(R.id.image_view_banner, 22);
        sViewsWithIds.put(R.id.common_funcations_title, 23);
        sViewsWithIds.put(R.id.image_view_new_function, 24);
        sViewsWithIds.put(R.id.title_bar_height, 25);
        sViewsWithIds.put(R.id.title_bar, 26);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;
    // listeners
    public ClickHandlerWrapper clickListener;

    // 0x1 printer power, 0x2 banner, 0x4 view model, 0x8 click handler, 0x10 invalidate all
    public long dirtyFlags = -1;


    public HomePageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the slot count, one more than the highest index 26 read in the constructor, so it
        // must stay in step with sViewsWithIds and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public HomePageFragmentBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Local field count 2 gives slot 0 to printer power status and slot 1 to the banner list,
        // matching onFieldChange and the updateLiveDataRegistration calls; each cast must match
        // the view at that index or construction throws ClassCastException.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[16]
                , (ShadowLayout) bindings[4]
                , (TextView) bindings[23]
                , (LinearLayout) bindings[19]
                , (RoundedImageView) bindings[22]
                , (ImageView) bindings[18]
                , (ImageView) bindings[17]
                , (ImageView) bindings[24]
                , (ImageView) bindings[13]
                , (TextView) bindings[10]
                , (NestedScrollView) bindings[15]
                , (TextView) bindings[8]
                , (ShadowLayout) bindings[1]
                , (TextView) bindings[21]
                , (TextView) bindings[20]
                , (TextView) bindings[9]
                , (ShadowLayout) bindings[3]
                , (ShadowLayout) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (FrameLayout) bindings[26]
                , (View) bindings[25]
                , (TextView) bindings[11]
                , (TextView) bindings[6]
        );
        // Clears the tag on each view at slots 0 to 14 once mapBindings has placed it in the
        // bindings array.
        this.shadowCard.setTag(null);
        this.fourthIcon.setTag(null);
        this.labelText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        this.shadowButton.setTag(null);
        this.noteText.setTag(null);
        this.shadowPanel.setTag(null);
        this.shadowFooter.setTag(null);
        this.priceText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.extraText.setTag(null);
        this.extraText2.setTag(null);
        // invalidateAll replaces the initial -1 mask with 0x10; every test in executeBindings
        // includes that bit, so the first pass recomputes every output.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is printer power and 1 is the banner list; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onPrinterPowerChanged((LiveData<HomePageViewModel.PrinterPower>) object, fieldId);
            case 1:
                return onBannerChanged((LiveData<List<HomePageBannerEntity>>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids 116 and 21 are the same ones the setters pass to notifyPropertyChanged; an
        // unknown id changes nothing and returns false.
        if (116 == variableId) {
            setViewModel((HomePageViewModel) variable);
        } else if (21 == variableId) {
            setClickHandler((DebouncedClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // viewModel :onPrinterPowerChanged
    public final boolean onPrinterPowerChanged(LiveData<HomePageViewModel.PrinterPower> liveData, int fieldId) {
        // Only fieldId 0 sets bit 0x1; returning true tells the caller that the binding has
        // pending work.
        if (fieldId == 0) {
            // dirtyFlags is read and cleared under this same lock in executeBindings, so bits set
            // here are never lost.
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    // viewModel :onBannerChanged
    public final boolean onBannerChanged(LiveData<List<HomePageBannerEntity>> liveData, int fieldId) {
        // Same pattern as the printer power callback, but sets bit 0x2 for the banner list.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable HomePageViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind reads the new model; bit 0x4
        // recomputes both the power and banner outputs, because 0x15 and 0x16 each include it.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable DebouncedClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // Bit 0x8 affects only the listener step, which tests 0x18.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void
    executeBindings() {
        // Copy and clear happen in one locked step, so a setter running during this pass leaves
        // its bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads each variable once, so every output in this pass comes from the same view model
        // and handler.
        HomePageViewModel ViewModel = mViewModel;
        DebouncedClickListener ClickHandler = mClickHandler;

        HomePageViewModel.PrinterPower viewModelPrinterPowerStatusValue = null;
        LiveData<HomePageViewModel.PrinterPower> viewModelPrinterPowerStatus = null;
        boolean viewModelPrinterPowerStatusValueModelCodeBoolean = false;
        int viewModelPrinterPowerStatusValueModelCode = 0;
        boolean viewModelPrinterPowerStatusValueModelCodeBoolean1 = false;
        List<HomePageBannerEntity> viewModelBannerValue = null;
        LiveData<List<HomePageBannerEntity>> viewModelBanner = null;
        boolean viewModelBannerValueJavaLangObjectNullBoolean = false;
        ClickHandlerWrapper clickHandlerWrapper = null;
        boolean viewModelBannerValueJavaLangObjectSizeIntInt0Boolean = false;

        // 0x17 joins every bit that touches the view model: power 0x1, banner 0x2, view model 0x4
        // and invalidate-all 0x10.
        if ((dirtyFlags & 0x17L) != 0) {

            // 0x15 = 0x1 | 0x4 | 0x10: power status is re-read when it changed, when the view
            // model was replaced, or on full invalidation.
            if ((dirtyFlags & 0x15L) != 0) {


                if (ViewModel != null) {
                    // read viewModel.getPrinterPowerStatus()
                    viewModelPrinterPowerStatus = ViewModel.getPrinterPowerStatus();
                }
                // Ties local field 0 to the LiveData just read, so its later changes arrive
                // through onFieldChange case 0; this runs even when the view model is null.
                updateLiveDataRegistration(0, viewModelPrinterPowerStatus);


                if (viewModelPrinterPowerStatus != null) {
                    // read viewModel.getPrinterPowerStatus().getValue()
                    viewModelPrinterPowerStatusValue = viewModelPrinterPowerStatus.getValue();
                }

                // A null view model, LiveData or value leaves the model code at 0. For example,
                // code 3 sets Boolean1 true and Boolean false, so fourthIcon shows and dateText
                // hides; code 0 does the reverse.
                if (viewModelPrinterPowerStatusValue != null) {
                    // read viewModel.getPrinterPowerStatus().getValue().getModelCode()
                    viewModelPrinterPowerStatusValueModelCode = viewModelPrinterPowerStatusValue.getModelCode();
                }
                // read getModelCode() != 0
                viewModelPrinterPowerStatusValueModelCodeBoolean1 = viewModelPrinterPowerStatusValueModelCode != 0;
                // read getModelCode() == 0
                viewModelPrinterPowerStatusValueModelCodeBoolean = viewModelPrinterPowerStatusValueModelCode == 0;
            }
            // 0x16 = 0x2 | 0x4 | 0x10, the banner counterpart of the 0x15 test.
            if ((dirtyFlags & 0x16L) != 0) {


                if (ViewModel != null) {
                    // read viewModel.getBannerEntity()
                    viewModelBanner = ViewModel.getBannerEntity();
                }
                // Ties local field 1 to the banner LiveData, matching onFieldChange case 1.
                updateLiveDataRegistration(1, viewModelBanner);


                if (viewModelBanner != null) {
                    // read viewModel.getBannerEntity().getValue()
                    viewModelBannerValue = viewModelBanner.getValue();
                }


                // read viewModel.getBannerEntity().getValue() == null
                viewModelBannerValueJavaLangObjectNullBoolean = viewModelBannerValue == null;
                // Bit 0x40 marks a non-null list, so the size check below runs only then.
                if ((dirtyFlags & 0x16L) != 0) {
                    if (viewModelBannerValueJavaLangObjectNullBoolean) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
        }

        // 0x18 = 0x8 | 0x10: the listener is rebuilt only when the handler changed or on full
        // invalidation.
        if ((dirtyFlags & 0x18L) != 0) {


            if (ClickHandler != null) {
                // One wrapper is created lazily and reused; bindHandler swaps its target and
                // returns the wrapper. A null handler sets every listener below to null.
                if (clickListener == null) {
                    clickListener = new ClickHandlerWrapper();
                }
                clickHandlerWrapper = clickListener.bindHandler(ClickHandler);
            } else {
                clickHandlerWrapper = null;
            }
        }

        // the banner size only counts once the list is known to be non-null (flag 0x40)
        if ((dirtyFlags & 0x40L) != 0) {
            // For example, a list of two banners gives true, and a later empty list gives false.
            viewModelBannerValueJavaLangObjectSizeIntInt0Boolean = (viewModelBannerValue != null ? viewModelBannerValue.size() : 0) > 0;
        }
        // read viewModel.getBannerEntity().getValue() != null ? (size > 0) : false
        boolean viewModelBannerValueJavaLangObjectNullViewModelBannerValueJavaLangObjectSizeIntInt0Boolean =
                ((dirtyFlags & 0x16L) != 0 && !viewModelBannerValueJavaLangObjectNullBoolean)
                        ? viewModelBannerValueJavaLangObjectSizeIntInt0Boolean : false;

        // Uses the same 0x16 bits as the banner read, so the combined flag always reflects the
        // list from this pass.
        if ((dirtyFlags & 0x16L) != 0) {

            bindingadapter.ViewBindingAdapter.setVisible(this.shadowCard, viewModelBannerValueJavaLangObjectNullViewModelBannerValueJavaLangObjectSizeIntInt0Boolean);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // All fourteen views share one wrapper, which passes the clicked view unchanged to the
            // handler.
            this.fourthIcon.setOnClickListener(clickHandlerWrapper);
            this.labelText.setOnClickListener(clickHandlerWrapper);
            this.valueText.setOnClickListener(clickHandlerWrapper);
            this.shadowButton.setOnClickListener(clickHandlerWrapper);
            this.noteText.setOnClickListener(clickHandlerWrapper);
            this.shadowPanel.setOnClickListener(clickHandlerWrapper);
            this.shadowFooter.setOnClickListener(clickHandlerWrapper);
            this.priceText.setOnClickListener(clickHandlerWrapper);
            this.amountText.setOnClickListener(clickHandlerWrapper);
            this.dateText.setOnClickListener(clickHandlerWrapper);
            this.statusText.setOnClickListener(clickHandlerWrapper);
            this.extraText.setOnClickListener(clickHandlerWrapper);
            this.extraText2.setOnClickListener(clickHandlerWrapper);
            this.shadowCard.setOnClickListener(clickHandlerWrapper);
        }
        // fourthIcon and dateText get opposite flags from the same model code.
        if ((dirtyFlags & 0x15L) != 0) {

            bindingadapter.ViewBindingAdapter.setVisible(this.fourthIcon, viewModelPrinterPowerStatusValueModelCodeBoolean1);
            bindingadapter.ViewBindingAdapter.setVisible(this.dateText, viewModelPrinterPowerStatusValueModelCodeBoolean);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass clears the mask, and again after any setter or
            // LiveData callback.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone already selects every output.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Lets the views keep one listener object while the DebouncedClickListener behind it is
     * replaced.
     */
    public static class ClickHandlerWrapper implements View.OnClickListener {


        public DebouncedClickListener clickHandler;


        /**
         * Returns null for a null handler, so no listener is installed; otherwise returns this
         * wrapper with its new target.
         */
        public ClickHandlerWrapper bindHandler(DebouncedClickListener Handler) {
            this.clickHandler = Handler;
            return Handler == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Calls the handler bound most recently; executeBindings installs this wrapper only
            // after binding a non-null handler.
            clickHandler.onClick(view);
        }

    }

}
