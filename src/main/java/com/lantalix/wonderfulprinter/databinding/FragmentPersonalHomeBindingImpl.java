/*
 * Turns the personal home layout's view tree into the fields of its abstract binding and keeps the
 * click proxy in step. setClickProxy sets bit 0x2 and requests a rebind, and executeBindings then
 * hands the current proxy to the include. The three click listeners are attached only on a full
 * invalidation, since their callbacks look up the proxy when a click happens. Invalidation,
 * pending checks and the lifecycle owner are forwarded to the include.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


import com.lantalix.beautifulprinter.R;

/**
 * Binds the personal home layout. It passes the click proxy to the blockPersonalInfo include and routes
 * three clicks through ClickListener callback ids.
 */
public class FragmentPersonalHomeBindingImpl extends FragmentPersonalHomeBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 is the root, 1 the collapsing toolbar layout that holds the include, 2
        // to 4 views found by tag, 5 the layout_personal_info include, and 6 to 15 the views
        // listed in res.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[] {"layout_personal_info"}, new int[] {5}, new int[] { R.layout.layout_personal_info});

        SparseIntArray res = new SparseIntArray();
        res.put(R.id.app_bar_layout, 6);

        res.put(R.id.view_mask, 7);

        res.put(R.id.toolbar, 8);

        res.put(R.id.tv_name_title, 9);

        res.put(R.id.smart_tab_layout, 10);

        res.put(R.id.vp, 11);

        res.put(R.id.ll_empty, 12);

        res.put(com.google.android.material.R.id.image, 13);

        res.put(R.id.tv_note, 14);

        res.put(R.id.publish_block, 15);

        sViewsWithIds = res;
    }
    // views

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Slot 4 is kept here because it gets a click listener but has no field in the abstract class.
     */
    @NonNull
    public final FrameLayout frameLayout;

    // listeners

    @Nullable
    public final View.OnClickListener clickListener1;

    @Nullable
    public final View.OnClickListener clickListener2;

    @Nullable
    public final View.OnClickListener clickListener3;

    /**
     * Starts at -1 with all bits set until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1;

    public FragmentPersonalHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public FragmentPersonalHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 observed field is blockPersonalInfo at local id 0; the casts must follow the slot
        // table above, or construction fails with ClassCastException.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[6]
                , (com.lantalix.wonderfulprinter.databinding.LayoutPersonalInfoBinding) bindings[5]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[12]
                , (com.lihang.ShadowLayout) bindings[15]
                , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[10]
                , (androidx.appcompat.widget.Toolbar) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.view.View) bindings[7]
                , (androidx.viewpager.widget.ViewPager) bindings[11]
                );
        // Marks the include as contained in this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.blockPersonalInfo);
        // These views carry binding expressions, so mapBindings found them by tag, and the tags
        // are cleared once the views are mapped.
        this.collapsingToolbarLayout.setTag(null);
        this.backImage.setTag(null);
        this.publishButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[4];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
        clickListener2 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        clickListener3 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // A full invalidation of this layout also invalidates the include.
        blockPersonalInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (blockPersonalInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the id setClickProxy also sends to notifyPropertyChanged; other ids return false.
        if (28 == variableId) {
            setClickProxy((com.lantalix.wonderfulprinter.ui.personalhome.PersonalHomeFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted: the include then receives null at the next rebind, and each click branch
     * skips its call.
     */
    @Override
    public void setClickProxy(@Nullable com.lantalix.wonderfulprinter.ui.personalhome.PersonalHomeFragment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        blockPersonalInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePersonalInfo((com.lantalix.wonderfulprinter.databinding.LayoutPersonalInfoBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePersonalInfo(LayoutPersonalInfoBinding PersonalInfo, int fieldId) {
        // fieldId 0 means the include changed as a whole; setting 0x1 and returning true lets the
        // base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so bits a setter sets meanwhile wait for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantalix.wonderfulprinter.ui.personalhome.PersonalHomeFragment.ClickProxy clickProxy = this.mClickProxy;
        // 0x6 means a proxy change or a full invalidation; either pushes the current proxy,
        // possibly null, into the include.
        if ((dirtyFlags & 0x6L) != 0) {
            this.blockPersonalInfo.setClickProxy(clickProxy);
        }
        // Listeners are attached only on a full invalidation (0x4); they never need replacing
        // because each click reads mClickProxy afresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backImage.setOnClickListener(clickListener1);
            this.publishButton.setOnClickListener(clickListener3);
            this.frameLayout.setOnClickListener(clickListener2);
        }
        // Runs after the include has received the proxy, so the include binds with the new value
        // in this same pass.
        executeBindingsOn(blockPersonalInfo);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg) {
        // callbackId comes from the listener that fired. Each branch reads mClickProxy at click
        // time and skips the call when it is null: 1 calls updateBackground, 2 calls back, and 3
        // calls publishDynamic.
        switch(callbackId) {
            case 1: {
                com.lantalix.wonderfulprinter.ui.personalhome.PersonalHomeFragment.ClickProxy clickProxy = this.mClickProxy;

                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.updateBackground();
                }
                break;
            }
            case 2: {
                com.lantalix.wonderfulprinter.ui.personalhome.PersonalHomeFragment.ClickProxy clickProxy = this.mClickProxy;

                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.back();
                }
                break;
            }
            case 3: {
                com.lantalix.wonderfulprinter.ui.personalhome.PersonalHomeFragment.ClickProxy clickProxy = this.mClickProxy;

                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.publishDynamic();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): blockPersonalInfo
        flag 1 (0x2L): clickProxy
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
