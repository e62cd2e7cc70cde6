/*
 * Binds the user center page, and unlike the filter and edit panels it maps two variables onto the
 * views. setLoggedIn and setClickHandler store a value, set a dirty bit, notify observers and
 * schedule a rebind. executeBindings later snapshots and clears those bits under a lock and
 * redraws only what changed. A login change picks the header drawable and passes the login flag or
 * its inverse to setVisible for seven views. A handler change wraps the handler in one reused
 * ClickListener and sets it on seventeen views.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class LayoutUsercenterContentBindingImpl extends LayoutUsercenterContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only rl_top_view is mapped by id, to slot 22; every other slot from 0 to 21 is filled by
     * mapBindings from view tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_top_view, 22);
    }
    /**
     * Kept across passes so each handler change rebinds the same ClickListener instead of creating
     * a new one.
     */
    @Nullable
    public ClickListener mOldClickHandlerClick;
    // 0x1: loggedIn changed, 0x2: click handler changed, 0x4: full rebind.
    public long mDirtyFlags = -1L;
    /**
     * Slot 0, the page root.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Slot 1, the header image that receives topImg on each login change.
     */
    @NonNull
    public final android.widget.ImageView mboundView1;

    public LayoutUsercenterContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-three slots cover indices 0 through 22, where 22 is the id-mapped top frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public LayoutUsercenterContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, for example slot 12 becomes aboutText, slot 4
        // avatar, slot 22 topView and slot 6 userName.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (com.lantalix.wonderfulprinter.widget.CircleBorderImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            );
        // Each view found by tag has its tag cleared once mapped; topView, reached by id, is not
        // in this list.
        this.aboutText.setTag(null);
        this.accountText.setTag(null);
        this.avatar.setTag(null);
        this.avatarFrame.setTag(null);
        this.balanceText.setTag(null);
        this.cameraIcon.setTag(null);
        this.collectText.setTag(null);
        this.contactText.setTag(null);
        this.couponText.setTag(null);
        this.feedbackText.setTag(null);
        this.helpText.setTag(null);
        this.historyText.setTag(null);
        this.logoutText.setTag(null);
        this.nicknameText.setTag(null);
        this.phoneText.setTag(null);
        this.printCountText.setTag(null);
        this.settingsText.setTag(null);
        this.shareText.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.userName.setTag(null);
        this.versionText.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x4, which both masks in executeBindings include, so the first
        // pass sets visibility, the header drawable and listeners together.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x5 and 0x6 masks, so a full invalidate redoes both the
                // login views and the listeners.
                mDirtyFlags = 0x4L;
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

    /**
     * Id 57 is routed to setLoggedIn and 28 to setClickHandler, and any other id returns false; a
     * value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (57 == variableId) {
            setLoggedIn((Boolean) variable);
        }
        else if (28 == variableId) {
            setClickHandler((DebouncedClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only bit 0x1, so the next pass redraws the login views but keeps the current
     * listeners.
     */
    public void setLoggedIn(@Nullable Boolean LoggedIn) {
        this.mLoggedIn = LoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * Marks only bit 0x2, so the next pass resets listeners and leaves visibility and the header
     * image as they are.
     */
    public void setClickHandler(@Nullable DebouncedClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter called during this pass
        // sets fresh bits for the following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loggedIn = mLoggedIn;
        DebouncedClickListener clickHandler = mClickHandler;
        boolean loggedInValue = false;
        ClickListener clickHandlerClick = null;
        // 0x5 selects a login change (0x1) or a full rebind (0x4); after setLoggedIn alone the
        // flags are 0x1, so 0x1 & 0x5 is nonzero and this branch runs.
        long loggedInDirty = dirtyFlags & 0x5L;
        android.graphics.drawable.Drawable topImg;
        boolean notLoggedIn;

        if (loggedInDirty != 0) {
                // safeUnbox turns a null Boolean into false, so an unset login flag shows the
                // logged-out state.
                loggedInValue = safeUnbox(loggedIn);
                if (loggedInDirty != 0) {
                    if (loggedInValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // Logged in picks ic_user_center_top, otherwise ic_user_center_top_unlogin, loaded
                // with the header image's own context.
                topImg = AppCompatResources.getDrawable(mboundView1.getContext(), loggedInValue ? R.drawable.ic_user_center_top : R.drawable.ic_user_center_top_unlogin);
                // Always the inverse of loggedInValue; it feeds the views shown in the logged-out
                // state.
                notLoggedIn = safeUnbox(!loggedInValue);
        }
        else {
                // These values are only read inside the 0x5 block below, which is skipped on this
                // path.
                topImg = null;
                notLoggedIn = false;
        }
        // 0x6 selects a handler change (0x2) or a full rebind (0x4); after setLoggedIn alone, 0x1
        // & 0x6 is 0 and listeners stay untouched.
        long clickHandlerDirty = dirtyFlags & 0x6L;
        if (clickHandlerDirty != 0 && clickHandler != null) {
                // Creates the wrapper on first use and reuses it afterwards; with a null handler
                // this is skipped, so clickHandlerClick stays null.
                clickHandlerClick = (((mOldClickHandlerClick == null) ? (mOldClickHandlerClick = new ClickListener()) : mOldClickHandlerClick).bindHandler(clickHandler));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // aboutText and cameraIcon take notLoggedIn, while avatar, avatarFrame, couponText and
            // nicknameText take loggedInValue.
            bindingadapter.ViewBindingAdapter.setVisible(this.aboutText, notLoggedIn);
            bindingadapter.ViewBindingAdapter.setVisible(this.avatar, loggedInValue);
            bindingadapter.ViewBindingAdapter.setVisible(this.avatarFrame, loggedInValue);
            bindingadapter.ViewBindingAdapter.setVisible(this.cameraIcon, notLoggedIn);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, topImg);
            bindingadapter.ViewBindingAdapter.setVisible(this.couponText, loggedInValue);
            bindingadapter.ViewBindingAdapter.setVisible(this.nicknameText, loggedInValue);
        }
        if (clickHandlerDirty != 0) {
            // A null clickHandlerClick here removes the listeners; avatarFrame, cameraIcon,
            // couponText, topView and the header image never get one.
            this.aboutText.setOnClickListener(clickHandlerClick);
            this.accountText.setOnClickListener(clickHandlerClick);
            this.avatar.setOnClickListener(clickHandlerClick);
            this.balanceText.setOnClickListener(clickHandlerClick);
            this.collectText.setOnClickListener(clickHandlerClick);
            this.contactText.setOnClickListener(clickHandlerClick);
            this.feedbackText.setOnClickListener(clickHandlerClick);
            this.helpText.setOnClickListener(clickHandlerClick);
            this.historyText.setOnClickListener(clickHandlerClick);
            this.logoutText.setOnClickListener(clickHandlerClick);
            this.nicknameText.setOnClickListener(clickHandlerClick);
            this.phoneText.setOnClickListener(clickHandlerClick);
            this.printCountText.setOnClickListener(clickHandlerClick);
            this.settingsText.setOnClickListener(clickHandlerClick);
            this.shareText.setOnClickListener(clickHandlerClick);
            this.userName.setOnClickListener(clickHandlerClick);
            this.versionText.setOnClickListener(clickHandlerClick);
        }
    }

    // Forwards view clicks to the bound click handler.
    public static class ClickListener implements View.OnClickListener{
        /**
         * The handler clicks are forwarded to; replaced on each bindHandler call.
         */
        public DebouncedClickListener value;
        /**
         * Returns null for a null handler, so callers that set the result as a listener detach it;
         * executeBindings only calls this with a non-null handler.
         */
        public ClickListener bindHandler(DebouncedClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
