/*
 * Declares handles for the emoji bottom sheet: a linear-layout root and a drag-handle view, both
 * filled by a subclass from the inflated layout. The sheet carries no bindable variables.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutEditPaperEmojiBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomSheet;
    @NonNull
    public final View dragView;

    public LayoutEditPaperEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bottomSheet, View dragView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.dragView = dragView;
    }
}
