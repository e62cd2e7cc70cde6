/*
 * Declares handles for a bottom-sheet panel: its root linear layout and a drag-handle view inside
 * it. A subclass fills both from the inflated layout, and the panel has no bindable variables.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutEditPaperBubbleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomSheet;
    @NonNull
    public final View dragView;

    public LayoutEditPaperBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bottomSheet, View dragView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.dragView = dragView;
    }
}
