/*
 * Wraps pixel filters from PooolimgLib for Android bitmaps. Most Bitmap methods read the bitmap
 * into a row-major ARGB int array with toPixels, pass it with the bitmap's width and height to one
 * PooolimgLib routine, and wrap the returned array in a new ARGB_8888 bitmap through toBitmap. A
 * few return raw arrays, corner values or a flag instead, and the text-extraction methods first
 * turn 0–100 levels into library thresholds through clampPercent. No state is kept and every
 * method is static.
 */
package app.imaging;

import android.graphics.Bitmap;

import com.lantalix.image.PooolimgLib;

import java.util.Arrays;

public class BitmapProcessor {

    public static byte[] toBinaryBytes(int[] pixels, int width, int height) {
        return PooolimgLib.binaryMartrix(pixels, width, height);
    }

    /**
     * Builds a new bitmap from the first w*h ints, w per row; Bitmap.createBitmap throws if the
     * array holds fewer than that.
     */
    public static Bitmap toBitmap(int[] pixels, int w, int h) {
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    public static byte[] toGrayBytesFromPixels(int[] pixels, int w, int h){
        return PooolimgLib.grayMartrixBeta(pixels, w, h);
    }

    public static int[] ditherPixels(int[] pixels, int width, int height) {
        return PooolimgLib.imageDithering(pixels, width, height);
    }

    /**
     * Pins value to 0–100, e.g. 150 becomes 100 and -5 becomes 0, which keeps the threshold
     * formulas below in range.
     */
    public static int clampPercent(int value) {
        if (value > 100) {
            return 100;
        }
        if (value < 0) {
            return 0;
        }
        return value;
    }

    /**
     * Reads every pixel as packed ARGB with stride equal to width, so pixel (x, y) lands at y *
     * width + x; a 2000x2000 image needs 4,000,000 ints.
     */
    public static int[] toPixels(Bitmap bitmap){
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    /**
     * Each filter below makes the same round trip: the result is wrapped at the source's width and
     * height, so the library call has to return at least width*height pixels. The source bitmap is
     * only read.
     */
    public static Bitmap toBlackWhite(Bitmap bitmap) {
        int[] pix = toPixels(bitmap);
        pix = PooolimgLib.blackwhite(pix, bitmap.getWidth(), bitmap.getHeight());
        return toBitmap(pix, bitmap.getWidth(), bitmap.getHeight());
    }

    public static Bitmap toGrayAdaptive(Bitmap bitmap, int level) {
        int[] pix = toPixels(bitmap);
        pix = PooolimgLib.grayAdaptive(pix, bitmap.getWidth(), bitmap.getHeight(), level);
        return toBitmap(pix, bitmap.getWidth(), bitmap.getHeight());
    }

    public static Bitmap adaptiveThreshold(Bitmap bitmap, int level) {
        int[] pix = toPixels(bitmap);
        pix = PooolimgLib.gaussadAptivethreshold(pix, bitmap.getWidth(), bitmap.getHeight(), level);
        return toBitmap(pix, bitmap.getWidth(), bitmap.getHeight());
    }

    public static Bitmap toDark(Bitmap bitmap) {
        int[] pix = toPixels(bitmap);
        pix = PooolimgLib.dark(pix, bitmap.getWidth(), bitmap.getHeight());
        return toBitmap(pix, bitmap.getWidth(), bitmap.getHeight());
    }

    public static Bitmap applyHalation(Bitmap bitmap) {
        int[] pix = toPixels(bitmap);
        pix = PooolimgLib.halation(pix, bitmap.getWidth(), bitmap.getHeight());
        return toBitmap(pix, bitmap.getWidth(), bitmap.getHeight());
    }

    public static Bitmap reverseColors(Bitmap bitmap) {
        int[] pix = toPixels(bitmap);
        pix = PooolimgLib.reverse(pix, bitmap.getWidth(), bitmap.getHeight());
        return toBitmap(pix, bitmap.getWidth(), bitmap.getHeight());
    }

    public static Bitmap enhanceStructure(Bitmap bitmap) {
        int[] pix = toPixels(bitmap);
        pix = PooolimgLib.structure(pix, bitmap.getWidth(), bitmap.getHeight());
        return toBitmap(pix, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * Maps level to a threshold from 10 to 50: the clamped level is multiplied by 40 as an int,
     * divided by 100 as a float, truncated, and 10 is added. Level 50 gives 2000 / 100f = 20.0, so
     * 30; level 0 gives 10 and anything from 100 up gives 50.
     */
    public static Bitmap extractText(Bitmap bitmap, int level) {
        int[] pix = toPixels(bitmap);
        int threshold = (int) (clampPercent(level) * 40 / 100f) + 10;
        pix = PooolimgLib.textAdaptive(pix, bitmap.getWidth(), bitmap.getHeight(), threshold);
        return toBitmap(pix, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * Runs two passes over the same source pixels, one marking red pixels against redLimit and one
     * text-adaptive pass, then merges them with clearPixelsBeta. redLimit falls in 100–200, e.g.
     * level 30 gives 130. radius only goes through the same 10–50 formula as extractText.
     */
    public static Bitmap extractRedText(Bitmap bitmap, int level, int radius) {
        int[] pix = toPixels(bitmap);
        level = clampPercent(level);
        int redLimit = level + 100;
        int textThreshold = (int) (clampPercent(radius) * 40 / 100f) + 10;
        int[] redPixels = PooolimgLib.markRedPixels(pix, bitmap.getWidth(), bitmap.getHeight(), redLimit);
        int[] adaptivePixels = PooolimgLib.textAdaptive(pix, bitmap.getWidth(), bitmap.getHeight(), textThreshold);
        pix = PooolimgLib.clearPixelsBeta(adaptivePixels, redPixels, bitmap.getWidth(), bitmap.getHeight());
        return toBitmap(pix, bitmap.getWidth(), bitmap.getHeight());
    }

    public static Bitmap extractBlueText(Bitmap bitmap, int level, int radius) {
        int[] pix = toPixels(bitmap);
        level = clampPercent(level);
        int blueLimit = level + 100;
        int textThreshold = (int) (clampPercent(radius) * 40 / 100f) + 10;
        int[] bluePixels = PooolimgLib.markBluePixels(pix, bitmap.getWidth(), bitmap.getHeight(), blueLimit);
        int[] adaptivePixels = PooolimgLib.textAdaptive(pix, bitmap.getWidth(), bitmap.getHeight(), textThreshold);
        pix = PooolimgLib.clearPixelsBeta(adaptivePixels, bluePixels, bitmap.getWidth(), bitmap.getHeight());
        return toBitmap(pix, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * The single limit is the truncated mean of both 100-offset levels: redLevel 21 and blueLevel
     * 60 give (121 + 160) / 2 = 140.
     */
    public static Bitmap extractRedBlueText(Bitmap bitmap, int redLevel, int blueLevel, int radius) {
        int[] pix = toPixels(bitmap);
        redLevel = clampPercent(redLevel);
        blueLevel = clampPercent(blueLevel);
        int mixedLimit = (redLevel + 100 + blueLevel + 100) / 2;
        int textThreshold = (int) (clampPercent(radius) * 40 / 100f) + 10;
        int[] markedPixels = PooolimgLib.markRedBluePixels(pix, bitmap.getWidth(), bitmap.getHeight(), mixedLimit);
        int[] copyPixels = PooolimgLib.textAdaptive(pix, bitmap.getWidth(), bitmap.getHeight(), textThreshold);
        pix = PooolimgLib.clearPixelsBeta(copyPixels, markedPixels, bitmap.getWidth(), bitmap.getHeight());
        return toBitmap(pix, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * True only for a strictly positive library score.
     */
    public static boolean isTextImage(Bitmap bitmap) {
        int[] pix = toPixels(bitmap);
        return PooolimgLib.judgeTextImage(pix, bitmap.getWidth(), bitmap.getHeight()) > 0;
    }

    /**
     * Pixels are read at the bitmap's own size, while width and height go to both library calls as
     * given. The gray pass runs first, and its output is then turned into bytes.
     */
    public static byte[] toGrayBytes(Bitmap bitmap, int width, int height) {
        int[] pix = toPixels(bitmap);
        pix = PooolimgLib.imageGrayBeta(pix, width, height);
        return toGrayBytesFromPixels(pix, width, height);
    }

    public static Bitmap dither(Bitmap bitmap) {
        int[] pix = toPixels(bitmap);
        pix = PooolimgLib.imageDithering(pix, bitmap.getWidth(), bitmap.getHeight());
        return toBitmap(pix, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * Returns the library's eight values with the pair at indices 4–5 and the pair at 6–7 swapped.
     * perspectiveCorrect applies the same swap, which undoes itself, so an array from here can be
     * passed straight back.
     */
    public static int[] detectCorners(Bitmap bitmap) {
        int[] pix = toPixels(bitmap);
        int[] corners = PooolimgLib.getFourcorners(pix, bitmap.getWidth(), bitmap.getHeight());
        return new int[]{corners[0], corners[1], corners[2], corners[3], corners[6], corners[7], corners[4], corners[5]};
    }

    /**
     * corners needs at least eight values. The library returns the warped pixels followed by the
     * output width and height: a 300x400 result arrives as 120002 ints ending in 300 and 400, and
     * the copy keeps the first 120000.
     */
    public static Bitmap perspectiveCorrect(Bitmap bitmap, int[] corners) {
        int[] pix = toPixels(bitmap);
        int[] mappedCorners = {corners[0], corners[1], corners[2], corners[3], corners[6], corners[7], corners[4], corners[5]};
        int[] pixels = PooolimgLib.perspectiveTransform(pix, mappedCorners, bitmap.getWidth(), bitmap.getHeight());
        int output_width = pixels[pixels.length - 2];
        int output_height = pixels[pixels.length - 1];
        int[] correctedPixels = Arrays.copyOfRange(pixels, 0, pixels.length - 2);
        return toBitmap(correctedPixels, output_width, output_height);
    }

    /**
     * The library picks the new height, which is recovered as pixel count over width, e.g. 80000
     * pixels at width 400 gives 200 rows. If width is zero, the division throws
     * ArithmeticException.
     */
    public static Bitmap resize(Bitmap bitmap, int width) {
        int[] pix = toPixels(bitmap);
        int[] pixels = PooolimgLib.Resize(pix, bitmap.getWidth(), bitmap.getHeight(), width);
        int resizedHeight = pixels.length / width;
        return toBitmap(pixels, width, resizedHeight);
    }

    public static Bitmap sharpen(Bitmap bitmap, int vernier) {
        int[] pix = toPixels(bitmap);
        pix = PooolimgLib.Usharp(pix, bitmap.getWidth(), bitmap.getHeight(), vernier);
        return toBitmap(pix, bitmap.getWidth(), bitmap.getHeight());
    }

    public static Bitmap unsharpMask(Bitmap bitmap, int vernier, int radius, int threshold) {
        int[] pix = toPixels(bitmap);
        pix = PooolimgLib.usm(pix, bitmap.getWidth(), bitmap.getHeight(), vernier, radius, threshold);
        return toBitmap(pix, bitmap.getWidth(), bitmap.getHeight());
    }

    public static Bitmap enhance(Bitmap bitmap, int highlight, int contrast, int sharpen){
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The three passes run in order on one array, each taking the previous output, so
        // sharpening works on pixels that were already highlighted and contrast-adjusted.
        int[] pix = toPixels(bitmap);
        //高亮
        pix = PooolimgLib.Hightlight(pix, w, h, highlight);
        //对比
        pix = PooolimgLib.Contrast(pix, w, h, contrast);
        //锐化
        pix = PooolimgLib.Usharp(pix, w, h, sharpen);

        return toBitmap(pix, w, h);
    }
}
