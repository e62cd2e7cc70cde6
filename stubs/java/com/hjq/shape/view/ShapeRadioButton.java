// Stand-in for ShapeView (com.hjq.shape), not served by any registry: the AppCompatRadioButton whose background
// is a shape (solid colour, corner radius, stroke) built in code.
package com.hjq.shape.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class ShapeRadioButton extends AppCompatRadioButton {
    private final GradientDrawable shape = new GradientDrawable();

    public ShapeRadioButton(Context context) {
        this(context, null);
    }

    public ShapeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setBackground(shape);
    }

    public ShapeRadioButton setShapeSolidColor(int color) {
        shape.setColor(color);
        setBackground(shape);
        return this;
    }

    public ShapeRadioButton setShapeRadius(float radius) {
        shape.setCornerRadius(radius);
        setBackground(shape);
        return this;
    }

    public ShapeRadioButton setShapeStroke(int width, int color) {
        shape.setStroke(width, color);
        setBackground(shape);
        return this;
    }
}
