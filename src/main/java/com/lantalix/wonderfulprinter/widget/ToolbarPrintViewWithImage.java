package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text button at the right of a title bar; setForPrint marks the one of a print screen.
 */
public class ToolbarPrintViewWithImage extends AppCompatTextView {
    private boolean forPrint;

    public ToolbarPrintViewWithImage(Context context) {
        super(context);
    }

    public ToolbarPrintViewWithImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setForPrint(boolean forPrint) {
        this.forPrint = forPrint;
    }

    public boolean isForPrint() {
        return forPrint;
    }
}
