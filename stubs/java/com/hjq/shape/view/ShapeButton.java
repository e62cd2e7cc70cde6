// Stand-in for ShapeView (com.hjq.shape), not served by any registry: the AppCompatButton whose background
// is a shape (solid colour, corner radius, stroke) built in code.
package com.hjq.shape.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ShapeButton extends AppCompatButton {
    private final GradientDrawable shape = new GradientDrawable();

    public ShapeButton(Context context) {
        this(context, null);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setBackground(shape);
    }

    public ShapeButton setShapeSolidColor(int color) {
        shape.setColor(color);
        setBackground(shape);
        return this;
    }

    public ShapeButton setShapeRadius(float radius) {
        shape.setCornerRadius(radius);
        setBackground(shape);
        return this;
    }

    public ShapeButton setShapeStroke(int width, int color) {
        shape.setStroke(width, color);
        setBackground(shape);
        return this;
    }
}
