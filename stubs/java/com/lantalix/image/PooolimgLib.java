// Stand-in for the native imaging library com.lantalix.image.PooolimgLib (a JNI .so that is not in
// the tree and that no registry serves). Each member does its image transform in plain Java on
// packed ARGB pixels (one int per pixel, rows of `width` ints), which is what app.imaging.BitmapProcessor
// hands it; results are new arrays, the input is only read.
// Conventions shared with the printer driver stand-in (HPRTAndroidSDK.HPRTPrinterHelper):
//  - binaryMartrix packs 1 bit per dot, most significant bit leftmost, rows padded to whole bytes,
//    a set bit = a dark dot (grey below 128), as app.bluetooth.PrintDataFormat packs rasters;
//  - grayMartrixBeta gives one byte per dot, the dot's darkness (0 = white, 255 = black).
//  - Corner lists are x,y pairs in the order top-left, top-right, bottom-left, bottom-right.
package com.lantalix.image;

public final class PooolimgLib {
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;

    private PooolimgLib() {
    }

    // ---- conversions used by the print pipeline ----

    public static byte[] binaryMartrix(int[] pixels, int width, int height) {
        int stride = (width + 7) / 8;
        byte[] out = new byte[stride * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (gray(pixels[y * width + x]) < 128) {
                    out[y * stride + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return out;
    }

    public static byte[] grayMartrixBeta(int[] pixels, int width, int height) {
        byte[] out = new byte[width * height];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (255 - gray(pixels[i]));
        }
        return out;
    }

    public static int[] imageGrayBeta(int[] pixels, int width, int height) {
        int[] out = new int[width * height];
        for (int i = 0; i < out.length; i++) {
            out[i] = argb(pixels[i] >>> 24, gray(pixels[i]));
        }
        return out;
    }

    /** Floyd-Steinberg error diffusion to black and white. */
    public static int[] imageDithering(int[] pixels, int width, int height) {
        int n = width * height;
        float[] g = new float[n];
        for (int i = 0; i < n; i++) {
            g[i] = gray(pixels[i]);
        }
        int[] out = new int[n];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                float old = g[i];
                float now = old < 128 ? 0 : 255;
                out[i] = now == 0 ? BLACK : WHITE;
                float err = old - now;
                if (x + 1 < width) g[i + 1] += err * 7 / 16;
                if (y + 1 < height) {
                    if (x > 0) g[i + width - 1] += err * 3 / 16;
                    g[i + width] += err * 5 / 16;
                    if (x + 1 < width) g[i + width + 1] += err * 1 / 16;
                }
            }
        }
        return out;
    }

    // ---- filters ----

    public static int[] blackwhite(int[] pixels, int width, int height) {
        int[] out = new int[width * height];
        for (int i = 0; i < out.length; i++) {
            out[i] = gray(pixels[i]) < 128 ? BLACK : WHITE;
        }
        return out;
    }

    /** Dark dots (below their neighbourhood's mean less `level` / 4) keep their grey; the rest turn white. */
    public static int[] grayAdaptive(int[] pixels, int width, int height, int level) {
        int[] g = grays(pixels);
        int[] mean = boxMean(g, width, height, Math.max(7, Math.min(width, height) / 16));
        int c = Math.max(0, level) / 4;
        int[] out = new int[g.length];
        for (int i = 0; i < g.length; i++) {
            out[i] = g[i] < mean[i] - c ? argb(255, g[i]) : WHITE;
        }
        return out;
    }

    /** Adaptive threshold over a `blockSize` neighbourhood: a dot darker than its local mean less 10 turns black. */
    public static int[] gaussadAptivethreshold(int[] pixels, int width, int height, int blockSize) {
        return adaptive(grays(pixels), width, height, Math.max(1, blockSize / 2), 10);
    }

    /** Adaptive threshold for text over a fixed neighbourhood; `threshold` (10..50) is the offset below the local mean. */
    public static int[] textAdaptive(int[] pixels, int width, int height, int threshold) {
        return adaptive(grays(pixels), width, height, 15, Math.max(0, threshold) / 2);
    }

    public static int[] dark(int[] pixels, int width, int height) {
        int[] out = new int[width * height];
        for (int i = 0; i < out.length; i++) {
            int p = pixels[i];
            out[i] = rgb(p >>> 24, sq(r(p)), sq(g(p)), sq(b(p)));
        }
        return out;
    }

    /** A soft glow: the picture screened over a blurred copy of itself, half and half. */
    public static int[] halation(int[] pixels, int width, int height) {
        int[][] blur = blurChannels(pixels, width, height, Math.max(2, Math.min(width, height) / 50));
        int[] out = new int[width * height];
        for (int i = 0; i < out.length; i++) {
            int p = pixels[i];
            out[i] = rgb(p >>> 24, glow(r(p), blur[0][i]), glow(g(p), blur[1][i]), glow(b(p), blur[2][i]));
        }
        return out;
    }

    public static int[] reverse(int[] pixels, int width, int height) {
        int[] out = new int[width * height];
        for (int i = 0; i < out.length; i++) {
            out[i] = (pixels[i] & 0xFF000000) | (~pixels[i] & 0x00FFFFFF);
        }
        return out;
    }

    /** Brings out detail: each channel plus 1.5 times its difference from a small blur. */
    public static int[] structure(int[] pixels, int width, int height) {
        return unsharp(pixels, width, height, 1.5f, 3, 0);
    }

    public static int[] Resize(int[] pixels, int width, int height, int newWidth) {
        int newHeight = Math.max(1, (int) ((long) height * newWidth / width));
        int[] out = new int[newWidth * newHeight];
        float sx = (float) width / newWidth;
        float sy = (float) height / newHeight;
        for (int y = 0; y < newHeight; y++) {
            float fy = Math.max(0, (y + 0.5f) * sy - 0.5f);
            for (int x = 0; x < newWidth; x++) {
                float fx = Math.max(0, (x + 0.5f) * sx - 0.5f);
                out[y * newWidth + x] = sample(pixels, width, height, fx, fy);
            }
        }
        return out;
    }

    /** Sharpens by `vernier` percent of each channel's difference from its 3x3 mean. */
    public static int[] Usharp(int[] pixels, int width, int height, int vernier) {
        return unsharp(pixels, width, height, vernier / 100f * 4, 1, 0);
    }

    /** Unsharp mask: amount in tenths, blur radius in dots, and the least difference that is sharpened. */
    public static int[] usm(int[] pixels, int width, int height, int amount, int radius, int threshold) {
        return unsharp(pixels, width, height, amount / 10f, Math.max(1, radius), threshold);
    }

    /** Highlight -100..100: above 0 lifts the tones toward white, below 0 pulls them toward black. */
    public static int[] Hightlight(int[] pixels, int width, int height, int highlight) {
        float k = Math.max(-100, Math.min(100, highlight)) / 100f;
        int[] out = new int[width * height];
        for (int i = 0; i < out.length; i++) {
            int p = pixels[i];
            out[i] = rgb(p >>> 24, lift(r(p), k), lift(g(p), k), lift(b(p), k));
        }
        return out;
    }

    /** Contrast -100..100 around mid grey. */
    public static int[] Contrast(int[] pixels, int width, int height, int contrast) {
        float f = (100f + Math.max(-100, Math.min(100, contrast))) / 100f;
        int[] out = new int[width * height];
        for (int i = 0; i < out.length; i++) {
            int p = pixels[i];
            out[i] = rgb(p >>> 24, (int) ((r(p) - 128) * f + 128), (int) ((g(p) - 128) * f + 128),
                    (int) ((b(p) - 128) * f + 128));
        }
        return out;
    }

    // ---- coloured ink marks ----

    /** 1 where a dot is red ink; a higher `limit` (100..200) marks paler reds too. */
    public static int[] markRedPixels(int[] pixels, int width, int height, int limit) {
        return mark(pixels, limit, true, false);
    }

    /** 1 where a dot is blue ink; a higher `limit` (100..200) marks paler blues too. */
    public static int[] markBluePixels(int[] pixels, int width, int height, int limit) {
        return mark(pixels, limit, false, true);
    }

    public static int[] markRedBluePixels(int[] pixels, int width, int height, int limit) {
        return mark(pixels, limit, true, true);
    }

    /** The thresholded picture with every marked dot cleared to white. */
    public static int[] clearPixelsBeta(int[] pixels, int[] marks, int width, int height) {
        int[] out = new int[width * height];
        for (int i = 0; i < out.length; i++) {
            out[i] = marks[i] != 0 ? WHITE : pixels[i];
        }
        return out;
    }

    // ---- documents ----

    /** 1 when the picture looks like text on paper (nearly all dots are paper-light or ink-dark, and ink is the minority), else 0. */
    public static int judgeTextImage(int[] pixels, int width, int height) {
        int n = width * height;
        if (n == 0) {
            return 0;
        }
        int light = 0;
        int darkDots = 0;
        for (int p : pixels) {
            int v = gray(p);
            if (v >= 180) light++;
            else if (v < 90) darkDots++;
        }
        return (light + darkDots) * 100 >= n * 85 && darkDots * 100 <= n * 40 ? 1 : 0;
    }

    /** The page's corners: the extreme dots of the region brighter than the Otsu threshold (the whole picture when there is none). */
    public static int[] getFourcorners(int[] pixels, int width, int height) {
        int[] g = grays(pixels);
        int t = otsu(g);
        int tl = -1, tr = -1, bl = -1, br = -1;
        long minSum = Long.MAX_VALUE, maxSum = Long.MIN_VALUE, minDiff = Long.MAX_VALUE, maxDiff = Long.MIN_VALUE;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                if (g[i] <= t) continue;
                long s = (long) x + y, d = (long) x - y;
                if (s < minSum) { minSum = s; tl = i; }
                if (s > maxSum) { maxSum = s; br = i; }
                if (d > maxDiff) { maxDiff = d; tr = i; }
                if (d < minDiff) { minDiff = d; bl = i; }
            }
        }
        if (tl < 0) {
            return new int[]{0, 0, width - 1, 0, 0, height - 1, width - 1, height - 1};
        }
        return new int[]{tl % width, tl / width, tr % width, tr / width, bl % width, bl / width, br % width, br / width};
    }

    /** Maps the quadrilateral (TL, TR, BL, BR x,y pairs) onto an upright rectangle; the output width and height follow the pixels. */
    public static int[] perspectiveTransform(int[] pixels, int[] corners, int width, int height) {
        double x0 = corners[0], y0 = corners[1], x1 = corners[2], y1 = corners[3];
        double x3 = corners[4], y3 = corners[5], x2 = corners[6], y2 = corners[7];
        int outW = (int) Math.max(1, Math.round(Math.max(Math.hypot(x1 - x0, y1 - y0), Math.hypot(x2 - x3, y2 - y3))));
        int outH = (int) Math.max(1, Math.round(Math.max(Math.hypot(x3 - x0, y3 - y0), Math.hypot(x2 - x1, y2 - y1))));
        // Square-to-quad projective map: (0,0)->TL, (1,0)->TR, (1,1)->BR, (0,1)->BL.
        double dx1 = x1 - x2, dx2 = x3 - x2, dx3 = x0 - x1 + x2 - x3;
        double dy1 = y1 - y2, dy2 = y3 - y2, dy3 = y0 - y1 + y2 - y3;
        double a, b, c = x0, d, e, f = y0, gg = 0, h = 0;
        double det = dx1 * dy2 - dx2 * dy1;
        if ((dx3 != 0 || dy3 != 0) && det != 0) {
            gg = (dx3 * dy2 - dx2 * dy3) / det;
            h = (dx1 * dy3 - dx3 * dy1) / det;
        }
        a = x1 - x0 + gg * x1;
        b = x3 - x0 + h * x3;
        d = y1 - y0 + gg * y1;
        e = y3 - y0 + h * y3;
        int[] out = new int[outW * outH + 2];
        for (int v = 0; v < outH; v++) {
            double fv = outH > 1 ? (double) v / (outH - 1) : 0;
            for (int u = 0; u < outW; u++) {
                double fu = outW > 1 ? (double) u / (outW - 1) : 0;
                double w = gg * fu + h * fv + 1;
                float sx = (float) ((a * fu + b * fv + c) / w);
                float sy = (float) ((d * fu + e * fv + f) / w);
                out[v * outW + u] = sample(pixels, width, height, sx, sy);
            }
        }
        out[out.length - 2] = outW;
        out[out.length - 1] = outH;
        return out;
    }

    // ---- helpers ----

    private static int r(int p) {
        return (p >> 16) & 0xFF;
    }

    private static int g(int p) {
        return (p >> 8) & 0xFF;
    }

    private static int b(int p) {
        return p & 0xFF;
    }

    private static int gray(int p) {
        return (r(p) * 299 + g(p) * 587 + b(p) * 114) / 1000;
    }

    private static int[] grays(int[] pixels) {
        int[] out = new int[pixels.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = gray(pixels[i]);
        }
        return out;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }

    private static int rgb(int a, int r, int g, int b) {
        return (a << 24) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    private static int argb(int a, int v) {
        return rgb(a, v, v, v);
    }

    private static int sq(int v) {
        return v * v / 255;
    }

    private static int glow(int v, int blurred) {
        int screen = 255 - (255 - v) * (255 - blurred) / 255;
        return (v + screen) / 2;
    }

    private static int lift(int v, float k) {
        return (int) (k >= 0 ? v + (255 - v) * k : v * (1 + k));
    }

    private static int[] mark(int[] pixels, int limit, boolean red, boolean blue) {
        // The lead a channel needs over the other two shrinks as the limit grows: 60 at 100, 10 at 200.
        int margin = Math.max(0, (220 - limit) / 2);
        int[] out = new int[pixels.length];
        for (int i = 0; i < out.length; i++) {
            int p = pixels[i];
            boolean isRed = red && r(p) > Math.max(g(p), b(p)) + margin;
            boolean isBlue = blue && b(p) > Math.max(r(p), g(p)) + margin;
            out[i] = isRed || isBlue ? 1 : 0;
        }
        return out;
    }

    private static int[] adaptive(int[] g, int width, int height, int radius, int offset) {
        int[] mean = boxMean(g, width, height, radius);
        int[] out = new int[g.length];
        for (int i = 0; i < g.length; i++) {
            out[i] = g[i] < mean[i] - offset ? BLACK : WHITE;
        }
        return out;
    }

    /** Mean over the (2r+1)-square around each value, clipped at the edges, from a summed-area table. */
    private static int[] boxMean(int[] v, int width, int height, int radius) {
        long[] sat = new long[(width + 1) * (height + 1)];
        for (int y = 0; y < height; y++) {
            long row = 0;
            for (int x = 0; x < width; x++) {
                row += v[y * width + x];
                sat[(y + 1) * (width + 1) + x + 1] = sat[y * (width + 1) + x + 1] + row;
            }
        }
        int[] out = new int[v.length];
        for (int y = 0; y < height; y++) {
            int ya = Math.max(0, y - radius), yb = Math.min(height, y + radius + 1);
            for (int x = 0; x < width; x++) {
                int xa = Math.max(0, x - radius), xb = Math.min(width, x + radius + 1);
                long sum = sat[yb * (width + 1) + xb] - sat[ya * (width + 1) + xb]
                        - sat[yb * (width + 1) + xa] + sat[ya * (width + 1) + xa];
                out[y * width + x] = (int) (sum / ((long) (xb - xa) * (yb - ya)));
            }
        }
        return out;
    }

    private static int[][] blurChannels(int[] pixels, int width, int height, int radius) {
        int[] rs = new int[pixels.length], gs = new int[pixels.length], bs = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            rs[i] = r(pixels[i]);
            gs[i] = g(pixels[i]);
            bs[i] = b(pixels[i]);
        }
        return new int[][]{boxMean(rs, width, height, radius), boxMean(gs, width, height, radius), boxMean(bs, width, height, radius)};
    }

    private static int[] unsharp(int[] pixels, int width, int height, float amount, int radius, int threshold) {
        int[][] blur = blurChannels(pixels, width, height, radius);
        int[] out = new int[width * height];
        for (int i = 0; i < out.length; i++) {
            int p = pixels[i];
            out[i] = rgb(p >>> 24, sharpen(r(p), blur[0][i], amount, threshold),
                    sharpen(g(p), blur[1][i], amount, threshold), sharpen(b(p), blur[2][i], amount, threshold));
        }
        return out;
    }

    private static int sharpen(int v, int blurred, float amount, int threshold) {
        int diff = v - blurred;
        return Math.abs(diff) < threshold ? v : Math.round(v + amount * diff);
    }

    private static int otsu(int[] g) {
        int[] hist = new int[256];
        for (int v : g) hist[v]++;
        long total = g.length, sum = 0;
        for (int i = 0; i < 256; i++) sum += (long) i * hist[i];
        long sumB = 0, wB = 0;
        double best = -1;
        int t = 127;
        for (int i = 0; i < 256; i++) {
            wB += hist[i];
            if (wB == 0) continue;
            long wF = total - wB;
            if (wF == 0) break;
            sumB += (long) i * hist[i];
            double mB = (double) sumB / wB, mF = (double) (sum - sumB) / wF;
            double between = (double) wB * wF * (mB - mF) * (mB - mF);
            if (between > best) {
                best = between;
                t = i;
            }
        }
        return t;
    }

    /** Bilinear sample at (fx, fy), clamped to the picture. */
    private static int sample(int[] pixels, int width, int height, float fx, float fy) {
        fx = Math.max(0, Math.min(width - 1, fx));
        fy = Math.max(0, Math.min(height - 1, fy));
        int x0 = (int) fx, y0 = (int) fy;
        int x1 = Math.min(width - 1, x0 + 1), y1 = Math.min(height - 1, y0 + 1);
        float ax = fx - x0, ay = fy - y0;
        int p00 = pixels[y0 * width + x0], p10 = pixels[y0 * width + x1];
        int p01 = pixels[y1 * width + x0], p11 = pixels[y1 * width + x1];
        int[] ch = new int[4];
        for (int s = 0; s < 4; s++) {
            int shift = 24 - 8 * s;
            float top = ((p00 >>> shift) & 0xFF) * (1 - ax) + ((p10 >>> shift) & 0xFF) * ax;
            float bottom = ((p01 >>> shift) & 0xFF) * (1 - ax) + ((p11 >>> shift) & 0xFF) * ax;
            ch[s] = Math.round(top * (1 - ay) + bottom * ay);
        }
        return rgb(ch[0], ch[1], ch[2], ch[3]);
    }
}
