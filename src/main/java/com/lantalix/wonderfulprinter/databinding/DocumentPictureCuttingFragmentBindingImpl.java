/*
 * Binds a paged layout to a DocumentPictureCuttingViewModel and a ViewClick handler. It observes
 * the model's current index and page list and from them sets the page counter text, the status
 * button background and whether the paging controls are visible. Setters and LiveData callbacks OR
 * bits into mDirtyFlags and request a rebind; executeBindings then takes a snapshot, clears the
 * flags and updates only the views whose inputs changed. Seven click listeners, created once, all
 * route to _internalCallbackOnClick, which forwards each click by source id to the model or to the
 * handler current at click time.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.DocumentPictureCuttingEntity;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.DocumentPictureCuttingFragment;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.DocumentPictureCuttingViewModel;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

/**
 * Implements the Listener interface so that all seven OnClickListener instances call back into one
 * switch instead of each holding its own logic.
 */
public class DocumentPictureCuttingFragmentBindingImpl extends DocumentPictureCuttingFragmentBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only view_pager is found by id, at slot 10; mapBindings fills slots 0 to 9 from the
        // views' binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.view_pager, 10);
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x10. Bit
     * meanings: 0x1 index changed, 0x2 page list changed, 0x4 view model set, 0x8 click handler
     * set, 0x10 full rebind, 0x20/0x40 pages present/absent, 0x80/0x100 entity isAll false/true.
     */
    public long mDirtyFlags = -1L;

    /**
     * Held only in this class; its visibility follows showPager together with the paging buttons
     * and the counter.
     */
    @NonNull
    public final View pageBar;

    @Nullable
    public final View.OnClickListener prevPageListener;
    @Nullable
    public final View.OnClickListener deleteListener;
    @Nullable
    public final View.OnClickListener rotateListener;
    @Nullable
    public final View.OnClickListener nextPageListener;
    @Nullable
    public final View.OnClickListener sureListener;
    @Nullable
    public final View.OnClickListener statusListener;
    @Nullable
    public final View.OnClickListener cancelListener;

    public DocumentPictureCuttingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }
    public DocumentPictureCuttingFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot order is 0 pager container (the root), 1 cancel, 2 counter, 3 rotate, 4 status, 5
        // delete, 6 page bar, 7 confirm, 8 previous, 9 next, 10 pager. The 2 reserves the two
        // LiveData observation slots.
        super(bindingComponent, view, 2, (ImageView) objects[4], (ImageView) objects[1],
                (ImageView) objects[5], (ImageView) objects[3],
                (ImageView) objects[7], (ImageView) objects[9],
                (ImageView) objects[8], (FrameLayout) objects[0],
                (TextView) objects[2], (ViewPager) objects[10]);
        this.statusButton.setTag(null);
        this.cancelButton.setTag(null);
        this.deleteButton.setTag(null);
        this.rotateButton.setTag(null);
        this.confirmButton.setTag(null);
        this.pageBar = (View) objects[6];
        this.pageBar.setTag(null);
        this.nextButton.setTag(null);
        this.prevButton.setTag(null);
        this.pagerContainer.setTag(null);
        this.pageCounter.setTag(null);
        this.setRootTag(view);
        // The second argument is the source id that _internalCallbackOnClick switches on; the
        // listeners are built once here and attached in the first executeBindings.
        this.prevPageListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 6);
        this.deleteListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 4);
        this.rotateListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
        this.nextPageListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 7);
        this.sureListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 5);
        this.statusListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        this.cancelListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x10 so the first pass attaches the listeners and computes every view.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        boolean variableSet = true;
        // 116 and 6 are the same ids the two setters pass to notifyPropertyChanged; any other id
        // returns false and nothing is stored.
        if (116 == localFieldId) {
            setViewModel((DocumentPictureCuttingViewModel) variable);
        }
        else if (6 == localFieldId) {
            setViewClick((DocumentPictureCuttingFragment.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The new model's LiveData are registered only in the next executeBindings; until then, the
     * observers on the previous model's LiveData stay attached.
     */
    public void setViewModel(@Nullable DocumentPictureCuttingViewModel viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setViewClick(@Nullable DocumentPictureCuttingFragment.ViewClick viewClick)
    {
        // Bit 0x8 lies outside every mask executeBindings tests (0x17, 0x16, 0x10, 0x20), so a new
        // handler updates no view and only takes effect on the next click.
        this.viewClick = viewClick;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 is the index LiveData and 1
        // is the page list. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onIndexChanged((LiveData) object, fieldId);
            case 1 :
                return onInfoChanged((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 signals that the LiveData's value itself changed. Only bit 0x1 is set, so the
     * next pass refreshes the counter and the status background but not visibility.
     */
    public final boolean onIndexChanged(LiveData<Integer> IndexObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which falls inside both 0x17 and 0x16, so a new page list also recomputes the
     * visibility of the paging controls.
     */
    public final boolean onInfoChanged(LiveData<List<DocumentPictureCuttingEntity>> InfoObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Ids 1, 5, 6 and 7 go to the ViewClick handler and ids 2, 3 and 4 go to the view model. Each
     * case copies the field into a local before the null check, and a null target makes the click
     * do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1:
            {
                DocumentPictureCuttingFragment.ViewClick viewClick = this.viewClick;
                if (viewClick != null) {
                    viewClick.allCancel();
                }
                break;
            }
            case 2:
            {
                DocumentPictureCuttingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.rotateCurrent();
                }
                break;
            }
            case 3:
            {
                DocumentPictureCuttingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.changeStatus();
                }
                break;
            }
            case 4:
            {
                DocumentPictureCuttingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.deleteCurrent();
                }
                break;
            }
            case 5:
            {
                DocumentPictureCuttingFragment.ViewClick viewClick = this.viewClick;
                if (viewClick != null) {
                    viewClick.allSure();
                }
                break;
            }
            case 6:
            {
                DocumentPictureCuttingFragment.ViewClick viewClick = this.viewClick;
                if (viewClick != null) {
                    viewClick.prevPage();
                }
                break;
            }
            case 7:
            {
                DocumentPictureCuttingFragment.ViewClick viewClick = this.viewClick;
                if (viewClick != null) {
                    viewClick.nextPage();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls inside 0x17 and 0x16 and is the bit the listener step checks, so a full
            // invalidation recomputes all views and reattaches the listeners.
            this.mDirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes the snapshot and clears the flags under the lock, so changes arriving during the
        // pass set fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // viewModel
        DocumentPictureCuttingViewModel viewModel = this.viewModel;
        // viewModel.info.value.size()
        int pagerCount = 0;
        // 0x17 covers index, page list, view model and full rebind; the click-handler bit is left
        // out because no view depends on it.
        long viewModelDirty = dirtyFlags & 0x17L;
        // page views are shown only with more than one page
        boolean showPager;
        // viewModel.info.value
        List<DocumentPictureCuttingEntity> infoValue;
        // viewModel.index.value
        int pagerIndex;
        // viewModel.info.value.size() <= 0
        boolean noPages;
        // pagerIndex + 1 + "/" + pagerCount
        String pageText;
        if (viewModelDirty != 0L) {
            // viewModel.getIndex()
            LiveData<Integer> viewModelGetIndex;
            // viewModel.getInfo()
            LiveData<List<DocumentPictureCuttingEntity>> viewModelGetInfo;
            // With no view model, both LiveData are null, which unregisters slots 0 and 1 and
            // yields index 0 and zero pages.
            if (viewModel != null) {
                viewModelGetIndex = viewModel.getIndex();
                viewModelGetInfo = viewModel.getInfo();
            }
            else {
                viewModelGetInfo = null;
                viewModelGetIndex = null;
            }
            // Registering again on each relevant pass points the observers at whatever LiveData
            // the current model returns, so a swapped model is tracked.
            this.updateLiveDataRegistration(0, viewModelGetIndex);
            showPager = true;
            this.updateLiveDataRegistration(1, viewModelGetInfo);
            Integer indexValue = viewModelGetIndex != null ? viewModelGetIndex.getValue() : null;
            if (viewModelGetInfo != null) {
                infoValue = viewModelGetInfo.getValue();
            }
            else {
                infoValue = null;
            }
            // safeUnbox turns a missing index into 0, so the counter starts at page 1.
            pagerIndex = ViewDataBinding.safeUnbox(indexValue);
            if (infoValue != null) {
                pagerCount = infoValue.size();
            }
            int pageNumber = pagerIndex + 1;
            // noPages selects exactly one of 0x40 or 0x20, and 0x20 is what allows the current
            // entity to be looked up below.
            noPages = pagerCount <= 0;
            if (viewModelDirty != 0L) {
                if (noPages) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Example: index 2 with 5 pages gives "3/5"; with no model, index 0 and 0 pages give
            // "1/0".
            String pagePrefix = pageNumber + "/";
            pageText = pagePrefix + pagerCount;
            // Controls are shown only on a pass that touched the page list, the model or a full
            // rebind, and only when there are at least two pages. On a pass caused only by an
            // index change, showPager stays false, but the visibility step below is skipped, so
            // the views keep their earlier state.
            if ((dirtyFlags & 0x16L) == 0L || pagerCount <= 1) {
                showPager = false;
            }
        }
        else {
            infoValue = null;
            pageText = null;
            pagerIndex = 0;
            showPager = false;
            noPages = false;
        }
        long currentEntityDirty = 0x20L & dirtyFlags;
        // drawable for the current entity's isAll state
        Drawable currentStatusDrawable;
        if (currentEntityDirty != 0L) {
            DocumentPictureCuttingEntity currentEntity;
            if (infoValue != null) {
                // Relies on the index lying between 0 and size minus one, since List.get throws
                // otherwise.
                currentEntity = infoValue.get(pagerIndex);
            }
            else {
                currentEntity = null;
            }
            boolean all;
            if (currentEntity != null) {
                all = currentEntity.isAll();
            }
            else {
                all = false;
            }
            if (currentEntityDirty != 0L) {
                dirtyFlags |= all ? 0x100L : 0x80L;
            }
            // The entity's isAll state chooses between two status drawables, loaded through
            // AppCompatResources with the status button's context.
            currentStatusDrawable = all ? androidx.appcompat.content.res.AppCompatResources.getDrawable(statusButton.getContext(), R.drawable.saomiaowengao_paizhao_zidong)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(statusButton.getContext(), R.drawable.saomiaowengao_paizhao_fangda);
        }
        else {
            currentStatusDrawable = null;
        }
        long bindingDirty = 0x17L & dirtyFlags;
        // With zero pages there is no entity to read, so the status background falls back to the
        // same drawable used when isAll is false.
        Drawable statusButtonDrawable = bindingDirty != 0L
                ? noPages ? androidx.appcompat.content.res.AppCompatResources.getDrawable(statusButton.getContext(), R.drawable.saomiaowengao_paizhao_fangda) : currentStatusDrawable
                : null;
        // Only the 0x10 full-rebind bit attaches listeners, which happens on the constructor's
        // pass and after any later invalidateAll.
        if ((0x10L & dirtyFlags) != 0L) {
            this.statusButton.setOnClickListener(this.statusListener);
            this.cancelButton.setOnClickListener(this.cancelListener);
            this.deleteButton.setOnClickListener(this.deleteListener);
            this.rotateButton.setOnClickListener(this.rotateListener);
            this.confirmButton.setOnClickListener(this.sureListener);
            this.nextButton.setOnClickListener(this.nextPageListener);
            this.prevButton.setOnClickListener(this.prevPageListener);
        }
        // The counter text and the status background follow any change in index, page list or
        // model, and any full rebind.
        if (bindingDirty != 0L) {
            ViewBindingAdapter.setBackground(this.statusButton, statusButtonDrawable);
            TextViewBindingAdapter.setText(this.pageCounter, pageText);
        }
        // Visibility is applied through the project's own bindingadapter setVisible, not through
        // the data binding library's ViewBindingAdapter used above.
        if ((dirtyFlags & 0x16L) != 0L) {
            bindingadapter.ViewBindingAdapter.setVisible(this.deleteButton, showPager);
            bindingadapter.ViewBindingAdapter.setVisible(this.pageBar, showPager);
            bindingadapter.ViewBindingAdapter.setVisible(this.nextButton, showPager);
            bindingadapter.ViewBindingAdapter.setVisible(this.prevButton, showPager);
            bindingadapter.ViewBindingAdapter.setVisible(this.pageCounter, showPager);
        }
    }
}
