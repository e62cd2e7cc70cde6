/*
 * Horizontal, clickable linear layout. Every constructor calls initView, so both settings hold
 * whether the view is built in code or inflated from XML.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class LikeView extends LinearLayout {
    public LikeView(Context context) {
        super(context);
        initView();
    }

    public LikeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LikeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        setOrientation(HORIZONTAL);
        // Being clickable lets the layout itself take touches that its children leave unconsumed.
        setClickable(true);
    }
}
