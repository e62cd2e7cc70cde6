/*
 * Binds the curriculum table edit screen's views to a click handler, a view model and an integer
 * count, and updates them when any of these change. setViewClick, setViewModel and setIntValue
 * each store their value, set one bit in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and touches only the views whose bits are set. Seven
 * numbered click callbacks all report to _internalCallbackOnClick, which calls the matching
 * handler method only when a handler is set. The view model's edit status LiveData is observed as
 * local field 0, so a change to its value reaches onFieldChange and marks bit 0x1 for the next
 * pass.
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

/**
 * Implements the callback listener interface so that each numbered callback built in the
 * constructor reports its click back here with its id.
 */
public class CurriculumTableEditFragmentBindingImpl extends CurriculumTableEditFragmentBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by binding tag; each number is the view's slot in
        // the array that mapBindings fills, here slots 10 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 10);
        sViewsWithIds.put(R.id.image_view_top, 11);
        sViewsWithIds.put(R.id.tableView, 12);
        sViewsWithIds.put(R.id.curriculum_detail_block, 13);
        sViewsWithIds.put(R.id.custom_container, 14);
        sViewsWithIds.put(R.id.recycle_view_curriculum_list, 15);
    }
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final android.widget.ImageView downloadIcon;
    @NonNull
    public final android.widget.TextView emptyTip;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    // 0x1 edit status LiveData, 0x2 viewClick, 0x4 viewModel, 0x10 intValue, 0x20 everything
    public long mDirtyFlags = -1L;

    /**
     * Lets mapBindings walk the inflated view tree into an array of 16 slots: slots 10 to 15 come
     * from sViewsWithIds, and slots 0 to 9 hold the root and the tagged views.
     */
    public CurriculumTableEditFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public CurriculumTableEditFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single id 0 later passed to
        // updateLiveDataRegistration; each other argument is the view cast from its slot.
        super(bindingComponent, root, 1 , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.lantalix.wonderfulprinter.widget.ScheduleTableView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views, then setRootTag links the
        // root view to this binding.
        this.relativeLayoutHeader.setTag(null);
        this.imageViewAdd.setTag(null);
        // These three views are declared in this class rather than passed to super, so they are
        // cast from their slots here.
        this.backIcon = (android.widget.ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.downloadIcon = (android.widget.ImageView) bindings[4];
        this.downloadIcon.setTag(null);
        this.emptyTip = (android.widget.TextView) bindings[9];
        this.emptyTip.setTag(null);
        this.textViewTitle.setTag(null);
        this.recyclerViewWeek.setTag(null);
        this.textViewWeek.setTag(null);
        this.textViewMonth.setTag(null);
        this.textViewSetting.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback4 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 4);
        this.mCallback2 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
        this.mCallback6 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 6);
        this.mCallback7 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 7);
        this.mCallback5 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 5);
        this.mCallback3 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        this.mCallback1 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty with 0x20, so the first executeBindings attaches the listeners
        // and sets every visibility.
        invalidateAll();
    }

    // dispatches the click callbacks created in the constructor by their id
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads viewClick at click time, not bind time, so a handler set later takes effect
        // without rebinding the listeners; a click while viewClick is null does nothing.
        switch(sourceId) {
            case 1: {
                com.lantalix.wonderfulprinter.ui.curriculumtable.CurriculumTableEditFragment.ViewClick viewClick = this.viewClick;
                boolean viewClickJavaLangObjectNull = false;
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {
                    viewClick.back();
                }
                break;
            }
            case 2: {
                com.lantalix.wonderfulprinter.ui.curriculumtable.CurriculumTableEditFragment.ViewClick viewClick = this.viewClick;
                boolean viewClickJavaLangObjectNull = false;
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {
                    viewClick.print();
                }
                break;
            }
            case 3: {
                com.lantalix.wonderfulprinter.ui.curriculumtable.CurriculumTableEditFragment.ViewClick viewClick = this.viewClick;
                boolean viewClickJavaLangObjectNull = false;
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {
                    viewClick.openDraftListPage();
                }
                break;
            }
            case 4: {
                com.lantalix.wonderfulprinter.ui.curriculumtable.CurriculumTableEditFragment.ViewClick viewClick = this.viewClick;
                boolean viewClickJavaLangObjectNull = false;
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {
                    viewClick.download();
                }
                break;
            }
            case 5: {
                com.lantalix.wonderfulprinter.ui.curriculumtable.CurriculumTableEditFragment.ViewClick viewClick = this.viewClick;
                boolean viewClickJavaLangObjectNull = false;
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {
                    viewClick.add();
                }
                break;
            }
            case 6: {
                com.lantalix.wonderfulprinter.ui.curriculumtable.CurriculumTableEditFragment.ViewClick viewClick = this.viewClick;
                boolean viewClickJavaLangObjectNull = false;
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {
                    viewClick.edit();
                }
                break;
            }
            case 7: {
                com.lantalix.wonderfulprinter.ui.curriculumtable.CurriculumTableEditFragment.ViewClick viewClick = this.viewClick;
                boolean viewClickJavaLangObjectNull = false;
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {
                    viewClick.complate();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable by its numeric id to the typed setter; a value of the wrong type fails
        // with ClassCastException at the cast, and an unknown id changes nothing and returns
        // false.
        if (114 == variableId) {
            setViewClick((com.lantalix.wonderfulprinter.ui.curriculumtable.CurriculumTableEditFragment.ViewClick) variable);
        }
        else if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.curriculumtable.CurriculumTableEditViewModel) variable);
        }
        else if (46 == variableId) {
            setEditStatus((java.lang.Boolean) variable);
        }
        else if (42 == variableId) {
            setIntValue((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void  setViewClick(@Nullable com.lantalix.wonderfulprinter.ui.curriculumtable.CurriculumTableEditFragment.ViewClick ViewClick){
        this.viewClick = ViewClick;
        // The flag update is locked because executeBindings reads and clears mDirtyFlags under the
        // same monitor.
        synchronized(this) {
            // Bit 0x2 is tested by none of the masks in executeBindings, because the callbacks
            // look up viewClick only when they are clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.curriculumtable.CurriculumTableEditViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls within the 0x25 mask, so a new view model makes the next pass call
            // isEditStatus again and move the LiveData observer to the new instance.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    public void setEditStatus(@Nullable java.lang.Boolean EditStatus) {
        this.boolValue = EditStatus;
    }
    @Override
    public void setIntValue(@Nullable java.lang.Integer IntValue) {
        this.intValue = IntValue;
        synchronized(this) {
            // 0x10 falls within the 0x30 mask, so the next pass recomputes the visibility of
            // emptyTip and recyclerViewWeek from the new count.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // True from construction on, since mDirtyFlags starts at -1 (all bits set) and
                // invalidateAll then sets 0x20, until executeBindings zeroes it.
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 alone passes all three checks in executeBindings
            // (0x20, 0x25 and 0x30), so every view is rebound.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    // only the view model's edit status LiveData is observed, as local field 0
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditStatus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelEditStatus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEditStatus, int fieldId) {
        // Only fieldId 0 marks bit 0x1; returning true asks the base class to schedule a rebind,
        // while any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized (this) {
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
            // Snapshot and reset happen in one locked step, so a setter that runs while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so the whole pass works on one view model and one
        // count.
        com.lantalix.wonderfulprinter.ui.curriculumtable.CurriculumTableEditViewModel viewModel = this.viewModel;
        java.lang.Integer intValue = this.intValue;
        // viewModel.isEditStatus()
        LiveData<java.lang.Boolean> viewModelIsEditStatus = null;
        boolean isEditStatusGetValue1 = false;
        boolean isEditStatusGetValueNot1 = false;
        // intValue == 0
        boolean intValueInt0 = false;
        // intValue > 0
        boolean intValueInt01 = false;

        // 0x25 covers a full invalidation (0x20), a new view model (0x4) and a change in the edit
        // status value (0x1).
        if (((dirtyFlags & 0x25L) != 0)) {
            if (viewModel != null) {
                viewModelIsEditStatus = viewModel.isEditStatus();
            }

            // Registering on each such pass moves the observer to the current view model's
            // LiveData; with no view model the LiveData is null and the registration is dropped.
            updateLiveDataRegistration(0, viewModelIsEditStatus);

            // safeUnbox turns a null LiveData or a null value into false, so with no view model
            // textViewWeek gets false and textViewMonth and textViewSetting get true.
            isEditStatusGetValue1 = safeUnbox(viewModelIsEditStatus != null ? viewModelIsEditStatus.getValue() : null);
            isEditStatusGetValueNot1 = safeUnbox(!isEditStatusGetValue1);
        }
        if (((dirtyFlags & 0x30L) != 0)) {
            // A null intValue unboxes to 0. Example: 0 gives emptyTip true and recyclerViewWeek
            // false, 3 gives the reverse, and a negative count gives both false because neither
            // test holds.
            int count = safeUnbox(intValue);
            intValueInt0 = count == 0;
            intValueInt01 = count > 0;
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // Listeners are attached only on a full invalidation, which the constructor
                // triggers; the callback fields are final, so later passes have nothing to
                // replace.
                this.imageViewAdd.setOnClickListener(mCallback3);
                this.backIcon.setOnClickListener(mCallback1);
                this.downloadIcon.setOnClickListener(mCallback4);
                this.textViewTitle.setOnClickListener(mCallback2);
                this.textViewWeek.setOnClickListener(mCallback7);
                this.textViewMonth.setOnClickListener(mCallback5);
                this.textViewSetting.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                bindingadapter.ViewBindingAdapter.setVisible(this.emptyTip, intValueInt0);
                bindingadapter.ViewBindingAdapter.setVisible(this.recyclerViewWeek, intValueInt01);
        }
        if ((dirtyFlags & 0x25L) != 0) {
                // The edit status flag and its negation go to the two groups, so textViewWeek
                // always gets the opposite value from textViewMonth and textViewSetting.
                bindingadapter.ViewBindingAdapter.setVisible(this.textViewWeek, isEditStatusGetValue1);
                bindingadapter.ViewBindingAdapter.setVisible(this.textViewMonth, isEditStatusGetValueNot1);
                bindingadapter.ViewBindingAdapter.setVisible(this.textViewSetting, isEditStatusGetValueNot1);
        }
    }
}
