package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/item_template.
 */
public abstract class ItemTemplateBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView imageViewTemplate;
    @NonNull
    public final TextView textViewRecent;
    @NonNull
    public final ImageView imageViewNewTemplate;

    protected ItemTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootView, ImageView imageViewTemplate, TextView textViewRecent, ImageView imageViewNewTemplate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.imageViewTemplate = imageViewTemplate;
        this.textViewRecent = textViewRecent;
        this.imageViewNewTemplate = imageViewNewTemplate;
    }
}
