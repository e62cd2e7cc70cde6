/*
 * Binds a liked-user row. The four setters record which value changed as a bit in mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits, then updates only the
 * views whose inputs changed. Bits 0x1, 0x2, 0x4 and 0x8 stand for liked, nickname, owner and
 * followed, and 0x10 is the full-refresh bit set by invalidateAll. Every update mask in
 * executeBindings includes 0x10. Setter callers and the binding pass share the flags, so each read
 * or write of them holds the object's lock.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.beautifulprinter.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDynamicLikeUserBindingImpl extends ItemDynamicLikeUserBinding   {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the avatar is located by its id, into slot 5. mapBindings fills the other slots of
        // the six-slot array from their layout tags.
        sViewsWithIds.put(R.id.image_view_avatar, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView badgeView;
    @NonNull
    public final android.widget.ImageView avatarView;

    public ItemDynamicLikeUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order is fixed: 0 is the root, 1 the name, 2 the count, 3 the badge, 4 avatarView
     * and 5 the CircleBorderImageView. Clearing each tag afterwards drops the markers that
     * mapBindings used to find the views.
     */
    public ItemDynamicLikeUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lantalix.wonderfulprinter.widget.CircleBorderImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeView = (android.widget.TextView) bindings[3];
        this.badgeView.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[4];
        this.avatarView.setTag(null);
        this.countView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because 0x10 alone triggers every
                // update below.
                mDirtyFlags = 0x10L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Routes a variable id to its setter. These ids must match the ids each setter passes to
     * notifyPropertyChanged. An unknown id returns false, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setIsLiked((Boolean) variable);
        }
        else if (111 == variableId) {
            setNickname((String) variable);
        }
        else if (65 == variableId) {
            setIsMe((Boolean) variable);
        }
        else if (61 == variableId) {
            setIsFollowed((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its bit under the lock, notifies, and then requests a
     * rebind, so the pending pass sees both the new field and its bit.
     */
    @Override
    public void setIsLiked(@Nullable Boolean Liked) {
        this.mLiked = Liked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setIsFollowed(@Nullable Boolean Followed) {
        this.mFollowed = Followed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setIsMe(@Nullable Boolean Owner) {
        this.mOwner = Owner;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setNickname(@Nullable String Nickname) {
        this.mNickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setter running during this pass sets a
        // fresh bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean liked = mLiked;
        java.lang.String nickname = mNickname;
        java.lang.Boolean owner = mOwner;
        java.lang.Boolean followed = mFollowed;
        boolean badgeVisible = false;
        boolean likedBoolean = (dirtyFlags & 0x11L) != 0 ? safeUnbox(liked) : false;
        boolean notOwner;

        // Mask 0x1c covers owner, followed or a full refresh. A null owner unboxes to false, which
        // makes notOwner true. The added 0x40 and 0x100 bits mark the non-owner branch and gate
        // the read of followed below.
        if ((dirtyFlags & 0x1cL) != 0) {
                    // read !(owner != null ? owner : false)
                    notOwner = !safeUnbox(owner);
            if((dirtyFlags & 0x1cL) != 0) {
                if(notOwner) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            notOwner = false;
        }
        boolean followedBoolean;
        boolean countVisible;
        // Worked case for a non-owner with followed true: 0x40 and 0x100 are set, followedBoolean
        // is true and countVisible becomes false. With followed false or null, countVisible is
        // true.
        if ((dirtyFlags & 0x140L) != 0) {
                    // read followed != null ? followed : false
                    followedBoolean = safeUnbox(followed);
            if ((dirtyFlags & 0x40L) != 0) {
                countVisible = !followedBoolean;
            }
            else {
                countVisible = false;
            }
        }
        else {
            followedBoolean = false;
            countVisible = false;
        }
        // both views stay hidden for the owner
        if ((dirtyFlags & 0x1cL) != 0) {
            // For a non-owner the badge mirrors followed, so the badge and the count are never
            // shown together.
            if (!notOwner) {
                countVisible = false;
            }
            if (notOwner) {
                badgeVisible = followedBoolean;
            }
        }
        else {
            countVisible = false;
        }

        // Badge and count visibility are pushed only when owner, followed or a full refresh
        // changed. A change to liked alone leaves them as they were.
        if ((dirtyFlags & 0x1cL) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.badgeView, badgeVisible);
            bindingadapter.ViewBindingAdapter.setVisible(this.countView, countVisible);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            bindingadapter.ViewBindingAdapter.setVisible(this.avatarView, likedBoolean);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, nickname);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
