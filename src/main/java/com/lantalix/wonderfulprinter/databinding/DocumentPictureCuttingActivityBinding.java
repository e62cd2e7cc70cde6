/*
 * Exposes the single FrameLayout root of a layout through the final container field, passed in by
 * the subclass once inflation has resolved it.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DocumentPictureCuttingActivityBinding extends ViewDataBinding {


    @NonNull
    public final FrameLayout container;

    /**
     * DocumentPictureCuttingActivityBindingImpl passes 0 for _localFieldCount because it observes
     * nothing.
     */
    public DocumentPictureCuttingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
