// Stand-in for the Doodle library (1993hzw Doodle, vendored by the app under widget.Doodle), not served by any registry.
package com.lantalix.wonderfulprinter.widget.Doodle.core;

/** A pen: what a stroke does (paint, erase). */
public interface IDoodlePen {
}
