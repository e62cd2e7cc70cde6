/*
 * Fires a ClickableSpan only for quick taps. A down on a span selects its text and records the
 * time; an up on a span within 500 ms runs the first span's onClick. Touches off any span clear
 * the selection and go on to LinkMovementMethod. getInstance lazily creates a shared instance,
 * which holds lastPressTime.
 */
package com.lantalix.wonderfulprinter.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkClickMovementMethod extends LinkMovementMethod {

    public static LinkClickMovementMethod instance;

    public static LinkClickMovementMethod getInstance(){
        if(instance == null){
            instance = new LinkClickMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts view coordinates to text-layout coordinates. A touch at y=50 in a view with
            // 10 px top padding, scrolled 100 px, lands at y=140 in the text.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // Collects the spans covering the touched character offset; only the first one is
            // used.
            ClickableSpan[] clickableSpans = buffer.getSpans(off, off, ClickableSpan.class);
            if (clickableSpans.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // Pressing at time T and releasing at T+600 ms runs no click, but the event is
                    // still consumed by the return below.
                    if ((System.currentTimeMillis() - lastPressTime) < 500) {
                        clickableSpans[0].onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(clickableSpans[0]), buffer.getSpanEnd(clickableSpans[0]));
                    lastPressTime = System.currentTimeMillis();
                }
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * One value shared by every TextView using the shared instance.
     */
    public long lastPressTime;
}
