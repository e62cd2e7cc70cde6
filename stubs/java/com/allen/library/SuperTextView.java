// Stand-in for SuperTextView (com.allen.library), not served by any registry: a row with a
// left, a centre and a right text.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final TextView left;
    private final TextView center;
    private final TextView right;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        left = new TextView(context);
        center = new TextView(context);
        center.setGravity(Gravity.CENTER);
        right = new TextView(context);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(center, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public SuperTextView setLeftString(CharSequence text) {
        left.setText(text);
        return this;
    }

    public SuperTextView setCenterString(CharSequence text) {
        center.setText(text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        right.setText(text);
        return this;
    }

    public String getLeftString() {
        return left.getText().toString();
    }

    public String getCenterString() {
        return center.getText().toString();
    }

    public String getRightString() {
        return right.getText().toString();
    }
}
