// Stand-in for ShapeView (com.hjq.shape), not served by any registry: the AppCompatTextView whose background
// is a shape (solid colour, corner radius, stroke) built in code.
package com.hjq.shape.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShapeTextView extends AppCompatTextView {
    private final GradientDrawable shape = new GradientDrawable();

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setBackground(shape);
    }

    public ShapeTextView setShapeSolidColor(int color) {
        shape.setColor(color);
        setBackground(shape);
        return this;
    }

    public ShapeTextView setShapeRadius(float radius) {
        shape.setCornerRadius(radius);
        setBackground(shape);
        return this;
    }

    public ShapeTextView setShapeStroke(int width, int color) {
        shape.setStroke(width, color);
        setBackground(shape);
        return this;
    }
}
