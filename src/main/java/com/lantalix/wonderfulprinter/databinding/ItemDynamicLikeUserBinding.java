/*
 * Declares the typed view references and four nullable bindable values (liked, followed, nickname,
 * owner) behind a row layout, and leaves the setters abstract so a subclass decides how a change
 * is recorded and rebound. The getters read the protected fields directly, so a subclass setter
 * must write the matching field for a read to see the new value.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDynamicLikeUserBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    protected java.lang.Boolean mLiked;
    @Nullable
    @Bindable
    protected java.lang.Boolean mFollowed;
    @Nullable
    @Bindable
    protected java.lang.String mNickname;
    @Nullable
    @Bindable
    protected java.lang.Boolean mOwner;

    /**
     * Stores the three views after the base constructor runs. The avatar argument lands in
     * imageViewAvatar, and the fields are final, so each view is fixed for the life of the
     * binding.
     */
    protected ItemDynamicLikeUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lantalix.wonderfulprinter.widget.CircleBorderImageView avatar
        , android.widget.TextView countView
        , android.widget.TextView nameView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewAvatar = avatar;
        this.countView = countView;
        this.nameView = nameView;
    }
    public abstract void setIsLiked(@Nullable java.lang.Boolean Liked);
    public abstract void setIsFollowed(@Nullable java.lang.Boolean Followed);
    public abstract void setNickname(@Nullable java.lang.String Nickname);
    public abstract void setIsMe(@Nullable java.lang.Boolean Owner);
    @Nullable
    public java.lang.Boolean getIsLiked() {
        return mLiked;
    }
    @Nullable
    public java.lang.Boolean getIsFollowed() {
        return mFollowed;
    }
    @Nullable
    public java.lang.String getNickname() {
        return mNickname;
    }
    @Nullable
    public java.lang.Boolean getIsMe() {
        return mOwner;
    }
    @NonNull
    public final com.lantalix.wonderfulprinter.widget.CircleBorderImageView imageViewAvatar;
    @NonNull
    public final android.widget.TextView countView;
    @NonNull
    public final android.widget.TextView nameView;
}
