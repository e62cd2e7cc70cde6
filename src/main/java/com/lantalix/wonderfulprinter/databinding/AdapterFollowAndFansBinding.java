/*
 * Exposes the five views of a follow/fans row: a bordered circular avatar, a badge image, and
 * nickname, id and follow text views. The constructor takes them in the order avatar, badge,
 * follow, id, nickname and stores each in its matching field. With no bindable variables, callers
 * set the views' contents directly.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CircleBorderImageView;

public abstract class AdapterFollowAndFansBinding extends ViewDataBinding {
    @NonNull
    public final CircleBorderImageView avatarView;
    @NonNull
    public final TextView followView;
    @NonNull
    public final TextView idView;
    @NonNull
    public final ImageView officialLogoView;
    @NonNull
    public final TextView nicknameView;

    public AdapterFollowAndFansBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleBorderImageView ivAvatar, ImageView ivOfficialLogo, TextView tvFollow, TextView tvId, TextView tvNickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = ivAvatar;
        this.officialLogoView = ivOfficialLogo;
        this.followView = tvFollow;
        this.idView = tvId;
        this.nicknameView = tvNickname;
    }
}
