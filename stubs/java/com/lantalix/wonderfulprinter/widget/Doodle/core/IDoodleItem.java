// Stand-in for the Doodle library (1993hzw Doodle, vendored by the app under widget.Doodle), not served by any registry.
package com.lantalix.wonderfulprinter.widget.Doodle.core;

import android.graphics.Canvas;

/** One drawn element of a doodle. */
public interface IDoodleItem {
    IDoodle getDoodle();

    IDoodlePen getPen();

    IDoodleShape getShape();

    float getSize();

    IDoodleColor getColor();

    /** Draws the item in picture coordinates. */
    void draw(Canvas canvas);
}
