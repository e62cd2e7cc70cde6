// Stand-in for the Doodle library (1993hzw Doodle, vendored by the app under widget.Doodle), not served by any registry.
package com.lantalix.wonderfulprinter.widget.Doodle;

import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodlePen;

public enum DoodlePen implements IDoodlePen {
    /** Paints in the current colour. */
    BRUSH,
    /** Rubs out strokes (never the picture). */
    ERASER
}
