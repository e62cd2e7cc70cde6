/*
 * Turns a bitmap into packed one-bit-per-pixel rows for printing, optionally after a
 * black-and-white or dithering step, with optional colour reversal.
 */
package printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import app.imaging.BitmapProcessor;

/** Image steps of the A4/A5 print path; black-and-white and dithering are the app's BitmapProcessor. */
public class BitmapConverter {

    /**
     * The context is not kept.
     */
    public BitmapConverter(Context context) {
    }


    public Bitmap binarize(Bitmap image, Boolean reverse) {
        Bitmap bw = BitmapProcessor.toBlackWhite(image);
        return reverse ? BitmapProcessor.reverseColors(bw) : bw;
    }

    public Bitmap dither(Bitmap image, Boolean reverse) {
        Bitmap dithered = BitmapProcessor.dither(image);
        return reverse ? BitmapProcessor.reverseColors(dithered) : dithered;
    }

    public byte[] toRasterBytes(Bitmap bitmap) {
        try {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            // Each row is padded to a whole number of bytes
            int rowWidth = w;
            int mod = w % 8;
            // A width of 10 gives mod 2, rowWidth 16 and bytesPerRow 2, so the last six bits of
            // every row stay zero.
            if (mod != 0) rowWidth = (w / 8 + 1) * 8;
            int bytesPerRow = rowWidth / 8;
            byte[] data = new byte[h * bytesPerRow];
            for (int i = 0, l = data.length; i < l; i++)
                data[i] = 0;
            // n is the bit position from 1 to 8 within byte m; each new row resets n to 0 and m to
            // bytesPerRow * y.
            for (int y = 0, n = 0, m = 0; y < h; y++, n = 0, m = bytesPerRow * y) {
                int[] pix = new int[w];
                bitmap.getPixels(pix, 0, w, 0, y, w, 1);//取得像素数组
                for (int x = 0; x < w; x++) {
                    int gray = pix[x];
                    n++;
                    if (n > 8) {
                        n = 1;
                        m++;
                    }
                    // A value of -1 is opaque white and leaves its bit clear.
                    if (gray != -1) {
                        // The first pixel of a byte maps to the high bit: n 1 gives 0x80 and n 8
                        // gives 0x01.
                        byte v = (byte) (1 << (8 - n));
                        int mean = (Color.red(gray) + Color.green(gray) + Color.blue(gray)) / 3;
                        // A dark pixel, meaning its average of red, green and blue is below 128,
                        // sets the bit; alpha is ignored.
                        if (mean < 128) data[m] = (byte) (data[m] | v);
                    }
                }
            }
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Callers receive null when the conversion throws.
        return null;
    }
}
