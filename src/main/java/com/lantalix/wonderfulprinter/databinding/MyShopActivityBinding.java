/*
 * Typed holder for the shop activity layout. It exposes only the FrameLayout container, set once
 * by the constructor, and leaves binding behaviour to MyShopActivityBindingImpl.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MyShopActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    public MyShopActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
