// Stand-in for the Doodle library (1993hzw Doodle, vendored by the app under widget.Doodle), not served by any registry.
package com.lantalix.wonderfulprinter.widget.Doodle;

import com.lantalix.wonderfulprinter.widget.Doodle.core.IDoodleShape;

public enum DoodleShape implements IDoodleShape {
    /** The stroke follows the finger. */
    HAND_WRITE
}
