package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_boli_special_detail.
 */
public abstract class ActivityBoliSpecialDetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView favoriteButton;
    @NonNull
    public final ImageView shareButton;

    @Bindable
    protected Boolean mFavorite;

    protected ActivityBoliSpecialDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootFrame, ImageView backButton, ImageView closeButton, TextView titleView, ImageView favoriteButton, ImageView shareButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.favoriteButton = favoriteButton;
        this.shareButton = shareButton;
    }

    public abstract void setFavorite(@Nullable Boolean favorite);

    @Nullable
    public Boolean getFavorite() {
        return mFavorite;
    }
}
