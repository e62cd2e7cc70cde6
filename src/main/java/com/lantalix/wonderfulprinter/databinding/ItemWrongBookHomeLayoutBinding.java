/*
 * Abstract base for the wrong-book home item. It keeps the content layout, two image views and two
 * text views supplied by its subclass. It declares showIcon and showEdit as bindable Boolean
 * values, and subclasses must provide their setters.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWrongBookHomeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ImageView imageViewIcon;
    @NonNull
    public final ImageView imageViewCheck;
    @NonNull
    public final TextView textViewCount;
    @NonNull
    public final TextView textViewDate;
    @Bindable
    public Boolean showIcon;
    @Bindable
    public Boolean showEdit;

    /**
     * The view arguments are stored in the order given; the subclass decides which binding slot
     * supplies each one.
     */
    public ItemWrongBookHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout contentLayout
        , ImageView imageViewIcon
        , ImageView imageViewCheck
        , TextView textViewCount
        , TextView textViewDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.imageViewIcon = imageViewIcon;
        this.imageViewCheck = imageViewCheck;
        this.textViewCount = textViewCount;
        this.textViewDate = textViewDate;
    }
    public abstract void setShowIcon(@Nullable Boolean showIcon);
    public abstract void setShowEdit(@Nullable Boolean showEdit);

}
