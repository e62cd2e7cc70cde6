/*
 * Holds typed references to thirteen views of a row, covering the avatar, the name, the time, the
 * like, comment and share counts, an image container and dividers. There are no bindable
 * variables, so the owning code fills each view itself. Every field is final and set once by the
 * constructor, in the same order as its parameters.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMyDynamicBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout layout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.view.View dividerBottom;
    @NonNull
    public final com.lantalix.wonderfulprinter.widget.CircleBorderImageView avatarView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.widget.FrameLayout imageContainer;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    public final android.widget.TextView timeView;
    @NonNull
    public final android.widget.TextView likeCountView;
    @NonNull
    public final android.widget.TextView commentCountView;
    @NonNull
    public final android.widget.TextView shareCountView;
    /**
     * bottomDivider is a separate field from dividerBottom, and each is bound to its own
     * constructor argument.
     */
    @NonNull
    public final android.view.View bottomDivider;
    /**
     * Arguments are matched by position only. The three plain View dividers share a type, as do
     * the two RelativeLayouts and the five TextViews. Passing two of the same type in swapped
     * order still compiles and silently swaps which view a field names.
     */
    public ItemMyDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout layout
        , android.view.View divider
        , android.view.View dividerBottom
        , com.lantalix.wonderfulprinter.widget.CircleBorderImageView avatarView
        , android.widget.TextView nameView
        , android.widget.RelativeLayout contentLayout
        , android.widget.FrameLayout imageContainer
        , android.widget.LinearLayout infoLayout
        , android.widget.TextView timeView
        , android.widget.TextView likeCountView
        , android.widget.TextView commentCountView
        , android.widget.TextView shareCountView
        , android.view.View bottomDivider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.contentLayout = contentLayout;
        this.imageContainer = imageContainer;
        this.infoLayout = infoLayout;
        this.timeView = timeView;
        this.likeCountView = likeCountView;
        this.commentCountView = commentCountView;
        this.shareCountView = shareCountView;
        this.bottomDivider = bottomDivider;
    }
}
