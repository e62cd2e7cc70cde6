/*
 * Holds the root RelativeLayout, image and note text of an empty-list view, assigned once in the
 * constructor; it adds no bindable variables.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 展示没有数据的layout
 */
public abstract class ViewNoFriendDataBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView tvNote;
    public ViewNoFriendDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout, ImageView image, TextView tvNote) {
        // A subclass supplies the views after finding them in the inflated layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.image = image;
        this.tvNote = tvNote;
    }
}
