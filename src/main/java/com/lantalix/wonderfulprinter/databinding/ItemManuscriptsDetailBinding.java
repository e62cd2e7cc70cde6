/*
 * Holds typed references to five views of a detail item and has no bindable variables, so the
 * owning code drives the image, the selection mark, the progress bar and the shadow directly. The
 * ShadowLayout is the root view passed in, not a child.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemManuscriptsDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.lantalix.wonderfulprinter.widget.CustomRoundAngleImageView imagePaper;
    @NonNull
    public final android.widget.ImageView imageSelect;
    @NonNull
    public final android.widget.ProgressBar progressBarLoading;
    @NonNull
    public final com.lihang.ShadowLayout rootShadowLayout;
    @NonNull
    public final android.view.View shadowView;
    /**
     * Fields are assigned in parameter order and are final, so each view reference stays fixed for
     * the life of the binding.
     */
    public ItemManuscriptsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lantalix.wonderfulprinter.widget.CustomRoundAngleImageView imagePaper
        , android.widget.ImageView imageSelect
        , android.widget.ProgressBar progressBarLoading
        , com.lihang.ShadowLayout rootShadowLayout
        , android.view.View shadowView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imagePaper = imagePaper;
        this.imageSelect = imageSelect;
        this.progressBarLoading = progressBarLoading;
        this.rootShadowLayout = rootShadowLayout;
        this.shadowView = shadowView;
    }
}
