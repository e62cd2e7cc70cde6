/*
 * Base binding for a layout whose only exposed view is the FrameLayout paperDetailContainer; it
 * stores that view and passes the rest to ViewDataBinding.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class PaperDetailActivityBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout paperDetailContainer;

    public PaperDetailActivityBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout paperDetailContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.paperDetailContainer = paperDetailContainer;
    }

}
