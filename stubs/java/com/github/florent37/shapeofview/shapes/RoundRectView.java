// Stand-in for ShapeOfView 1.4 (com.github.florent37.shapeofview), not served by any registry:
// a FrameLayout whose children are clipped to a rectangle with rounded corners.
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class RoundRectView extends FrameLayout {
    private float radius;

    public RoundRectView(Context context) {
        this(context, null);
    }

    public RoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public float getAllCornersRadius() {
        return radius;
    }

    public void setAllCornersRadius(float radius) {
        this.radius = radius;
        invalidateOutline();
    }
}
