/*
 * Declares the views of a detail layout built around a refreshable scroll area. It includes a
 * header with avatar, name, time and "more" views, a title text, a video container, an included
 * pictures block, and a like, comment and share row with count texts. It also holds a comment
 * list, a loading indicator, and empty and no-comment states. A subclass resolves all of them and
 * passes them to the constructor in its fixed positional order. Five text values have abstract
 * setters that a subclass must implement, and a view model sits beside them as a @Bindable field
 * with no setter declared here.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.ui.community.DynamicDetailViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class DynamicDetailFragmentBinding extends ViewDataBinding {


    @NonNull
    public final TextView topDivider;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View emptyView;

    /**
     * Holds the included layout's own binding rather than a View; its views are reached through
     * that binding's fields or its getRoot().
     */
    @NonNull
    public final CommonDynamicNoCommentBinding noCommentLayout;

    /**
     * Another included binding, so the header's views and any variables it has belong to that
     * object, not to this binding.
     */
    @NonNull
    public final IncludeDynamicListHeaderBinding headerInclude;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final LinearLayout actionsRow;

    @NonNull
    public final LinearLayout likeLayout;

    @NonNull
    public final LinearLayout commentLayout;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleText;

    /**
     * Also an included binding, so the picture views live on that object rather than directly in
     * this class.
     */
    @NonNull
    public final IncludeDynamicListPicturesBinding picturesInclude;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final RecyclerView commentList;

    @NonNull
    public final TextView timeText;

    /**
     * Comes from the com.scwang.smartrefresh library rather than the Android SDK.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView likeCountText;

    @NonNull
    public final TextView commentCountText;

    @NonNull
    public final TextView shareCountText;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final View bottomLine;

    /**
     * Twenty-six references arrive positionally: three included bindings and twenty-three views,
     * among them eight TextViews and five LinearLayouts. A wrong order among views of the same
     * type still compiles but binds the wrong view.
     */
    public DynamicDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView topDivider, LinearLayout headerLayout, View emptyView,
                                        CommonDynamicNoCommentBinding noCommentLayout,
                                        IncludeDynamicListHeaderBinding headerInclude, ImageView avatarImage,
                                        ImageView moreImage, FrameLayout videoContainer,
                                        LinearLayout actionsRow, LinearLayout likeLayout,
                                        LinearLayout commentLayout, LinearLayout shareLayout,
                                        NestedScrollView scrollView, TextView titleText,
                                        IncludeDynamicListPicturesBinding picturesInclude,
                                        ProgressBar loadingProgress, RecyclerView commentList,
                                        TextView timeText, SmartRefreshLayout refreshLayout,
                                        TextView nameText, TextView likeCountText,
                                        TextView commentCountText, TextView shareCountText,
                                        TextView moreText, View dividerLine, View bottomLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.headerLayout = headerLayout;
        this.emptyView = emptyView;
        this.noCommentLayout = noCommentLayout;
        this.headerInclude = headerInclude;
        this.avatarImage = avatarImage;
        this.moreImage = moreImage;
        this.videoContainer = videoContainer;
        this.actionsRow = actionsRow;
        this.likeLayout = likeLayout;
        this.commentLayout = commentLayout;
        this.shareLayout = shareLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.picturesInclude = picturesInclude;
        this.loadingProgress = loadingProgress;
        this.commentList = commentList;
        this.timeText = timeText;
        this.refreshLayout = refreshLayout;
        this.nameText = nameText;
        this.likeCountText = likeCountText;
        this.commentCountText = commentCountText;
        this.shareCountText = shareCountText;
        this.moreText = moreText;
        this.dividerLine = dividerLine;
        this.bottomLine = bottomLine;
    }

    /**
     * A subclass must implement all five abstract setters; no abstract setter exists for
     * viewModel.
     */
    public abstract void setDateText(@Nullable String dateText);

    public abstract void setContentText(@Nullable String contentText);

    public abstract void setAvatarUrl(@Nullable String avatarUrl);

    public abstract void setUserName(@Nullable String userName);

    /**
     * Takes a String rather than a number, so the caller formats the count before passing it in.
     */
    public abstract void setLikeCount(@Nullable String likeCount);

    @Bindable
    public String dateText;
    @Bindable
    public String contentText;
    @Bindable
    public String avatarUrl;
    @Bindable
    public String userName;
    /**
     * Unlike the five string values above, no setter is declared for it in this class.
     */
    @Bindable
    public DynamicDetailViewModel viewModel;
}
