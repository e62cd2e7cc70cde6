/*
 * Declares the binding for a layout whose only referenced view is a FrameLayout, stored as a
 * non-null final field that the subclass constructor supplies.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CommunityLableDetailListActivityBinding extends ViewDataBinding {




    @NonNull
    public final android.widget.FrameLayout frameLayout;

    public CommunityLableDetailListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }
}
