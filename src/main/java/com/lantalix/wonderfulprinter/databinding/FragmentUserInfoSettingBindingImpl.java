/*
 * Connects a settings form to a click handler and a visibility flag. Setting either one sets its
 * bit and schedules a rebind. executeBindings takes and clears the bits under the lock, wraps the
 * handler in one reused OnClickListenerImpl attached to ten views, and shows or hides a group of
 * rows and dividers from the flag. The view model is stored but sets no bit, so it never drives a
 * view update here. Flag 0x8 marks a full refresh and satisfies both masks.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class FragmentUserInfoSettingBindingImpl extends FragmentUserInfoSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 17 to 28. Slots 0 to 16 are tagged views (root, rows, dividers, title
        // text), making the 29 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.iv_avater, 18);
        sViewsWithIds.put(R.id.tv_nickname, 19);
        sViewsWithIds.put(R.id.iv_avater_frame, 20);
        sViewsWithIds.put(R.id.iv_cover, 21);
        sViewsWithIds.put(R.id.tv_signature, 22);
        sViewsWithIds.put(R.id.tv_sex, 23);
        sViewsWithIds.put(R.id.tv_birthday, 24);
        sViewsWithIds.put(R.id.tv_user_identity, 25);
        sViewsWithIds.put(R.id.tv_location, 26);
        sViewsWithIds.put(R.id.shadow_layout, 27);
        sViewsWithIds.put(R.id.account_info_layout, 28);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * The six dividers are resolved without ids and are shown or hidden together with the toggled
     * rows.
     */
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final android.view.View divider3;
    @NonNull
    public final android.view.View divider4;
    @NonNull
    public final android.view.View divider5;
    @NonNull
    public final android.view.View divider6;
    // listeners
    public OnClickListenerImpl clickListener;

    /**
     * Resolves all 29 views and passes the array to the main constructor.
     */
    public FragmentUserInfoSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot in the parent's parameter order. The 0 means no observable fields are
     * watched. The constructor then clears the lookup tag on all 17 tagged views.
     */
    public FragmentUserInfoSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.lantalix.wonderfulprinter.widget.CircleBorderImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (com.lantalix.wonderfulprinter.widget.CustomRoundAngleImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (com.lihang.ShadowLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[7]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[28]
            );
        this.settingRowA.setTag(null);
        this.settingRowB.setTag(null);
        this.settingRowC.setTag(null);
        this.settingRowD.setTag(null);
        this.settingRowE.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider1 = (android.view.View) bindings[10];
        this.divider1.setTag(null);
        this.divider2 = (android.view.View) bindings[12];
        this.divider2.setTag(null);
        this.divider3 = (android.view.View) bindings[14];
        this.divider3.setTag(null);
        this.divider4 = (android.view.View) bindings[3];
        this.divider4.setTag(null);
        this.divider5 = (android.view.View) bindings[6];
        this.divider5.setTag(null);
        this.divider6 = (android.view.View) bindings[8];
        this.divider6.setTag(null);
        this.settingRowF.setTag(null);
        this.settingRowG.setTag(null);
        this.settingRowH.setTag(null);
        this.titleText.setTag(null);
        this.identityGroup.setTag(null);
        setRootTag(root);
        // Forces a first full bind.
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x8 alone. Because 0x8 lies in both 0xa and 0xc, both the listener
     * branch and the visibility branch run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes ids 116, 28 and 84 to the three setters, matching the ids they announce. Any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (116 == variableId) {
            setViewModel((com.lantalix.wonderfulprinter.ui.usercenter.UserInfoSettingViewModel) variable);
        }
        else if (28 == variableId) {
            setClickHandler((com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener) variable);
        }
        else if (84 == variableId) {
            setVisibleFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model without setting a bit, notifying or requesting a rebind, so this alone
     * leaves the views unchanged.
     */
    public void setViewModel(@Nullable com.lantalix.wonderfulprinter.ui.usercenter.UserInfoSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setClickHandler(@Nullable com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setVisibleFlag(@Nullable Boolean VisibleFlag) {
        this.mVisibleFlag = VisibleFlag;
        synchronized(this) {
            dirtyFlags |= 0x4L;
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
        // Snapshots and clears the mask under the lock, so a setter that runs during this pass is
        // caught by the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener clickHandler = this.mClickHandler;
        boolean localBoolVisibleFlag2 = false;
        FragmentUserInfoSettingBindingImpl.OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;
        java.lang.Boolean visibleFlag = this.mVisibleFlag;

        // Reuses a single listener object across passes and only swaps its handler. If the handler
        // is null, the local stays null and every view gets a null listener.
        if ((dirtyFlags & 0xaL) != 0 && clickHandler != null) {
            // read clickHandler::onClick
            clickHandlerOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setValue(clickHandler));
        }
        // A flag that was never set unboxes to false, so the toggled rows stay shown until true
        // arrives.
        if ((dirtyFlags & 0xcL) != 0) {
            // the rows are shown unless visibleFlag is true
            localBoolVisibleFlag2 = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(visibleFlag));
        }
        // All ten views share the one listener instance.
        if ((dirtyFlags & 0xaL) != 0) {
            this.settingRowA.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.settingRowB.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.settingRowC.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.settingRowD.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.settingRowE.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.settingRowF.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.settingRowG.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.settingRowH.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.titleText.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.identityGroup.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
        // Rows A, C and F and the title text are not toggled and keep their layout visibility.
        if ((dirtyFlags & 0xcL) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.settingRowB, localBoolVisibleFlag2);
            bindingadapter.ViewBindingAdapter.setVisible(this.settingRowD, localBoolVisibleFlag2);
            bindingadapter.ViewBindingAdapter.setVisible(this.settingRowE, localBoolVisibleFlag2);
            bindingadapter.ViewBindingAdapter.setVisible(this.divider1, localBoolVisibleFlag2);
            bindingadapter.ViewBindingAdapter.setVisible(this.divider2, localBoolVisibleFlag2);
            bindingadapter.ViewBindingAdapter.setVisible(this.divider3, localBoolVisibleFlag2);
            bindingadapter.ViewBindingAdapter.setVisible(this.divider4, localBoolVisibleFlag2);
            bindingadapter.ViewBindingAdapter.setVisible(this.divider5, localBoolVisibleFlag2);
            bindingadapter.ViewBindingAdapter.setVisible(this.divider6, localBoolVisibleFlag2);
            bindingadapter.ViewBindingAdapter.setVisible(this.settingRowG, localBoolVisibleFlag2);
            bindingadapter.ViewBindingAdapter.setVisible(this.settingRowH, localBoolVisibleFlag2);
            bindingadapter.ViewBindingAdapter.setVisible(this.identityGroup, localBoolVisibleFlag2);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the current handler; it is replaced on each pass where the handler is non-null.
         */
        public com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener value;
        /**
         * Returns null for a null handler, so the caller attaches null instead of a listener whose
         * onClick would throw.
         */
        public OnClickListenerImpl setValue(com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): visibleFlag
        flag 3 (0x8L): null
    flag mapping end*/
}
