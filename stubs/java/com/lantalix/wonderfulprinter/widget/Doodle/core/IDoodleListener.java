// Stand-in for the Doodle library (1993hzw Doodle, vendored by the app under widget.Doodle), not served by any registry.
package com.lantalix.wonderfulprinter.widget.Doodle.core;

import android.graphics.Bitmap;

public interface IDoodleListener {
    /** The view has its size and can be drawn on. */
    void onReady(IDoodle doodle);

    /** The doodle was rendered to a bitmap (callback may be null). */
    void onSaved(IDoodle doodle, Bitmap doodleBitmap, Runnable callback);
}
