/*
 * Base binding for the material picture detail screen. It holds five ImageView buttons, the bottom
 * bar, a zoomable PhotoView and a loading container, plus a bindable DebouncedClickListener.
 * setClickHandler is abstract: the subclass stores the handler and attaches it to the buttons on
 * the next bind.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;

public abstract class FragmentMaterialPictureDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout bottomView;
    @NonNull
    public final ImageView downloadButton;
    @NonNull
    public final com.luck.picture.lib.photoview.PhotoView contentPhoto;
    @NonNull
    public final ImageView editButton;
    @NonNull
    public final ImageView rotateButton;
    @NonNull
    public final ImageView cropButton;
    @NonNull
    public final FrameLayout loadingContainer;
    /**
     * The subclass gives this one handler to every button; null leaves the buttons with no
     * listener.
     */
    @Bindable
    public DebouncedClickListener clickHandler;
    public FragmentMaterialPictureDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton, LinearLayout bottomView, ImageView downloadButton
        , com.luck.picture.lib.photoview.PhotoView contentPhoto, ImageView editButton
        , ImageView rotateButton, ImageView cropButton, FrameLayout loadingContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bottomView = bottomView;
        this.downloadButton = downloadButton;
        this.contentPhoto = contentPhoto;
        this.editButton = editButton;
        this.rotateButton = rotateButton;
        this.cropButton = cropButton;
        this.loadingContainer = loadingContainer;
    }
    /**
     * The subclass implementation raises a dirty bit and requests a rebind so the handler reaches
     * the views.
     */
    public abstract void setClickHandler(@Nullable DebouncedClickListener Handler);
}
