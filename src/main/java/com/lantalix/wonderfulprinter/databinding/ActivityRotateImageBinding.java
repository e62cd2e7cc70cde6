/*
 * Holds the four views of the rotate-image screen that the concrete subclass wires to clicks, plus
 * two bindable variables, an activity and its click handler. The constructor passes the shared
 * binding state to ViewDataBinding and stores each view. Subclasses must implement setViewClick so
 * that a new handler reaches their click dispatch.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.ui.printpiture.RotateImageActivity;

public abstract class ActivityRotateImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cancelView;
    @NonNull
    public final ImageView cropImageView;
    @NonNull
    public final TextView resetView;
    @NonNull
    public final ImageView sureView;
    @Bindable
    public RotateImageActivity mActivity;
    @Bindable
    public RotateImageActivity.ViewClick mViewClick;

    /**
     * The argument order differs from the field order: the crop view comes first, then cancel,
     * sure and reset.
     */
    public ActivityRotateImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cropImageView, ImageView cancelView, ImageView sureView, TextView resetView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropImageView = cropImageView;
        this.cancelView = cancelView;
        this.sureView = sureView;
        this.resetView = resetView;
    }

    public abstract void setViewClick(@Nullable RotateImageActivity.ViewClick viewClick);
}
