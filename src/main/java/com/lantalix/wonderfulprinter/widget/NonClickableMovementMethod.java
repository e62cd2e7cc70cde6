package com.lantalix.wonderfulprinter.widget;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Lets a text with links scroll like LinkMovementMethod but consumes no touch itself, so a tap on
 * the text reaches the views behind it.
 */
public class NonClickableMovementMethod extends LinkMovementMethod {
    private static NonClickableMovementMethod instance;

    public static NonClickableMovementMethod getInstance() {
        if (instance == null) {
            instance = new NonClickableMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        return false;
    }
}
