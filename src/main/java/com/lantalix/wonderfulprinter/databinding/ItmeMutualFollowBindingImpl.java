/*
 * Binds a mutual-follow item from one string. setLantalixId stores it, sets dirty bit 0x1 under
 * the lock, announces the change and requests a rebind. executeBindings writes the string into
 * textViewNickname when that bit or the rebind-everything bit is set. The constructor fills five
 * slots, clears the tags of the root and the nickname view and calls invalidateAll, so the first
 * pass writes the text.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItmeMutualFollowBindingImpl extends ItmeMutualFollowBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The avatar, logo and id text are found by view id in slots 2, 3 and 4. Slot 1, the
        // nickname view, comes from its binding tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.iv_official_logo, 3);
        sViewsWithIds.put(R.id.text_view_lantalix_id, 4);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    // 0x1: nickname changed, 0x2: rebind everything
    public long mDirtyFlags = -1L;
    public ItmeMutualFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItmeMutualFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lantalix.wonderfulprinter.widget.CircleBorderImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewNickname.setTag(null);
        setRootTag(root);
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
        // ID 111 is the one setLantalixId passes to notifyPropertyChanged; any other ID returns
        // false and changes nothing.
        if (111 == variableId) {
            setLantalixId((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLantalixId(@Nullable String LantalixId) {
        this.lantalixId = LantalixId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and clear in one locked step; a later setLantalixId schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nickname = this.lantalixId;
        // Mask 0x3 joins the setter bit and the rebind-everything bit, and textViewLantalixId is
        // never written here. Example: after setLantalixId("a") alone the flags are 0x1, and 0x1 &
        // 0x3 is 1, so the nickname view shows "a".
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.textViewNickname, nickname);
            }
    }
}
