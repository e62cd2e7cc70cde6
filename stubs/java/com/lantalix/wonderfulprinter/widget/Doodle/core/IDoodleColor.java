// Stand-in for the Doodle library (1993hzw Doodle, vendored by the app under widget.Doodle), not served by any registry.
package com.lantalix.wonderfulprinter.widget.Doodle.core;

import android.graphics.Paint;

/** Sets up the paint of an item with this colour. */
public interface IDoodleColor {
    void config(IDoodleItem item, Paint paint);

    IDoodleColor copy();
}
