/*
 * Implements the personal profile header binding: it locates the layout's 27 views, attaches click
 * listeners to twelve of them, and forwards each click to whichever ClickProxy is set at that
 * moment. Views located by binding tag fill slots 0 to 12 of the mapped array, and views with ids
 * fill slots 13 to 26, as listed in sViewsWithIds. mDirtyFlags, guarded by synchronizing on the
 * binding, records what changed: bit 0x2 means a full rebind and bit 0x1 means the proxy changed.
 * invalidateAll and setClickProxy set bits and request a rebind; executeBindings later takes and
 * clears the bits, and only bit 0x2 leads to listener wiring.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

public class LayoutPersonalInfoBindingImpl extends LayoutPersonalInfoBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 12 are absent
     * here because those views are found by their binding tags instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_name, 13);
        sViewsWithIds.put(R.id.tv_name, 14);
        sViewsWithIds.put(R.id.img_sex, 15);
        sViewsWithIds.put(R.id.tv_lantalix_age, 16);
        sViewsWithIds.put(R.id.ll_id, 17);
        sViewsWithIds.put(R.id.tv_id, 18);
        sViewsWithIds.put(R.id.tv_profile, 19);
        sViewsWithIds.put(R.id.ll_mileage, 20);
        sViewsWithIds.put(R.id.tv_mileage, 21);
        sViewsWithIds.put(R.id.tv_title_one, 22);
        sViewsWithIds.put(R.id.tv_printed_count, 23);
        sViewsWithIds.put(R.id.tv_title_two, 24);
        sViewsWithIds.put(R.id.tv_like_count, 25);
        sViewsWithIds.put(R.id.view_margin, 26);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;

    /**
     * The count 27 covers slots 0 through 26; the highest slot is the one registered for
     * R.id.view_margin.
     */
    public LayoutPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast relies on the layout placing the expected view type at that slot, and a mismatch
     * throws ClassCastException during construction. Slot 0 is the root RelativeLayout, which is
     * passed in as headerLayout.
     */
    public LayoutPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lantalix.wonderfulprinter.widget.CircleBorderImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.allen.library.SuperTextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[26]
            );
        // Clears the tags that mapBindings used to find the views in slots 0 to 12, leaving those
        // views' tags free; views found by id are not touched.
        this.avatarView.setTag(null);
        this.imgBadge.setTag(null);
        this.imgLevel.setTag(null);
        this.imgMore.setTag(null);
        this.headerLayout.setTag(null);
        this.tvCopy.setTag(null);
        this.followingLabel.setTag(null);
        this.tvFollow.setTag(null);
        this.levelLabel.setTag(null);
        this.tvPersonInfo.setTag(null);
        this.tvSendMessage.setTag(null);
        this.titleOneValue.setTag(null);
        this.titleTwoText.setTag(null);
        // Stores this binding on the root view, which is how the data binding library finds an
        // existing binding for that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 11);
        mCallback1 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 9);
        mCallback7 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 5);
        mCallback2 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 12);
        mCallback10 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 10);
        mCallback8 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 8);
        // Runs last, so the field initializer's all-ones flag value is replaced by 0x2 and the
        // first executeBindings pass attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setClickProxy((com.lantalix.wonderfulprinter.ui.personalhome.PersonalHomeFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable com.lantalix.wonderfulprinter.ui.personalhome.PersonalHomeFragment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind; a proxy change alone needs no work here
        // because each click reads mClickProxy afresh.
        if ((dirtyFlags & 0x2L) != 0) {

            // View, listener id and proxy call: avatarView 5 lookAvatar, imgBadge 7
            // gotoBadgeListPage, imgLevel 6 gotoLevelDetail, imgMore 2 more, tvCopy
            // 8 copyId, followingLabel 12 myFans, tvFollow 3 follow, levelLabel 10 myFollows,
            // tvPersonInfo 1 goToPersonalInfo, tvSendMessage 4 sendMessage, titleOneValue 11 myFans,
            // titleTwoText 9 myFollows.
            this.avatarView.setOnClickListener(mCallback5);
            this.imgBadge.setOnClickListener(mCallback7);
            this.imgLevel.setOnClickListener(mCallback6);
            this.imgMore.setOnClickListener(mCallback2);
            this.tvCopy.setOnClickListener(mCallback8);
            this.followingLabel.setOnClickListener(mCallback12);
            this.tvFollow.setOnClickListener(mCallback3);
            this.levelLabel.setOnClickListener(mCallback10);
            this.tvPersonInfo.setOnClickListener(mCallback1);
            this.tvSendMessage.setOnClickListener(mCallback4);
            this.titleOneValue.setOnClickListener(mCallback11);
            this.titleTwoText.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
            // localize variables for thread safety
            // clickProxy
            com.lantalix.wonderfulprinter.ui.personalhome.PersonalHomeFragment.ClickProxy clickProxy = mClickProxy;
            // clickProxy != null
            boolean clickProxyJavaLangObjectNull = false;



        // The proxy was copied into a local once, above, so a single click tests and calls the
        // same reference even if setClickProxy runs meanwhile. A null proxy means the click is
        // dropped.
        switch (sourceId) {
            case 1: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.goToPersonalInfo();
                }
                break;
            }
            case 2: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.more();
                }
                break;
            }
            case 3: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.follow();
                }
                break;
            }
            case 4: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.sendMessage();
                }
                break;
            }
            case 5: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    // Only this case passes the clicked view, the avatar image, on to the proxy.
                    clickProxy.lookAvatar(callbackArg_0);
                }
                break;
            }
            case 6: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.gotoLevelDetail();
                }
                break;
            }
            case 7: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.gotoBadgeListPage();
                }
                break;
            }
            case 8: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.copyId();
                }
                break;
            }
            case 9: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.myFollows();
                }
                break;
            }
            // Makes the same call as case 9, so titleTwoText and levelLabel both reach myFollows.
            case 10: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.myFollows();
                }
                break;
            }
            case 11: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.myFans();
                }
                break;
            }
            // Makes the same call as case 11, so titleOneValue and followingLabel both reach
            // myFans.
            case 12: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.myFans();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickProxy
        flag 1 (0x2L): null
    flag mapping end*/
}
