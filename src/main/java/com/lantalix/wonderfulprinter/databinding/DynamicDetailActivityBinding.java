/*
 * Exposes the single FrameLayout root of a layout through the final container field, which the
 * subclass sets from the inflated view.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DynamicDetailActivityBinding extends ViewDataBinding {


    @NonNull
    public final FrameLayout container;

    /**
     * DynamicDetailActivityBindingImpl passes 0 for _localFieldCount because it observes nothing.
     */
    public DynamicDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
