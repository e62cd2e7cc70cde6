/*
 * Keeps the scan-manuscripts screen's views in step with a ScanManuscriptViewModel, an Integer
 * secondValue and a ViewClick handler. Setters and LiveData observers only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, then updates just the views whose inputs changed. Three LiveData values from the view
 * model (edit status, manuscript list and login state) are observed under local field ids 0, 1 and
 * 2, and onFieldChange routes each back to its own dirty bit. Seven click listeners, each built
 * with its own source id, funnel into _internalCallbackOnClick, which forwards to whatever
 * ViewClick is set at click time.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.ManuscriptEntity;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanManuscriptViewModel;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanManuscriptsFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

/**
 * Implements the listener interface so each of the seven OnClickListener instances can call back
 * into _internalCallbackOnClick with its own source id.
 */
public class FragmentScanManuscriptsBindingImpl extends FragmentScanManuscriptsBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag; the static block fills it with slots 13 to 15.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits of pending work: 0x1 edit status, 0x2 manuscript list, 0x4 login state, 0x8
     * secondValue, 0x20 view model, 0x40 click handler and 0x80 full invalidation. It is read and
     * written only under synchronized(this). The starting -1 is replaced by 0x80 when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Views referenced only by this class rather than the superclass; each has its tag cleared in
     * the constructor.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView scanIcon;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final LinearLayout loginBar;
    /**
     * One listener per clickable view. The number each is built with is the source id switched on
     * in _internalCallbackOnClick; for example, mCallback1 sits on scanIcon and ends in
     * scanManuscripts.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback2;

    static {
        sViewsWithIds.put(R.id.head_container, 13);
        sViewsWithIds.put(R.id.show_tip_container, 14);
        sViewsWithIds.put(R.id.smart_refresh_layout, 15);
    }

    public FragmentScanManuscriptsBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings fills a 16-slot array. Slot 0 is the root, slots 13 to 15 are the id-mapped
        // views registered above, and the rest are found through their tags. Both constructors
        // must agree on these indices.
        this(component, root, mapBindings(component, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentScanManuscriptsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // 3 is the count of observed local fields, matching the registration ids 0 to 2 used in
        // executeBindings and handled in onFieldChange. Each cast must match the view type in the
        // layout, or inflation fails with ClassCastException.
        super(component, root, 3
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[13]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[14]
            , (SmartRefreshLayout) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (View) bindings[9]
            );
        // The tags were only needed to locate the bound views; once the references are held, each
        // tag is cleared and left free.
        this.imageView.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scanIcon = (ImageView) bindings[1];
        this.scanIcon.setTag(null);
        this.deleteText = (TextView) bindings[12];
        this.deleteText.setTag(null);
        this.loginBar = (LinearLayout) bindings[4];
        this.loginBar.setTag(null);
        this.recyclerView.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        this.footerText.setTag(null);
        this.bottomText.setTag(null);
        this.divider.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass. Without it, no listener would be attached and no
        // visibility set until some input changed.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock. A change that arrives during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer secondValue = this.secondValue;
        ScanManuscriptViewModel viewModel = this.viewModel;
        // Evaluated only when secondValue changed or everything was invalidated. safeUnbox turns
        // null into 0, so 3 gives true while 0 or null gives false, and that later sets whether
        // deleteText is enabled.
        boolean secondValueAboveZero = (dirtyFlags & 0x88L) != 0L && ViewDataBinding.safeUnbox(secondValue) > 0;
        boolean userHasLoginGetValueInverse;
        Drawable editDrawable;
        boolean manusListsEmpty;
        boolean isEditStatusGetValue;
        boolean manusListsNotEmpty;
        // 0xa7 is the union of the three LiveData masks below. Each mask contains 0x20 and 0x80,
        // so replacing the view model or invalidating re-reads all three values.
        if ((dirtyFlags & 0xa7L) != 0L) {
            long editStatusFlags = dirtyFlags & 0xa1L;
            if (editStatusFlags != 0L) {
                LiveData viewModelIsEditStatus;
                if (viewModel != null) {
                    viewModelIsEditStatus = viewModel.getIsEditStatus();
                } else {
                    viewModelIsEditStatus = null;
                }
                // Id 0 must match case 0 in onFieldChange, so that a change in this LiveData sets
                // bit 0x1.
                updateLiveDataRegistration(0, viewModelIsEditStatus);
                // A null view model, LiveData or value all read as false, meaning not editing.
                isEditStatusGetValue = ViewDataBinding.safeUnbox(viewModelIsEditStatus != null ? (Boolean) viewModelIsEditStatus.getValue() : null);
                boolean isEditStatusGetValueInverse = !isEditStatusGetValue;
                if (editStatusFlags != 0L) {
                    dirtyFlags |= isEditStatusGetValueInverse ? 0x200L : 0x100L;
                }
                // the edit icon is only shown while not editing
                if (isEditStatusGetValueInverse) {
                    editDrawable = AppCompatResources.getDrawable(titleText.getContext(), R.drawable.icon_print_wrong_book_home_edit);
                } else {
                    // While editing, the title's start drawable is set to null, removing the icon
                    // rather than leaving the old one.
                    editDrawable = null;
                }
            } else {
                editDrawable = null;
                isEditStatusGetValue = false;
            }
            if ((dirtyFlags & 0xa2L) != 0L) {
                LiveData viewModelManusLists;
                if (viewModel != null) {
                    viewModelManusLists = viewModel.getManusDataLists();
                } else {
                    viewModelManusLists = null;
                }
                // Registered under id 1, which onFieldChange routes to bit 0x2.
                updateLiveDataRegistration(1, viewModelManusLists);
                List<?> manusListsGetValue;
                if (viewModelManusLists != null) {
                    manusListsGetValue = (List<?>) viewModelManusLists.getValue();
                } else {
                    manusListsGetValue = null;
                }
                int viewModelManusListsGetValueSize;
                // A null list counts as size 0, so it hides recyclerView and shows footerText
                // exactly like an empty list. Two items give empty false and notEmpty true.
                if (manusListsGetValue != null) {
                    viewModelManusListsGetValueSize = manusListsGetValue.size();
                } else {
                    viewModelManusListsGetValueSize = 0;
                }
                manusListsEmpty = viewModelManusListsGetValueSize == 0;
                manusListsNotEmpty = viewModelManusListsGetValueSize > 0;
            } else {
                manusListsNotEmpty = false;
                manusListsEmpty = false;
            }
            if ((dirtyFlags & 0xa4L) != 0L) {
                LiveData viewModelUserHasLogin;
                if (viewModel != null) {
                    viewModelUserHasLogin = viewModel.userHasLogin;
                } else {
                    viewModelUserHasLogin = null;
                }
                // Registered under id 2, which onFieldChange routes to bit 0x4.
                updateLiveDataRegistration(2, viewModelUserHasLogin);
                // A null login value unboxes to false, so the inverse is true and the login bar is
                // shown; only a stored true hides it.
                userHasLoginGetValueInverse = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelUserHasLogin != null ? (Boolean) viewModelUserHasLogin.getValue() : null));
            } else {
                userHasLoginGetValueInverse = false;
            }
        } else {
            // These defaults are never written to views, because each view update below checks the
            // same mask that would have computed its value.
            editDrawable = null;
            userHasLoginGetValueInverse = false;
            manusListsNotEmpty = false;
            manusListsEmpty = false;
            isEditStatusGetValue = false;
        }

        // 0x80 is set only by invalidateAll, so listeners are attached once per full invalidation.
        // A new ViewClick needs no reattach, because the callbacks read the field at click time.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.imageView.setOnClickListener(mCallback2);
            this.titleText.setOnClickListener(mCallback5);
            this.scanIcon.setOnClickListener(mCallback1);
            this.deleteText.setOnClickListener(mCallback7);
            this.leftText.setOnClickListener(mCallback6);
            this.rightText.setOnClickListener(mCallback4);
            this.bottomText.setOnClickListener(mCallback3);
        }
        // Editing shows contentLayout and the divider and drops the title's edit icon; not editing
        // does the reverse.
        if ((dirtyFlags & 0xa1L) != 0L) {
            bindingadapter.ViewBindingAdapter.setVisible(this.contentLayout, isEditStatusGetValue);
            TextViewBindingAdapter.setDrawableStart(this.titleText, editDrawable);
            bindingadapter.ViewBindingAdapter.setVisible(this.divider, isEditStatusGetValue);
        }
        if ((dirtyFlags & 0x88L) != 0L) {
            this.deleteText.setEnabled(secondValueAboveZero);
        }
        if ((dirtyFlags & 0xa4L) != 0L) {
            bindingadapter.ViewBindingAdapter.setVisible(this.loginBar, userHasLoginGetValueInverse);
        }
        if ((dirtyFlags & 0xa2L) != 0L) {
            bindingadapter.ViewBindingAdapter.setVisible(this.recyclerView, manusListsNotEmpty);
            bindingadapter.ViewBindingAdapter.setVisible(this.footerText, manusListsEmpty);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEditStatus((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeManusList((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeUserHasLogin((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change a LiveData reports. Bit 0x1 makes the next pass redo
     * contentLayout, the divider and the title drawable.
     */
    public final boolean onChangeEditStatus(MutableLiveData<Boolean> EditStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass redo the visibility of recyclerView and footerText.
     */
    public final boolean onChangeManusList(MutableLiveData<List<ManuscriptEntity>> ManusList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass redo loginBar visibility.
     */
    public final boolean onChangeUserHasLogin(MutableLiveData<Boolean> UserHasLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            if (96 == variableId) {
                setSecondValue((Integer) variable);
            }
            else if (76 == variableId) {
                setFirstValue((Integer) variable);
            }
            else if (116 == variableId) {
                setViewModel((ScanManuscriptViewModel) variable);
            }
            else if (6 == variableId) {
                setViewClick((ScanManuscriptsFragment.ViewClick) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setFirstValue(@Nullable Integer FirstValue) {
        this.firstValue = FirstValue;
    }
    @Override
    public void setSecondValue(@Nullable Integer SecondValue) {
        this.secondValue = SecondValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    /**
     * Bit 0x20 falls inside all three LiveData masks. A new view model therefore makes the next
     * pass re-register observers on its LiveData and refresh every view that depends on them.
     */
    public void setViewModel(@Nullable ScanManuscriptViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setViewClick(@Nullable ScanManuscriptsFragment.ViewClick ViewClick) {
        this.viewClick = ViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int __sourceId, View callbackArg_0) {
        // Read once into a local, so the null check and the call use the same handler.
        ScanManuscriptsFragment.ViewClick viewClick = this.viewClick;
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;

        switch(__sourceId) {
            case 1: {
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {
                    viewClick.scanManuscripts();
                }
                break;
            }
            case 2: {
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {
                    viewClick.back();
                }
                break;
            }
            case 3: {
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {
                    viewClick.gotoVideo();
                }
                break;
            }
            case 4: {
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {
                    viewClick.login();
                }
                break;
            }
            case 5: {
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {
                    viewClick.manager();
                }
                break;
            }
            case 6: {
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {
                    viewClick.allSelect();
                }
                break;
            }
            case 7: {
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {
                    viewClick.delete();
                }
                break;
            }
        }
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
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

}
