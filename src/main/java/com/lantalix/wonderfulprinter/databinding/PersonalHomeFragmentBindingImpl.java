/*
 * Binds the personal home screen's views to three values, mIsVip, mUserInfo and mIsLogin, and
 * passes state on to an included content layout. The constructor takes its views from a 20-slot
 * array that mapBindings fills using the include and id tables, then calls invalidateAll so the
 * first pass covers everything. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits and updates only the views
 * whose masks match. The included contentBinding is kept in step through invalidateAll,
 * hasPendingBindings, setLifecycleOwner and a final executeBindingsOn call.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class PersonalHomeFragmentBindingImpl extends PersonalHomeFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the CoordinatorLayout kept as mboundView1, hosts an include of
        // personal_home_content whose binding lands in slot 11. The 20 is the total slot count and
        // must match the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"personal_home_content"},
            new int[] {11},
            new int[] {com.lantalix.beautifulprinter.R.layout.personal_home_content});
        // Views that have an id but no binding expression get fixed slots 12 to 19, so the
        // constructor can pick them out of the array by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.app_bar_layout, 12);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.mCollapsingToolbarLayout, 13);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.app_bar_background, 14);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.iv_backgroud, 15);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.tv_nickname, 16);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.tv_signature, 17);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.iv_avatar, 18);
        sViewsWithIds.put(com.lantalix.beautifulprinter.R.id.toolbar, 19);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    // listeners
    @Nullable
    public PersonalHomeFragmentBindingImpl.ClickHandler clickHandler;
    // dirty flags
    public long mDirtyFlags = -1L;

    public PersonalHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the 20-slot array that the second
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public PersonalHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 is the included content binding, as
        // onFieldChange shows.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[14]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (com.lihang.ShadowLayout) bindings[10]
            , (com.lantalix.wonderfulprinter.widget.CircleBorderImageView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.lantalix.wonderfulprinter.databinding.PersonalHomeContentBinding) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            );
        // Clearing the tags removes the layout markers mapBindings used to find these views.
        this.shadowLayout.setTag(null);
        this.settingIcon.setTag(null);
        this.vipIcon.setTag(null);
        this.genderIcon.setTag(null);
        // Registers the included binding as a child, so its changes come back through
        // onFieldChange as local field 0.
        setContainedBinding(this.contentBinding);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nameText.setTag(null);
        this.idText.setTag(null);
        this.followText.setTag(null);
        this.fansText.setTag(null);
        this.signatureText.setTag(null);
        setRootTag(root);
        // Queues the first bind; until it runs, no visibility or listener has been set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during the pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVip = mIsVip;
        boolean isVipIsNullGetValueBooleanGetValueIsVipIsNullGetValueBoolean1FalseIsVip = false;
        com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener userInfo = mUserInfo;
        PersonalHomeFragmentBindingImpl.ClickHandler userInfoAndroidViewViewOnClickListenerOnClick = null;
        java.lang.Boolean isLogin = mIsLogin;
        boolean isLoginBoolean = false;

        // 0x12 matches a changed isVip (0x2) or a full refresh (0x10). For example, isVip = TRUE
        // gives false here, which hides the id, follow and fans texts.
        if ((dirtyFlags & 0x12L) != 0) {
                // negated isVip, a null value counts as false
                isVipIsNullGetValueBooleanGetValueIsVipIsNullGetValueBoolean1FalseIsVip = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(isVip));
        }
        // With no listener set, the handler stays null, so the setOnClickListener calls below
        // clear the listeners instead of keeping an old one.
        if ((dirtyFlags & 0x14L) != 0 && userInfo != null) {
            // reuse one click handler instance for all views
            PersonalHomeFragmentBindingImpl.ClickHandler handler = this.clickHandler;
            if (handler == null) {
                handler = new PersonalHomeFragmentBindingImpl.ClickHandler();
                this.clickHandler = handler;
            }
            userInfoAndroidViewViewOnClickListenerOnClick = handler.setValue(userInfo);
        }
        // 0x18 matches a new login value (0x8) or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {
                isLoginBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLogin);
        }
        // A null login value unboxes to false and hides shadowLayout and nameText, while
        // setRefreshEnabled receives the boxed value unchanged.
        if ((dirtyFlags & 0x18L) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.shadowLayout, isLoginBoolean);
            this.contentBinding.setRefreshEnabled(isLogin);
            bindingadapter.ViewBindingAdapter.setVisible(this.nameText, isLoginBoolean);
        }
        // 0x14 covers a new click listener or a full refresh. The same handler goes on nine views,
        // and the raw listener is also passed into the content binding.
        if ((dirtyFlags & 0x14L) != 0) {
            this.shadowLayout.setOnClickListener(userInfoAndroidViewViewOnClickListenerOnClick);
            this.settingIcon.setOnClickListener(userInfoAndroidViewViewOnClickListenerOnClick);
            this.vipIcon.setOnClickListener(userInfoAndroidViewViewOnClickListenerOnClick);
            this.genderIcon.setOnClickListener(userInfoAndroidViewViewOnClickListenerOnClick);
            this.contentBinding.setUserInfo(userInfo);
            this.nameText.setOnClickListener(userInfoAndroidViewViewOnClickListenerOnClick);
            this.idText.setOnClickListener(userInfoAndroidViewViewOnClickListenerOnClick);
            this.followText.setOnClickListener(userInfoAndroidViewViewOnClickListenerOnClick);
            this.fansText.setOnClickListener(userInfoAndroidViewViewOnClickListenerOnClick);
            this.signatureText.setOnClickListener(userInfoAndroidViewViewOnClickListenerOnClick);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.idText, isVipIsNullGetValueBooleanGetValueIsVipIsNullGetValueBoolean1FalseIsVip);
            bindingadapter.ViewBindingAdapter.setVisible(this.followText, isVipIsNullGetValueBooleanGetValueIsVipIsNullGetValueBoolean1FalseIsVip);
            bindingadapter.ViewBindingAdapter.setVisible(this.fansText, isVipIsNullGetValueBooleanGetValueIsVipIsNullGetValueBoolean1FalseIsVip);
        }
        // Runs the included layout's own pending work after the values above have been pushed into
        // it.
        executeBindingsOn(this.contentBinding);
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops any single-value bits, since 0x10 alone satisfies
        // every mask in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated as well, so both refresh in the same pass.
        contentBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding or the included one still has dirty flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
        // Passing the owner to the included binding lets its LiveData observation follow the same
        // lifecycle.
        super.setLifecycleOwner(owner);
        contentBinding.setLifecycleOwner(owner);
    }

    /**
     * Routes a value by its numeric id: 80 to setIsVip, 28 to setClickListener, 81 to setIsSelf.
     * Any other id returns false, and a value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (80 == variableId) {
            setIsVip((Boolean) variable);
        }
        else if (28 == variableId) {
            setClickListener((com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener) variable);
        }
        else if (81 == variableId) {
            setIsSelf((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, marks its bit (0x2, 0x4 or 0x8), notifies observers of the
     * property id and requests a rebind; the view changes happen later in executeBindings.
     */
    @Override
    public void setIsVip(@Nullable Boolean IsVip) {
        this.mIsVip = IsVip;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setIsSelf(@Nullable Boolean IsLogin) {
        this.mIsLogin = IsLogin;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentBinding((com.lantalix.wonderfulprinter.databinding.PersonalHomeContentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeContentBinding(com.lantalix.wonderfulprinter.databinding.PersonalHomeContentBinding ContentBinding, int fieldId) {
        // Field id 0 means the whole included binding changed. It sets 0x1, and returning true
        // asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards a view click to the current listener. One instance is kept in clickHandler, and its
     * value is replaced on each bind.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        public com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener value;
        public PersonalHomeFragmentBindingImpl.ClickHandler setValue(com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller install no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onClick(view);
        }
    }
}
