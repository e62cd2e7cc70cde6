/*
 * Exposes one frame container of a layout as a final, non-null field, set once by a subclass
 * constructor that also passes the binding component, root and local field count upward.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFollowAndFanSearchBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    public ActivityFollowAndFanSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
