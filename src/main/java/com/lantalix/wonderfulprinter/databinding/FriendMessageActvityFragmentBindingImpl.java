/*
 * Wires the friend-message screen: it finds 29 views, hooks five clickable controls to one
 * callback, and shows or hides the convey control from the view model's isMutualFollow LiveData.
 * Setters and LiveData changes only set bits in dirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits and updates only what they cover. Bit 0x1 marks a LiveData
 * change, 0x2 a new view model, 0x4 a new click handler and 0x8 a full invalidation. Clicks arrive
 * through _internalCallbackOnClick with the number each listener was built with and go to the
 * current ViewClick.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendMessageActvityFragmentBindingImpl extends FriendMessageActvityFragmentBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 6 to 28 are found by id through this table; slots 0 to 5 are the views whose tags the
     * constructor clears, and the 29 passed to mapBindings is one above the highest slot.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.title_bar, 6);
        viewIds.put(R.id.title_left_area, 7);
        viewIds.put(R.id.title_left_btn, 8);
        viewIds.put(R.id.txtTitle, 9);
        viewIds.put(R.id.txtFollow, 10);
        viewIds.put(R.id.content_container, 11);
        viewIds.put(R.id.image_view_top, 12);
        viewIds.put(R.id.paper_content, 13);
        viewIds.put(R.id.text_view_from_name, 14);
        viewIds.put(R.id.text_view_to_name, 15);
        viewIds.put(R.id.text_view_time, 16);
        viewIds.put(R.id.image_view_aircraft, 17);
        viewIds.put(R.id.view_dividing_line, 18);
        viewIds.put(R.id.image_view_content, 19);
        viewIds.put(R.id.smart_refresh_layout, 20);
        viewIds.put(R.id.recycle_view_message, 21);
        viewIds.put(R.id.bottom_contianer, 22);
        viewIds.put(R.id.ll_send, 23);
        viewIds.put(R.id.edit_text_content, 24);
        viewIds.put(R.id.text_view_banned, 25);
        viewIds.put(R.id.ll_empty, 26);
        viewIds.put(com.google.android.material.R.id.image, 27);
        viewIds.put(R.id.tv_note, 28);
    }
    /**
     * Bits build up from the setters and onMutualFollowChanged and are reset only by
     * executeBindings; the constructor's invalidateAll replaces this -1 with 0x8.
     */
    public long dirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener sendListener;
    @Nullable
    public final android.view.View.OnClickListener conveyListener;
    @Nullable
    public final android.view.View.OnClickListener reportListener;
    @Nullable
    public final android.view.View.OnClickListener pictureListener;
    @Nullable
    public final android.view.View.OnClickListener showReportListener;

    public FriendMessageActvityFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, includes, viewIds));
    }
    public FriendMessageActvityFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of watched observables, matching the single LiveData registered as
        // field 0 in executeBindings; views follow the parent's parameter order, so slot 27, found
        // by the material library's image id, lands in materialImage.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[22]
            , (LinearLayout) bindings[11]
            , (EditText) bindings[24]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[27]
            , (ImageView) bindings[17]
            , (ImageView) bindings[19]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[12]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[23]
            , (RelativeLayout) bindings[13]
            , (RecyclerView) bindings[21]
            , (SmartRefreshLayout) bindings[20]
            , (TextView) bindings[25]
            , (TextView) bindings[14]
            , (ImageView) bindings[4]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[28]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (View) bindings[18]
        );
        this.rootLayout.setTag(null);
        this.selectPictureButton.setTag(null);
        this.conveyButton.setTag(null);
        this.reportButton.setTag(null);
        this.sendButton.setTag(null);
        this.reportText.setTag(null);
        setRootTag(root);
        // The second argument is the source id passed back to _internalCallbackOnClick: 1 is
        // showReport on reportButton, 2 conveyPaper, 3 selectPicture, 4 send and 5 report on
        // reportText.
        this.sendListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 4);
        this.conveyListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
        this.reportListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 5);
        this.pictureListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        this.showReportListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelIsMutualFollow = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsMutualFollow1 = null;
        java.lang.Boolean viewModelIsMutualFollow2 = null;
        com.lantalix.wonderfulprinter.ui.conveypaper.FriendMessageActvityViewModel viewModel = mViewModel;

        // the view model or its isMutualFollow value changed
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isMutualFollow
                    viewModelIsMutualFollow1 = viewModel.isMutualFollow;
                }
                // Registers the LiveData as observed field 0 so its updates reach onFieldChange;
                // with no view model a null is passed, which drops any earlier registration.
                updateLiveDataRegistration(0, viewModelIsMutualFollow1);


                if (viewModelIsMutualFollow1 != null) {
                    // read viewModel.isMutualFollow.getValue()
                    viewModelIsMutualFollow2 = viewModelIsMutualFollow1.getValue();
                }

                // A missing model, a missing LiveData or a null value all unbox to false, so the
                // convey control stays hidden until a true value arrives.
                viewModelIsMutualFollow = ViewDataBinding.safeUnbox(viewModelIsMutualFollow2);
        }
        // Listeners are set only on a full invalidation, which the constructor triggers once. A
        // new click handler (bit 0x4) needs no rebinding, because the handler is read when the
        // click happens.
        if ((dirtyFlags & 0x8L) != 0) {
            this.selectPictureButton.setOnClickListener(pictureListener);
            this.conveyButton.setOnClickListener(conveyListener);
            this.reportButton.setOnClickListener(showReportListener);
            this.sendButton.setOnClickListener(sendListener);
            this.reportText.setOnClickListener(reportListener);
        }
        // Example: after invalidateAll the flags are 0x8, and 0x8 & 0xb is nonzero, so the first
        // pass sets both the listeners and the visibility; a later LiveData update leaves only
        // 0x1, which refreshes visibility alone.
        if ((dirtyFlags & 0xbL) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.conveyButton, viewModelIsMutualFollow);
            // the convey control's word stands with it in its frame and goes with it
            bindingadapter.ViewBindingAdapter.setVisible((android.view.View) this.conveyButton.getParent(), viewModelIsMutualFollow);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops pending bits, which does no harm because 0x8
            // reaches both branches of executeBindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 116 and 25 are the same variable ids the two setters send with notifyPropertyChanged;
        // any other id returns false.
        if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.conveypaper.FriendMessageActvityViewModel) variable);
        }
        else if (25 == variableId) {
            setViewClick((com.lantalix.wonderfulprinter.ui.conveypaper.FriendMessageActvityFragment.ViewClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only watched field: the isMutualFollow LiveData registered in
                // executeBindings.
                return onMutualFollowChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onMutualFollowChanged(MutableLiveData<Boolean> ViewModelIsMutualFollow, int fieldId) {
        // A true result tells the base class to schedule a rebind; field ids other than 0 are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.conveypaper.FriendMessageActvityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls within the 0xb mask, so the next pass registers the new model's
            // LiveData and recomputes the visibility.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setViewClick(@Nullable com.lantalix.wonderfulprinter.ui.conveypaper.FriendMessageActvityFragment.ViewClick ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        com.lantalix.wonderfulprinter.ui.conveypaper.FriendMessageActvityFragment.ViewClick viewClick = mViewClick;
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;



        // Each case checks the handler for null, so a click before setViewClick, or after the
        // handler is cleared, is dropped; an unknown source id has no effect.
        switch(sourceId) {
            case 4: {
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {



                    viewClick.send(        );
                }
                break;
            }
            case 2: {
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {



                    viewClick.conveyPaper(        );
                }
                break;
            }
            case 5: {
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {



                    viewClick.report(        );
                }
                break;
            }
            case 3: {
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {



                    viewClick.selectPicture(        );
                }
                break;
            }
            case 1: {
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {



                    viewClick.showReport(        );
                }
                break;
            }
        }
    }
}
