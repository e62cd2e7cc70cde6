package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The title bar of the multi-page scan screen; its buttons come from the layout.
 */
public class ToolbarPrintViewWithImage extends FrameLayout {

    public ToolbarPrintViewWithImage(Context context) {
        super(context);
    }

    public ToolbarPrintViewWithImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
