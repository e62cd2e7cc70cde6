/*
 * Binds the newer user-center layout to a nullable login flag and a click handler. The flag
 * decides which of two top backgrounds is shown and which of seven views are visible, and the
 * handler is wrapped once and set on sixteen views. Each setter stores its value, sets its own
 * dirty bit and requests a rebind. executeBindings takes and clears the mask under a lock, then
 * redoes only the block whose bit is set, or both after invalidateAll. Views come from a 27-slot
 * array that mapBindings fills during construction.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;

import androidx.databinding.adapters.ViewBindingAdapter;

public class FragmentUsercenterNewBindingImpl extends FragmentUsercenterNewBinding  {

    /**
     * Null because this layout has no included binding layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only six views are found by id, in slots 21 to 26; slots 0 to 20 are found through their
        // binding tags. Slot 26 is the highest, which is why the constructor asks mapBindings for
        // 27 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scrolll_view, 21);
        sViewsWithIds.put(R.id.title_bg, 22);
        sViewsWithIds.put(R.id.function_block, 23);
        sViewsWithIds.put(R.id.rl_top_view, 24);
        sViewsWithIds.put(R.id.title_bar_height, 25);
        sViewsWithIds.put(R.id.title_bar, 26);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Slot 1, the image whose background switches between the logged-in and logged-out top
     * drawables. It has no public field in the base class.
     */
    @NonNull
    public final android.widget.ImageView mboundView1;
    // listeners
    public FragmentUsercenterNewBindingImpl.UserCenterNewClickListener mClickHandlerOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree once and fills the 27-slot array before the main
     * constructor casts the slots.
     */
    public FragmentUsercenterNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Casts the slots in the base constructor's order; for example, slot 12 becomes loginText and
     * slot 4 becomes avatar. Slots 0 and 1 are kept here as mboundView0 and mboundView1.
     */
    public FragmentUsercenterNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[23]
            , (com.lantalix.wonderfulprinter.widget.CircleBorderImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[26]
            , (android.view.View) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags on every view that has a binding expression, which is every view
        // touched in executeBindings plus the root.
        this.loginText.setTag(null);
        this.avatar.setTag(null);
        this.loggedInIcon.setTag(null);
        this.loggedOutIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.couponText.setTag(null);
        this.creditText.setTag(null);
        this.emailText.setTag(null);
        this.messageText.setTag(null);
        this.orderText.setTag(null);
        this.levelText.setTag(null);
        this.phoneText.setTag(null);
        this.scoreText.setTag(null);
        this.signText.setTag(null);
        this.statusText.setTag(null);
        this.versionText.setTag(null);
        this.pointsText.setTag(null);
        this.printCountText.setTag(null);
        this.helpText.setTag(null);
        this.feedbackText.setTag(null);
        // Stores this binding on the root for later lookup, then sets the invalidate bit and
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter call made during this pass sets
        // a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loggedIn = mLoggedIn;
        DebouncedClickListener clickHandler = mClickHandler;
        // Starts at false, but it is only read inside blocks guarded by the same 0x5 check that
        // assigns it.
        boolean loggedInBoolean = false;
        FragmentUsercenterNewBindingImpl.UserCenterNewClickListener clickHandlerOnClickListener = null;
        Drawable topDrawable;
        boolean loggedOutBoolean;

        // 0x5 means loggedIn-changed or invalidate-all. For example, a null mLoggedIn gives
        // loggedInBoolean false and loggedOutBoolean true. That picks ic_user_center_top_unlogin,
        // shows loginText and loggedOutIcon, and hides avatar, loggedInIcon, levelText and
        // statusText.
        if ((dirtyFlags & 0x5L) != 0) {
                loggedInBoolean = ViewDataBinding.safeUnbox(loggedIn);
                // 0x10L / 0x8L record which branch of loggedIn was taken
                if ((dirtyFlags & 0x5L) != 0) {
                    if (loggedInBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // Resolved through AppCompatResources against mboundView1's context, so vector
                // drawables also load on older platform versions.
                topDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), loggedInBoolean ? R.drawable.ic_user_center_top : R.drawable.ic_user_center_top_unlogin);
                loggedOutBoolean = ViewDataBinding.safeUnbox(!loggedInBoolean);
        }
        else {
                // These defaults are never applied, because the code that uses them sits behind
                // the same 0x5 check.
                topDrawable = null;
                loggedOutBoolean = false;
        }
        // 0x6 means clickHandler-changed or invalidate-all, and a null handler leaves the local
        // null. The wrapper is created once and reused, with only its target replaced.
        if ((dirtyFlags & 0x6L) != 0 && clickHandler != null) {
                // read clickHandler::onClick
                clickHandlerOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new FragmentUsercenterNewBindingImpl.UserCenterNewClickListener()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
        }
        // Visibility goes through the app's own bindingadapter.ViewBindingAdapter.setVisible,
        // while the background uses the androidx ViewBindingAdapter imported above.
        if ((dirtyFlags & 0x5L) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.loginText, loggedOutBoolean);
            bindingadapter.ViewBindingAdapter.setVisible(this.avatar, loggedInBoolean);
            bindingadapter.ViewBindingAdapter.setVisible(this.loggedInIcon, loggedInBoolean);
            bindingadapter.ViewBindingAdapter.setVisible(this.loggedOutIcon, loggedOutBoolean);
            ViewBindingAdapter.setBackground(this.mboundView1, topDrawable);
            bindingadapter.ViewBindingAdapter.setVisible(this.levelText, loggedInBoolean);
            bindingadapter.ViewBindingAdapter.setVisible(this.statusText, loggedInBoolean);
        }
        // Sets one listener on all sixteen clickable views; levelText, the two icons and
        // mboundView1 get none. A null handler clears all sixteen at once.
        if ((dirtyFlags & 0x6L) != 0) {
            this.loginText.setOnClickListener(clickHandlerOnClickListener);
            this.avatar.setOnClickListener(clickHandlerOnClickListener);
            this.couponText.setOnClickListener(clickHandlerOnClickListener);
            this.creditText.setOnClickListener(clickHandlerOnClickListener);
            this.emailText.setOnClickListener(clickHandlerOnClickListener);
            this.messageText.setOnClickListener(clickHandlerOnClickListener);
            this.orderText.setOnClickListener(clickHandlerOnClickListener);
            this.phoneText.setOnClickListener(clickHandlerOnClickListener);
            this.scoreText.setOnClickListener(clickHandlerOnClickListener);
            this.signText.setOnClickListener(clickHandlerOnClickListener);
            this.statusText.setOnClickListener(clickHandlerOnClickListener);
            this.versionText.setOnClickListener(clickHandlerOnClickListener);
            this.pointsText.setOnClickListener(clickHandlerOnClickListener);
            this.printCountText.setOnClickListener(clickHandlerOnClickListener);
            this.helpText.setOnClickListener(clickHandlerOnClickListener);
            this.feedbackText.setOnClickListener(clickHandlerOnClickListener);
        }
    }
    // dirty flag: bit 0 (0x1L) loggedIn changed, bit 1 (0x2L) clickHandler changed, bit 2 (0x4L) invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * True while any dirty bit is set: from construction until the first pass, and after each
     * setter until the next pass.
     */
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
     * Overwrites the mask with 0x4, which passes both the 0x5 and 0x6 checks, so everything is
     * rebound. The constructor depends on this to replace the all-ones initial value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, since the local field count is 0, so there is never a
     * field change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    /**
     * Maps id 57 to setLoggedIn and id 28 to setClickHandler, the same ids the setters pass to
     * notifyPropertyChanged. Other ids return false, and a value of the wrong type fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
     * Bit 0x2 makes the next pass redo only the listener block and leaves visibility and
     * background untouched.
     */
    @Override
    public void setClickHandler(@Nullable DebouncedClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Bit 0x1 makes the next pass redo only visibility and the background, not the listeners.
     */
    @Override
    public void setLoggedIn(@Nullable Boolean LoggedIn) {
        this.mLoggedIn = LoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Adapts a DebouncedClickListener to View.OnClickListener so one cached object can serve all
     * sixteen clickable views.
     */
    public static class UserCenterNewClickListener implements View.OnClickListener {
        public DebouncedClickListener value;
        /**
         * Returns null instead of itself when given null, so the caller installs no listener and
         * onClick never runs with a null target.
         */
        public FragmentUsercenterNewBindingImpl.UserCenterNewClickListener setValue(DebouncedClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view straight to the handler, which can tell the views apart by the
         * argument.
         */
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
