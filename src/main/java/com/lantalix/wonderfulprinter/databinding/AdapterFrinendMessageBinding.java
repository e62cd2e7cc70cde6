/*
 * Holds the nine views of a friend-message row: an unread marker, the avatar, nickname, an office
 * badge with its own divider, the date, the message text, a divider line and the root
 * ConstraintLayout. Unlike the other row bindings in this package, the root layout here is a
 * parent field passed in through the constructor. The constructor stores each view in its field,
 * and no bindable variables are declared.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CircleBorderImageView;

public abstract class AdapterFrinendMessageBinding extends ViewDataBinding {
    @NonNull
    public final CircleBorderImageView avatarView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final ImageView officeImageView;
    @NonNull
    public final View lineView;
    @NonNull
    public final View officeLineView;
    @NonNull
    public final TextView nicknameView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View unreadView;

    public AdapterFrinendMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageViewOffice, CircleBorderImageView ivAvatar, View line, ConstraintLayout layoutRoot, View officeLine, TextView tvContent, TextView tvDate, TextView tvNickname, View viewUnread) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = ivAvatar;
        this.lineView = line;
        this.officeLineView = officeLine;
        this.nicknameView = tvNickname;
        // rootLayout is the binding's root view itself, because the subclass passes slot 0 here.
        this.rootLayout = layoutRoot;
        this.unreadView = viewUnread;

        this.contentView = tvContent;
        this.dateView = tvDate;
        this.officeImageView = imageViewOffice;
    }
}
