/*
 * Binds the about layout and routes clicks on its five containers to one DebouncedClickListener.
 * setUserInfo stores the listener, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * reads and clears the flags under the lock, wraps the listener in a single reused
 * ClickHandlerBinder and installs it on every container. invalidateAll sets bit 0x2 to force the
 * same work without a new value, and the constructor calls it for the first pass.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 have no id entry here. mapBindings fills them from the containers' own
        // tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.toolbar_top, 6);
        sViewsWithIds.put(R.id.logo, 7);
        sViewsWithIds.put(R.id.tv_version, 8);
        sViewsWithIds.put(R.id.tv_loging_status, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    public FragmentAboutUsBindingImpl.ClickHandlerBinder clickListener;

    public FragmentAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root in 0, the five containers in 1 to 5 and the id-mapped views in 6 to
        // 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By slot, the containers go to third, first, second, fifth and fourth. For example, slot
        // 1 becomes containerThird and tv_loging_status (slot 9) becomes loginStatusText.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // The tags that located the containers are no longer needed once mapping is done.
        this.containerFirst.setTag(null);
        this.containerSecond.setTag(null);
        this.containerThird.setTag(null);
        this.containerFourth.setTag(null);
        this.containerFifth.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because the 0x3 mask in executeBindings
                // reruns everything once either bit is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the id that setUserInfo also reports through notifyPropertyChanged. Any other id
        // leaves the binding untouched and yields false.
        if (28 == variableId) {
            setUserInfo((com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            // OR keeps a pending 0x2 full-rebind bit set.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 28 are told at once, but the views change only when
        // executeBindings runs.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing in one locked step means a setter that runs during the rest of
            // this method raises fresh bits and gets its own rebind.
            mDirtyFlags = 0;
        }
        com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener userInfo = this.userInfo;
        FragmentAboutUsBindingImpl.ClickHandlerBinder clickListenerUserInfoOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both bits. After setUserInfo the flags are 0x1, and 0x1 & 0x3 = 1. After
        // invalidateAll, 0x2 & 0x3 = 2. Either path rebuilds the listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (userInfo != null) {
                    // One binder is created lazily and reused. bind swaps its userInfo, so
                    // listeners already on the views forward to the new value. A null userInfo
                    // skips this and leaves the local null.
                    clickListenerUserInfoOnClickAndroidViewViewOnClickListener = ((clickListener == null) ? (clickListener = new FragmentAboutUsBindingImpl.ClickHandlerBinder()) : clickListener).bind(userInfo);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same binder instance goes to all five containers. A null local removes their
            // click listeners.
            this.containerFirst.setOnClickListener(clickListenerUserInfoOnClickAndroidViewViewOnClickListener);
            this.containerSecond.setOnClickListener(clickListenerUserInfoOnClickAndroidViewViewOnClickListener);
            this.containerThird.setOnClickListener(clickListenerUserInfoOnClickAndroidViewViewOnClickListener);
            this.containerFourth.setOnClickListener(clickListenerUserInfoOnClickAndroidViewViewOnClickListener);
            this.containerFifth.setOnClickListener(clickListenerUserInfoOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandlerBinder implements android.view.View.OnClickListener{
        /**
         * Non-null whenever this binder is attached to a view, because bind returns null instead
         * of the binder for a null listener.
         */
        public DebouncedClickListener userInfo;
        
        public ClickHandlerBinder bind(DebouncedClickListener userInfo) {
            this.userInfo = userInfo;
            // Returning null for a null listener means the views get no click listener rather than
            // one that forwards to nothing.
            return (userInfo == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Hands the clicked view along, so one listener can tell the five containers apart.
            this.userInfo.onClick(view); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
