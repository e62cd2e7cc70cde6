/*
 * Binds the account layout and forwards clicks on its two containers to one
 * DebouncedClickListener. setUserInfo records the listener and sets dirty bit 0x1. invalidateAll
 * sets bit 0x2 for a full pass and runs once from the constructor. executeBindings swaps the flags
 * out under the lock, wraps the listener in a lazily made ClickHandlerBinder, and sets that
 * binder, or null, on both containers.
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

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

public class FragmentAccountMgrBindingImpl extends FragmentAccountMgrBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title bar and phone text get id entries (slots 3 and 4). mapBindings finds the
        // containers in slots 1 and 2 through their tags.
        sViewsWithIds.put(R.id.toolbar_top, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    public FragmentAccountMgrBindingImpl.ClickHandlerBinder clickListener;

    public FragmentAccountMgrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the containers at 1 and 2, and the id-mapped views at 3 and
        // 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentAccountMgrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes containerFirst and slot 1 becomes containerSecond, the reverse of slot
        // order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.lantalix.wonderfulprinter.widget.CommonTitleBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The tags that located the containers are cleared once mapping is done.
        this.containerFirst.setTag(null);
        this.containerSecond.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough, because executeBindings acts on either bit through the
                // 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock the setters use, so bits set on another thread are seen.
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
        // Only id 28, the id setUserInfo reports, is accepted. Other ids return false and change
        // nothing.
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
            // OR keeps a pending 0x2 bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about the change now, but the containers are only updated when
        // executeBindings runs.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setter that runs after this point
            // raises new bits and its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener userInfo = this.userInfo;
        FragmentAccountMgrBindingImpl.ClickHandlerBinder clickListenerUserInfoOnClickAndroidViewViewOnClickListener = null;

        // After setUserInfo(listener) the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is
        // rebuilt. The constructor's pass gives 0x2 & 0x3 = 2, with the same effect.
        if ((dirtyFlags & 0x3L) != 0) {
                if (userInfo != null) {
                    // One binder is kept in clickListener and reused. bind overwrites its
                    // userInfo, so listeners already on the containers call the new handler.
                    clickListenerUserInfoOnClickAndroidViewViewOnClickListener = ((clickListener == null) ? (clickListener = new FragmentAccountMgrBindingImpl.ClickHandlerBinder()) : clickListener).bind(userInfo);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When userInfo is null the local stays null, which removes any click listener from
            // both containers.
            this.containerFirst.setOnClickListener(clickListenerUserInfoOnClickAndroidViewViewOnClickListener);
            this.containerSecond.setOnClickListener(clickListenerUserInfoOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandlerBinder implements android.view.View.OnClickListener{
        /**
         * Non-null whenever a container holds this binder, since bind gives back null for a null
         * listener.
         */
        public DebouncedClickListener userInfo;
        
        public ClickHandlerBinder bind(DebouncedClickListener userInfo) {
            this.userInfo = userInfo;
            // Null in gives null out, so the containers are never given a binder with no handler.
            return (userInfo == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // The clicked view is passed through, so the handler can tell the two containers
            // apart.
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
