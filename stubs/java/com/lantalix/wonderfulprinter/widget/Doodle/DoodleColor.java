// Stand-in for the Doodle library (1993hzw Doodle, vendored by the app under widget.Doodle), not served by any registry.
package com.lantalix.wonderfulprinter.widget.Doodle;

import android.graphics.Paint;

import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodleColor;
import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodleItem;

/** A plain colour. */
public class DoodleColor implements IDoodleColor {
    private final int mColor;

    public DoodleColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    @Override
    public void config(IDoodleItem item, Paint paint) {
        paint.setColor(mColor);
    }

    @Override
    public IDoodleColor copy() {
        return new DoodleColor(mColor);
    }
}
