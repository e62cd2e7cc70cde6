package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/item_wrong_book_cover: cover image, title and subtitle of a wrong book.
 */
public abstract class ItemWrongBookCoverBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewCover;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textView;

    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;
    @Bindable
    protected Boolean enabled;
    @Bindable
    protected Boolean selected;

    protected ItemWrongBookCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageViewCover, ConstraintLayout rootLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewCover = imageViewCover;
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    public abstract void setCoverTitle(@Nullable String coverTitle);

    public abstract void setCoverSubtitle(@Nullable String coverSubtitle);

    public abstract void setCoverEnabled(@Nullable Boolean coverEnabled);

    public abstract void setCoverSelected(@Nullable Boolean coverSelected);
}
