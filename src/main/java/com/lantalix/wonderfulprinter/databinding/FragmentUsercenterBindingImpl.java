/*
 * Connects the user-center layout's views to a UserCenterFragment by giving 13 of them one shared
 * click listener that forwards to the fragment. On construction, mapBindings fills a 39-slot array
 * from the inflated tree, the slots are cast and passed to the base class, and invalidateAll
 * schedules the first pass. After that, setFragment stores the fragment, sets a dirty bit and
 * requests a rebind. executeBindings then takes and clears the dirty mask under a lock and
 * reapplies the listener when the fragment changed or everything was invalidated. The listener
 * wrapper is cached on the binding and reused across passes.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;
import com.lantalix.wonderfulprinter.fragment.UserCenterFragment;

public class FragmentUsercenterBindingImpl extends FragmentUsercenterBinding  {

    /**
     * Null because this layout has no included binding layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps resource ids to bindings-array slots for views that have an id but no binding
        // expression. Slots 0 to 13 are not listed because mapBindings finds those views by their
        // binding tags. The highest slot, 38, is why the constructor asks for 39 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 14);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.smart_refresh_layout, 15);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.ll_top, 16);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.app_setting, 17);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.nickname, 18);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.eye_icon, 19);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.visit_title, 20);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.tv_nickname, 21);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.tv_personality, 22);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.mind_container, 23);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.tv_mileage_count, 24);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.tv_follow_count, 25);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.tv_fans_count, 26);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.function_container, 27);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.function_block_first, 28);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.iv_badview_message, 29);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.iv_my_message, 30);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.iv_my_home, 31);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.iv_my_device, 32);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.iv_my_material, 33);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.function_block_second, 34);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.iv_my_wrong_book, 35);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.iv_my_favorite, 36);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.scroll_view, 37);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.user_center_list, 38);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    // listeners
    public FragmentUsercenterBindingImpl.UserCenterClickListener mFragmentOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree once and fills the 39-slot array; after that, every view
     * lookup is just a cast of a slot.
     */
    public FragmentUsercenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base constructor expects; for example, slot 2 becomes avatar
     * and slot 13 becomes cameraIcon. Slot 0 is the root RelativeLayout, which has no public field
     * and is kept in mboundView0.
     */
    public FragmentUsercenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (com.lantalix.wonderfulprinter.widget.CircleBorderImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ScrollView) bindings[37]
            , (android.widget.ImageView) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ListView) bindings[38]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the binding tags that mapBindings used to find these views. They are the same 13
        // views that get a listener in executeBindings, plus the root.
        this.avatar.setTag(null);
        this.headerBlock.setTag(null);
        this.leftBlock.setTag(null);
        this.orderBlock.setTag(null);
        this.userInfoBlock.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addressBlock.setTag(null);
        this.couponBlock.setTag(null);
        this.vipBlock.setTag(null);
        this.editProfileBlock.setTag(null);
        this.settingsBlock.setTag(null);
        this.rightBlock.setTag(null);
        this.logoutBlock.setTag(null);
        this.cameraIcon.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        // invalidateAll then sets the invalidate bit and schedules the first executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A setFragment call that arrives during this
        // pass then sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final UserCenterFragment fragment = mFragment;
        FragmentUsercenterBindingImpl.UserCenterClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        // 0x3 means fragment-changed or invalidate-all. With neither bit set, the listener code is
        // skipped and the views keep what they had.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null fragment leaves the local null. Otherwise the cached wrapper is created
                // on first use and reused on later passes, with only its target replaced.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new FragmentUsercenterBindingImpl.UserCenterClickListener()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // Applies the same listener to all 13 clickable views. A null fragment therefore removes
        // every listener at once instead of leaving one that points at the old fragment.
        if ((dirtyFlags & 0x3L) != 0) {

            this.avatar.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.headerBlock.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.leftBlock.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.orderBlock.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.userInfoBlock.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.addressBlock.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.couponBlock.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.vipBlock.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.editProfileBlock.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.settingsBlock.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.rightBlock.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.logoutBlock.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.cameraIcon.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag: bit 0 (0x1L) fragment changed, bit 1 (0x2L) invalidate all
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
     * Replaces the whole mask with 0x2 instead of OR-ing it in. This is enough because
     * executeBindings treats 0x2 like a fragment change. The constructor relies on it to overwrite
     * the all-ones initial value before the first pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
     * Routes variable id 110 to setFragment and reports any other id as not handled. A value under
     * id 110 that is not a UserCenterFragment fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (110 == variableId) {
            setFragment((UserCenterFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 before requesting the rebind so the next executeBindings sees the change, and
     * notifyPropertyChanged(110) informs any registered property callbacks. Null is accepted and
     * clears the listeners on the next pass.
     */
    public void setFragment(@Nullable UserCenterFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    /**
     * Adapts a UserCenterFragment to View.OnClickListener so one object can serve all the
     * clickable views. The binding keeps a single instance and changes its target through
     * setValue.
     */
    public static class UserCenterClickListener implements View.OnClickListener {
        public UserCenterFragment value;
        /**
         * Returns null instead of itself when given null, so the caller installs no listener and
         * onClick is never reached with a null target.
         */
        public FragmentUsercenterBindingImpl.UserCenterClickListener setValue(UserCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view through, so the fragment can tell the views apart by the
         * argument.
         */
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
