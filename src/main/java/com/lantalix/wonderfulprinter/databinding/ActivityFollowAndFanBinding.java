/*
 * Exposes three views of one layout, a frame container, a title bar and a text view, as final,
 * non-null fields, which a concrete subclass locates and hands to the constructor.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

public abstract class ActivityFollowAndFanBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView titleText;

    /**
     * Protected, so only subclasses build it; the first three arguments go straight to
     * ViewDataBinding and the rest are stored by position.
     */
    protected ActivityFollowAndFanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, CommonTitleBar titleBar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleBar = titleBar;
        this.titleText = titleText;
    }
}
