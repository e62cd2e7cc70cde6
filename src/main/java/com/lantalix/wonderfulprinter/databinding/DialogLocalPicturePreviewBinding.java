package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding of layout/dialog_local_picture_preview.
 */
public abstract class DialogLocalPicturePreviewBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final ImageView imageViewBack;
    @NonNull
    public final TextView textViewIndex;
    @NonNull
    public final ImageView imageViewRemove;

    protected DialogLocalPicturePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager viewPager, ImageView imageViewBack, TextView textViewIndex, ImageView imageViewRemove) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.imageViewBack = imageViewBack;
        this.textViewIndex = textViewIndex;
        this.imageViewRemove = imageViewRemove;
    }
}
