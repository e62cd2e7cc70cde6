/*
 * Exposes an empty-state view's root RelativeLayout, image and note text, set once by the
 * constructor from views a subclass finds; no bindable variables are declared.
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
public abstract class ViewNoDataBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView tvNote;
    public ViewNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout, ImageView image, TextView tvNote) {
        // The field count passed up is how many observable fields the binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.image = image;
        this.tvNote = tvNote;
    }
}
