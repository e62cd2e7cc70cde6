package popup;

import android.content.Context;

/**
 * Starts a {@link BalloonPopup} of the given width in pixels; its setters configure it and
 * return it.
 */
public final class BalloonBuilder {
    private BalloonBuilder() {
    }

    public static BalloonPopup create(Context context, int width) {
        return new BalloonPopup(context, width);
    }
}
