/*
 * Declares the two arrow ImageViews and the nullable left and right positions; the Impl subclass
 * supplies the views and turns the positions into drawables and visibility.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeDocSlideLeftAndRightBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftArrow;
    @NonNull
    public final ImageView rightArrow;
    @Bindable
    public Integer leftPosition;
    @Bindable
    public Integer rightPosition;

    public IncludeDocSlideLeftAndRightBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView leftArrow
            , ImageView rightArrow
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
    }

}
