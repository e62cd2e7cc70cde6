/*
 * Turns three inputs into click handlers and visibility on the settings views. Each setter stores
 * its value, ORs a bit into mDirtyFlags (0x1 listener, 0x2 pushEnabled, 0x4 firstLaunch) and
 * requests a rebind, while invalidateAll sets 0x8. executeBindings takes and clears those bits
 * under the lock and runs only the view groups whose masks (0x9, 0xe, 0xc) match. During the pass
 * it adds 0x10 or 0x20 to its local copy to record which login branch was taken, and only the 0x20
 * branch reads pushEnabled. One ClickCallbackAdapter, created on first use, forwards the clicks of
 * every bound view to the current listener.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;

public class FragmentAppSettingBindingImpl extends FragmentAppSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views land in slots 11 to 15 by id lookup, and the constructor clears no tags on
        // them.
        sViewsWithIds.put(R.id.toolbar_top, 11);
        sViewsWithIds.put(R.id.tv_loging_status, 12);
        sViewsWithIds.put(R.id.tv_cache, 13);
        sViewsWithIds.put(R.id.text_view_version, 14);
        sViewsWithIds.put(R.id.logged_in_view, 15);
    }

    /**
     * Kept between passes, so a new listener is swapped into the same adapter instead of
     * allocating another one.
     */
    public ClickCallbackAdapter clickHandler;
    /**
     * Starts as -1 (all bits set) until the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout toolbarLayout;

    public FragmentAppSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, which is the highest index (15) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public FragmentAppSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.view.View) bindings[15]
        );
        // Clears the tags on the views from slots 0 to 10, the ones not found through
        // sViewsWithIds.
        this.accountLayout.setTag(null);
        this.aboutLayout.setTag(null);
        this.cacheLayout.setTag(null);
        this.updateLayout.setTag(null);
        this.logoutLayout.setTag(null);
        this.cacheSizeText.setTag(null);
        this.languageLayout.setTag(null);
        this.privacyLayout.setTag(null);
        this.notifyLayout.setTag(null);
        this.toolbarLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.toolbarLayout.setTag(null);
        this.loginLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in each of the masks 0x9, 0xe and 0xc, so a full pass updates every group.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids 28, 56 and 84 match the ones the setters pass to notifyPropertyChanged. An
        // unknown id returns false, and a value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (28 == variableId) {
            setClickListener((DebouncedClickListener) variable);
        } else if (56 == variableId) {
            setPushEnabled((Boolean) variable);
        } else if (84 == variableId) {
            setFirstLaunch((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable DebouncedClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setPushEnabled(@Nullable Boolean pushEnabled) {
        this.mPushEnabled = pushEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setFirstLaunch(@Nullable Boolean firstLaunch) {
        this.mFirstLaunch = firstLaunch;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DebouncedClickListener clickListener = mClickListener;
        Boolean pushEnabled = mPushEnabled;
        ClickCallbackAdapter clickListenerOnClick = null;
        Boolean loginStatus = mFirstLaunch;

        // A null listener leaves clickListenerOnClick null, so the click block below removes the
        // handlers instead of installing the adapter.
        if ((dirtyFlags & 0x9L) != 0 && clickListener != null) {
            // read clickListener::onClick
            ClickCallbackAdapter handler = clickHandler;
            if (handler == null) {
                handler = new ClickCallbackAdapter();
                clickHandler = handler;
            }
            clickListenerOnClick = handler.setListener(clickListener);
        }

        boolean pushVisible = false;
        boolean loggedIn;
        boolean loggedOut;
        boolean loggedOutVisible;
        // Example: mFirstLaunch false gives loggedIn false and loggedOut true, recording 0x20.
        // mFirstLaunch true records 0x10, and pushEnabled is then never read. A null mFirstLaunch
        // unboxes to false and takes the logged-out branch.
        if ((dirtyFlags & 0xeL) != 0) {
            loggedIn = ViewDataBinding.safeUnbox(loginStatus);
            loggedOut = !loggedIn;
            if ((dirtyFlags & 0xeL) != 0) {
                // 0x20 marks that pushEnabled has to be read
                if (loggedOut) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Only a firstLaunch change or a full pass (mask 0xc) computes loggedOutVisible. A
            // pushEnabled-only pass leaves it false but also skips the block that applies it.
            if ((dirtyFlags & 0xcL) != 0) {
                loggedOutVisible = ViewDataBinding.safeUnbox(loggedOut);
            } else {
                loggedOutVisible = false;
            }
        } else {
            loggedIn = false;
            loggedOut = false;
            loggedOutVisible = false;
        }
        // Example: mFirstLaunch false and mPushEnabled true give pushEnabledValue true and so
        // pushVisible true. A null mPushEnabled unboxes to false.
        boolean pushEnabledValue = (dirtyFlags & 0x20L) != 0 ? ViewDataBinding.safeUnbox(pushEnabled) : false;
        if ((dirtyFlags & 0xeL) != 0 && loggedOut) {
            pushVisible = pushEnabledValue;
        }

        // The same adapter, or null, goes to all ten views, so the listener can tell clicks apart
        // only by the View it receives.
        if ((dirtyFlags & 0x9L) != 0) {
            this.accountLayout.setOnClickListener(clickListenerOnClick);
            this.aboutLayout.setOnClickListener(clickListenerOnClick);
            this.cacheLayout.setOnClickListener(clickListenerOnClick);
            this.updateLayout.setOnClickListener(clickListenerOnClick);
            this.logoutLayout.setOnClickListener(clickListenerOnClick);
            this.cacheSizeText.setOnClickListener(clickListenerOnClick);
            this.languageLayout.setOnClickListener(clickListenerOnClick);
            this.privacyLayout.setOnClickListener(clickListenerOnClick);
            this.notifyLayout.setOnClickListener(clickListenerOnClick);
            this.loginLayout.setOnClickListener(clickListenerOnClick);
        }
        // With firstLaunch false and pushEnabled true, cacheLayout, languageLayout and
        // privacyLayout are made visible. With firstLaunch true they get false whatever
        // pushEnabled holds.
        if ((dirtyFlags & 0xeL) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.cacheLayout, pushVisible);
            bindingadapter.ViewBindingAdapter.setVisible(this.languageLayout, pushVisible);
            bindingadapter.ViewBindingAdapter.setVisible(this.privacyLayout, pushVisible);
        }
        // loggedOutVisible equals loggedOut, so logoutLayout and notifyLayout always take the
        // opposite value to loginLayout in the same pass.
        if ((dirtyFlags & 0xcL) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.logoutLayout, loggedOutVisible);
            bindingadapter.ViewBindingAdapter.setVisible(this.notifyLayout, loggedOutVisible);
            bindingadapter.ViewBindingAdapter.setVisible(this.loginLayout, loggedIn);
        }
    }

    // Listener Stub Implementations
    public static class ClickCallbackAdapter implements View.OnClickListener {
        public DebouncedClickListener listener;

        /**
         * Returning null for a null listener lets the result go straight to setOnClickListener,
         * where null removes the handler.
         */
        public ClickCallbackAdapter setListener(DebouncedClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Hands each click, with the view that was clicked, to the listener stored by the last
            // setListener call.
            this.listener.onClick(view);
        }
    }
}
