/*
 * Holds the paste-tip dialog's cancel area, image and inner LinearLayout as final fields set once
 * by the subclass constructor; the layout declares no variables, so there are no setters.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPasteTipBinding extends ViewDataBinding {
    @NonNull
    public final View cancelLayout;
    @NonNull
    public final ImageView imagePastePlease;
    @NonNull
    public final LinearLayout rootView;

    public DialogPasteTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View cancelLayout, ImageView imagePastePlease, LinearLayout rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelLayout = cancelLayout;
        this.imagePastePlease = imagePastePlease;
        this.rootView = rootView;
    }
}
