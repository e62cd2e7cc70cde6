package imaging;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Converts a page bitmap into the gray print bitmap: src is drawn into dst (same size) through a
 * color matrix, off the main thread, and the callback then runs on the activity's main thread.
 */
public final class BitmapConverter {

    private BitmapConverter() {
    }

    /**
     * @param colorMatrix matrix to draw with; null draws plain grayscale
     * @param callback    runs on the main thread once dst holds the result; may be null
     */
    public static void convert(final Activity activity, final Bitmap src, final Bitmap dst,
                               final ColorMatrix colorMatrix, final Runnable callback) {
        new Thread(() -> {
            ColorMatrix matrix = colorMatrix;
            if (matrix == null) {
                matrix = new ColorMatrix();
                matrix.setSaturation(0f);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            Canvas canvas = new Canvas(dst);
            canvas.drawColor(android.graphics.Color.WHITE);
            canvas.drawBitmap(src, 0f, 0f, paint);
            if (callback == null) {
                return;
            }
            if (activity != null) {
                activity.runOnUiThread(callback);
            } else {
                callback.run();
            }
        }, "BitmapConverter").start();
    }
}
