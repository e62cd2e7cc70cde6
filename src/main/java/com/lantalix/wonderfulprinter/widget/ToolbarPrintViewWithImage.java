package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lantalix.beautifulprinter.R;

/**
 * The text button at the right of a title bar. On print screens (setForPrint(true)) it shows the
 * print icon before its text.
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
        setCompoundDrawablesRelativeWithIntrinsicBounds(forPrint ? R.drawable.icon_print : 0, 0, 0, 0);
    }

    public boolean isForPrint() {
        return forPrint;
    }
}
