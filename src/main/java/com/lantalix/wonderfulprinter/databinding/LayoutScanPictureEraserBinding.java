/*
 * Declares the view references for a scan picture eraser panel: five CircleView size choices, two
 * ImageView buttons and the FrameLayout that holds them. A subclass passes every view through the
 * constructor, and the fields stay fixed for the life of the binding.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CircleView;

public abstract class LayoutScanPictureEraserBinding extends ViewDataBinding {
    @NonNull
    public final CircleView eraserSizeOne;
    @NonNull
    public final CircleView eraserSizeTwo;
    @NonNull
    public final CircleView eraserSizeThree;
    @NonNull
    public final CircleView eraserSizeFour;
    @NonNull
    public final CircleView eraserSizeFive;
    @NonNull
    public final ImageView btnRevoke;
    /**
     * Also the root of the layout, so no separate root field exists.
     */
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final ImageView btnUnrevoke;

    /**
     * Parameter order is the five sizes in order, the revoke then unrevoke buttons, and the frame
     * last, which differs from the field order above.
     */
    public LayoutScanPictureEraserBinding(Object bindingComponent, View root, int localFieldCount, CircleView eraserSizeOne, CircleView eraserSizeTwo, CircleView eraserSizeThree, CircleView eraserSizeFour, CircleView eraserSizeFive, ImageView btnRevoke, ImageView btnUnrevoke, FrameLayout rootFrame) {
        super(bindingComponent, root, localFieldCount);
        this.eraserSizeOne = eraserSizeOne;
        this.eraserSizeTwo = eraserSizeTwo;
        this.eraserSizeThree = eraserSizeThree;
        this.eraserSizeFour = eraserSizeFour;
        this.eraserSizeFive = eraserSizeFive;
        this.btnRevoke = btnRevoke;
        this.btnUnrevoke = btnUnrevoke;
        this.rootFrame = rootFrame;
    }
}
