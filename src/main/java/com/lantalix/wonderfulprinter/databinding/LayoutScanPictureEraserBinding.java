package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CircleView;

/**
 * Holds five eraser views, two image buttons and the root frame.
 */
public abstract class LayoutScanPictureEraserBinding extends ViewDataBinding {
    @NonNull
    public final CircleView eraser1;
    @NonNull
    public final CircleView eraser2;
    @NonNull
    public final CircleView eraser3;
    @NonNull
    public final CircleView eraser4;
    @NonNull
    public final CircleView eraser5;
    @NonNull
    public final ImageView revokeButton;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final ImageView unrevokeButton;

    /**
     * Arguments are positional, and the subclass relies on this order. rootFrame comes last here
     * even though it is the layout root.
     */
    public LayoutScanPictureEraserBinding(Object bindingComponent, View root, int localFieldCount, CircleView eraser1, CircleView eraser2, CircleView eraser3, CircleView eraser4, CircleView eraser5, ImageView revokeButton, ImageView unrevokeButton, FrameLayout rootFrame) {
        super(bindingComponent, root, localFieldCount);
        this.eraser1 = eraser1;
        this.eraser2 = eraser2;
        this.eraser3 = eraser3;
        this.eraser4 = eraser4;
        this.eraser5 = eraser5;
        this.revokeButton = revokeButton;
        this.unrevokeButton = unrevokeButton;
        this.rootFrame = rootFrame;
    }
}
