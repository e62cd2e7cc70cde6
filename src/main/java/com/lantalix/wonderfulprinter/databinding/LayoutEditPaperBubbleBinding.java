package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the bubble root layout and its drag view. Both are set once through the constructor.
 */
public abstract class LayoutEditPaperBubbleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bubbleLayout;
    @NonNull
    public final View viewDrag;

    public LayoutEditPaperBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bubbleLayout, View viewDrag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleLayout = bubbleLayout;
        this.viewDrag = viewDrag;
    }
}
