package enhance;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Prepares a rendered text layer for thermal printing off the main thread: the source is drawn
 * over white into the target bitmap (so transparent pixels print as paper, not black), the
 * target is handed to the filter step, and the done step runs back on the activity's main thread.
 */
public final class BitmapEnhancer {

    public interface Filter {
        void apply(Bitmap bitmap);
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private BitmapEnhancer() {
    }

    public static void enhance(Activity activity, Bitmap source, Bitmap target, Filter filter, Runnable done) {
        EXECUTOR.execute(() -> {
            Canvas canvas = new Canvas(target);
            canvas.drawColor(Color.WHITE);
            if (source != null && !source.isRecycled()) {
                canvas.drawBitmap(source, 0, 0, null);
            }
            if (filter != null) {
                filter.apply(target);
            }
            if (activity != null && done != null) {
                activity.runOnUiThread(done);
            }
        });
    }
}
