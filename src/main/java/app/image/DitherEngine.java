/*
 * Maps 8-bit pixel buffers through gamma or spline tone curves, sharpens them with a 5×5
 * Laplacian-style kernel, and reduces single-channel images to a few grey levels by error
 * diffusion. The tone-curve builders fill a 256-entry byte lookup table, either from a power law
 * or from a natural cubic spline through eleven knots 0.1 apart. The apply methods then index that
 * table with each unsigned sample. Level tables come from caller values via computeInverseLevels
 * or computeLinearLevels before quantisation. Several methods address rows with a pitch rounded up
 * to a multiple of four bytes, while applyToneCurve and the source side of ditherLevels use
 * tightly packed rows.
 */
package app.image;

public class DitherEngine {

    public static void buildToneCurve(byte[] aByte, float aGamma, int flag, double[] aXs, double[] aYs) {
        // Eleven knot positions at 0.1 spacing; aXs gives the curve value at each of them, so it
        // needs at least eleven entries.
        double[] x = new double[]{0.0,0.1,0.2,0.3,0.4,0.5,0.6,0.7,0.8,0.9,1.0};
        double[] y = new double[256];
        int i;
        int idx;

        // With flag 1 the ramp i/255 is the query set, and splineIntegrate writes one curve value
        // per entry into aYs, which therefore needs 256 entries; the returned integral is
        // discarded.
        if (1 == flag) {
            for (idx = 0; idx < 256; idx++) {
                // The constant is 1/255, so y runs from 0 at idx 0 to 1 at idx 255.
                final double factor = 0.00392156862745098;
                y[idx] = (idx * factor);
            }
            splineIntegrate(x, aXs, 11, y, 256, aYs);
        }
        for (i = 0; i < 256; i++) {
             float result;
            // Flag 0 uses the power law; any other flag reads aYs, which is used exactly as passed
            // in unless flag is 1.
            if (0 == flag) {
                float fraction = (float)(i / 255.0);
                result = (float)Math.pow(fraction, aGamma);
            } else {
                result = (float)aYs[i];
            }
            // Adding 0.5 rounds to nearest; e.g. result 0.5 gives 128.0, stored as byte -128,
            // which readers recover as 128 through & 0xFF.
            aByte[i] = (byte)(result * 255.0 + 0.5);
        }
    }

    /**
     * Cubic spline through the knots (aXs, aYs); writes the spline values at the
     * query points xq into yq and returns the integral of the spline over the knots.
     */
    public static double splineEvaluate(double[] aXs, double[] aYs, int segmentCount, double[] xq, int qLen, double[] yq) {
        int g;
        double t = 0.0;
        double u = 0.0;
        // Starts as zeros, and the zeros read at both ends in the first and last equations make
        // the end second derivatives zero (a natural spline); back substitution later fills it
        // with the slope at each knot.
        double[] y2Local = new double[segmentCount];
        // segmentCount is used as the number of knots, so there are segmentCount - 1 intervals;
        // with 11 knots lastIdx is 10.
        int lastIdx = segmentCount - 1;
        int secondLast = segmentCount - 2;
        double dxPrev = aXs[1] - aXs[0];
        double hLast = 0.0;
        double[] dxArr = new double[segmentCount];
        double[] uArr = new double[segmentCount];
        // First row 2*m0 + m1 = 3*(y1-y0)/h0 is rewritten as m0 = -0.5*m1 + uArr[0].
        dxArr[0] = -0.5;
        uArr[0] = (aYs[1] - aYs[0]) * 3.0 / (dxPrev * 2.0) - (y2Local[0] * dxPrev / 4.0);
        // Forward sweep: each interior equation (1-sigma)*m[i-1] + 2*m[i] + sigma*m[i+1] =
        // 3*((1-sigma)*left slope + sigma*right slope) is reduced to m[i] = dxArr[i]*m[i+1] +
        // uArr[i].
        for (int i = 1; i <= secondLast; i++) {
            double dxNext = aXs[i + 1] - aXs[i];
            double sigma = dxPrev / (dxPrev + dxNext);
            double oneMinusSigma = 1.0 - sigma;
            double left = (aYs[i] - aYs[i - 1]) * oneMinusSigma / dxPrev;
            double right = (aYs[i + 1] - aYs[i]) * sigma / dxNext;
            t = -sigma / (dxArr[i - 1] * oneMinusSigma + 2.0);
            u = (3.0 * (left + right) - uArr[i - 1] * oneMinusSigma) / (dxArr[i - 1] * oneMinusSigma + 2.0);
            dxArr[i] = t;
            uArr[i] = u;
            dxPrev = dxNext;
            // Set only here, so after the loop it holds the width of the final interval.
            hLast = dxNext;
        }
        double y2Last = y2Local[lastIdx];
        // The last row m[n-2] + 2*m[n-1] = 3*(y[n-1]-y[n-2])/h, with m[n-2] in reduced form,
        // yields the final slope directly.
        double prevLeft = (aYs[lastIdx] - aYs[secondLast]) * 3.0 / hLast;
        double prevU = uArr[secondLast];
        double prevT = dxArr[secondLast];
        double newY2 = (prevLeft + (y2Last * hLast / 2.0) - prevU) / (prevT + 2.0);
        y2Local[lastIdx] = newY2;

        // Runs from the end because each slope needs the one to its right.
        for (int k = lastIdx - 1; k >= 0; k--) {
            y2Local[k] = dxArr[k] * y2Local[k + 1] + uArr[k];
        }

        double[] segments = new double[segmentCount];
        for (int k = 0; k <= lastIdx - 1; k++) {
            segments[k] = aXs[k + 1] - aXs[k];
        }

        // Each entry becomes the spline's second derivative at knot k, taken from the left end of
        // interval k.
        double[] y2First = new double[segmentCount];
        for (int k = 0; k <= lastIdx - 1; k++) {
            double hk = segments[k];
            double h2 = hk * hk;
            double yNext = aYs[k + 1];
            double yk = aYs[k];
            double y2k = y2Local[k];
            y2First[k] = (yNext - yk) * 6.0 / h2 - (y2k * 2.0 + y2Local[k + 1]) * 2.0 / hk;
        }

        double y2LastLocal = y2Local[lastIdx];
        double hSecondLast = segments[secondLast];
        double h2Last = hSecondLast * hSecondLast;
        // The last knot has no interval to its right, so its value comes from the right end of the
        // final interval, hence the reversed difference and plus sign.
        double prevYDiff = aYs[secondLast] - aYs[lastIdx];
        y2First[lastIdx] = prevYDiff * 6.0 / h2Last + (y2LastLocal * 2.0 + y2Local[lastIdx - 1]) * 2.0 / segments[secondLast];

        // Each interval adds h*(y[k]+y[k+1])/2 - h^3*(M[k]+M[k+1])/24, exact for a cubic; for
        // straight-line data both M terms are zero and this is the trapezoid area.
        double integral = 0.0;
        for (int k = 0; k <= lastIdx - 1; k++) {
            double hk = segments[k];
            double avg = hk * 0.5 * (aYs[k] + aYs[k + 1]);
            double hCube = hk * hk * hk;
            double termSum = y2First[k] + y2First[k + 1];
            integral += avg - hCube * termSum / 24.0;
        }

        for (int q = 0; q <= qLen - 1; q++) {
            // Queries at or past the last knot use the last interval and queries below the first
            // stay in interval 0, so both ends extrapolate that interval's cubic.
            if (xq[q] >= aXs[lastIdx]) {
                g = secondLast;
            } else {
                g = 0;
                // A query equal to a knot stays in the interval ending there; e.g. 0.25 with 0.1
                // spacing stops at g 2, giving left 0.5 below.
                while (xq[q] > aXs[g + 1]) {
                    g++;
                }
            }
            // Hermite form: left and right are the fractional distances from the two ends,
            // weighting both end values and both end slopes.
            double left = (aXs[g + 1] - xq[q]) / segments[g];
            double left2 = left * left;
            yq[q] = (left2 * 3.0 - left2 * 2.0 * left) * aYs[g];
            yq[q] += segments[g] * (left2 - left * left2) * y2Local[g];
            double right = (xq[q] - aXs[g]) / segments[g];
            double right2 = right * right;
            yq[q] += (right2 * 3.0 - right2 * 2.0 * right) * aYs[g + 1];
            yq[q] -= segments[g] * (right2 - right * right2) * y2Local[g + 1];
        }

        return integral;
    }

    public static void applyToneCurve(byte[] src, int width, int height, byte channels, float aGamma, byte[] dst, int flag, double[] aXs, double[] aYs) {
        byte[] curveTable = new byte[256];
        // The table uses exponent 1/aGamma; e.g. aGamma 2.2 maps input 64 to about 0.534 of full
        // scale, entry 136.
        buildToneCurve(curveTable, (float) (1.0 / aGamma), flag, aXs, aYs);
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                for (int ch = 0; ch < channels; ch++) {
                    // Rows are tightly packed and input and output share the index, so dst needs
                    // at least width*height*channels bytes.
                    int inIdx = row * width * channels + col * channels + ch;
                    // The entry is read as a signed byte, but the cast back to byte keeps the same
                    // bit pattern.
                    int outputVal = curveTable[src[inIdx] & 0xFF];
                    int outIdx = row * width * channels + col * channels + ch;
                    dst[outIdx] = (byte) outputVal;
                }
            }
        }
    }

    public static void applyToneCurveStrided(byte[] src, int width, int height, byte channels, float aGamma,
                                              byte[] dst, int flag, double[] aXs) {
        byte[] curveTable = new byte[256];
        // Here flag 0 selects the power law and any other flag the spline through aXs via
        // splineEvaluate.
        buildCurveTable(curveTable, (float) (1.0 / aGamma), flag, aXs);
        // rows are padded to a multiple of 4 bytes
        int pitch = (width * channels + 3) / 4 * 4;
        for (int row = 0; row < height; row++) {
            // E.g. width 5 with 3 channels puts 15 sample bytes in a 16-byte row; padding bytes of
            // dst are not written.
            int rowBase = pitch * row;
            for (int col = 0; col < width; col++) {
                int idx = rowBase + col * channels;
                for (int ch = 0; ch < channels; ch++) {
                    dst[idx + ch] = curveTable[src[idx + ch] & 0xFF];
                }
            }
        }
    }

    public static void computeInverseLevels(double[] scaledVals, int numLevels, int[] levels) {
        // Scales so the last value maps to 256; e.g. a last value of 2.0 gives scale 0.0078125, so
        // 1.0 rounds to 128 and becomes level 127.
        double scale = scaledVals[numLevels - 1] / 256.0;
        for (int i = 0; i < numLevels; i++) {
            levels[i] = 255 - (int)(scaledVals[i] / scale + 0.5);
        }
        // The ends are forced, which also replaces the last entry's computed 255 - 256 = -1; with
        // ascending values the levels descend from 255 to 0.
        levels[0] = 255;
        levels[numLevels - 1] = 0;
    }

    public static void computeLinearLevels(double[] scaledVals, int numLevels, int[] levels) {
        double range = scaledVals[numLevels - 1] - scaledVals[0];
        for (int i = 0; i < numLevels; i++) {
            // The first value maps to 255 and the last to 0, truncating toward zero; e.g. values
            // 0, 1, 2 give 255, 127, 0. The clamps catch values outside the first-to-last range.
            levels[i] = (int)(255.0 - (scaledVals[i] - scaledVals[0]) * 255.0 / range);
            if (levels[i] < 0) levels[i] = 0;
            if (levels[i] > 255) levels[i] = 255;
        }
    }

    /**
     * Sums the kSize-square window centred on (x, y) for one channel with no bounds checks, so x
     * and y must sit at least kSize/2 inside every edge; sharpenImage only calls it for such
     * pixels.
     */
    public static int convolveAt(byte[] pixels, int width, int height, int channels, int[] kernel, int kSize, int x, int y, int channel) {
        int pitch = (width * channels + 3) / 4 * 4;
        int sum = 0;
        for (int ky = 0; ky < kSize; ky++) {
            for (int kx = 0; kx < kSize; kx++) {
                int sx = x - kSize / 2 + kx;
                int sy = y - kSize / 2 + ky;
                // With the 5×5 kernel used here, positive and negative weights each total 16, so
                // the sum stays within ±4080.
                sum += (pixels[sy * pitch + sx * channels + channel] & 0xFF) * kernel[ky * kSize + kx];
            }
        }
        return sum;
    }

    public static int laplacianAt(byte[] pixels, int width, int height, int x, int y) {
        // Off-centre weights add to -16, balancing the +16 centre, so a flat area yields 0.
        int[] kernel = new int[]{0, 0, -1, 0, 0,
        0, -1, -2, -1, 0,
        -1, -2, 16, -2, -1,
        0, -1, -2, -1, 0,
        0, 0, -1, 0, 0};
        int kSize = 5;
        // Single-channel addressing with rows padded to a multiple of four bytes.
        int pitch = (width + 3) / 4 * 4;
        int sum = 0;
        int centerWeight = 0;
        // neighbours outside the image are skipped; the centre takes the negated weight of the used ones
        for (int ky = 0; ky < kSize; ky++) {
            int sy = y + ky - kSize / 2;
            if (sy < 0 || sy >= height) continue;
            for (int kx = 0; kx < kSize; kx++) {
                // The stored centre 16 is never read; the centre instead takes the negated sum of
                // the neighbour weights actually used.
                if (ky == kSize / 2 && kx == kSize / 2) continue;
                int sx = x + kx - kSize / 2;
                if (sx < 0 || sx >= width) continue;
                int val = pixels[sy * pitch + sx] & 0xFF;
                int w = kernel[ky * kSize + kx];
                sum += val * w;
                centerWeight += w;
            }
        }
        // E.g. at corner (0, 0) only weights -2, -1, -2, -1, -1 fall inside, summing to -7, so the
        // centre weight is 7 and the kernel still sums to zero.
        sum += (pixels[y * pitch + x] & 0xFF) * (-centerWeight);
        return sum;
    }

    public static void buildCurveTable(byte[] curveTable, float aGamma, int flag, double[] aXs) {
        double[] identity = new double[256];
        double[] result = new double[256];
        double[] x = new double[]{0.0,0.1,0.2,0.3,0.4,0.5,0.6,0.7,0.8,0.9,1.0};

        for (int i = 0; i < 256; i++) {
            identity[i] = i / 255.0;
        }

        if (flag == 0) {
            for (int i = 0; i < 256; i++) {
                result[i] = Math.pow(identity[i], aGamma);
            }
        } else {
            // Any nonzero flag evaluates the spline with values aXs at the eleven knots; the
            // returned integral is discarded.
            splineEvaluate(x, aXs, 11, identity, 256, result);
        }

        for (int i = 0; i < 256; i++) {
            curveTable[i] = (byte)(result[i] * 255.0 + 0.5);
        }
    }

    /**
     * Cubic spline through the knots (aXs, aYs); writes the spline values at the
     * query points xq into yq and returns the integral of the spline over the knots.
     */
    public static double splineIntegrate(double[] aXs, double[] aYs, int segmentCount, double[] xq, int qLen, double[] yq) {
        double total = 0.0;
        int lastIdx = segmentCount - 1;
        int secondLast = segmentCount - 2;

        // First holds the forward-sweep multipliers and, after back substitution, the knot slopes;
        // it solves the same natural-spline system as splineEvaluate with fewer arrays.
        double[] dv = new double[segmentCount];
        dv[0] = -0.5;
        // Still all zeros at both boundary rows, which sets the end second derivatives to zero;
        // later it receives the second derivatives at the knots.
        double[] s = new double[segmentCount];
        // Holds the forward-sweep right-hand terms until the slopes are solved.
        double[] t = new double[segmentCount];
        double hPrev = aXs[1] - aXs[0];
        double hLast = 0.0;

        t[0] = (aYs[1] - aYs[0]) * 3.0 / (hPrev * 2.0) - (s[0] * hPrev / 4.0);

        for (int i = 1; i <= secondLast; i++) {
            double hNext = aXs[i + 1] - aXs[i];
            double si = hPrev / (hPrev + hNext);
            double slope = (1.0 - si);
            double leftSlope = (aYs[i] - aYs[i - 1]) * slope / hPrev;
            double rightSlope = (aYs[i + 1] - aYs[i]) * si / hNext;

            dv[i] = -si / (dv[i - 1] * slope + 2.0);
            t[i] = (leftSlope + rightSlope) * 3.0 - t[i - 1] * slope;
            t[i] /= slope * dv[i - 1] + 2.0;
            hPrev = hNext;
            hLast = hNext;
        }

        // s[lastIdx] is still zero here because s is only written after the solve.
        double wk = (aYs[lastIdx] - aYs[secondLast]) * 3.0 / hLast +
                s[lastIdx] * hLast / 2.0 - t[secondLast];
        double denom = dv[secondLast] + 2.0;
        dv[lastIdx] = wk / denom;

        for (int k = lastIdx - 1; k >= 0; k--) {
            // In place: dv[k] still holds its multiplier while dv[k+1] already holds a slope, so
            // the loop must run from the end.
            dv[k] = dv[k] * dv[k + 1] + t[k];
        }

        // t now holds the interval widths
        for (int k = 0; k <= lastIdx - 1; k++) {
            // The sweep terms are no longer read once dv holds slopes, so the array can be reused.
            t[k] = aXs[k + 1] - aXs[k];
        }

        for (int k = 0; k <= lastIdx - 1; k++) {
            double hk2 = t[k] * t[k];
            s[k] = (aYs[k + 1] - aYs[k]) * 6.0 / hk2 -
                    (dv[k] * 2.0 + dv[k + 1]) * 2.0 / t[k];
        }

        double hk2Last = t[secondLast] * t[secondLast];
        s[lastIdx] = (aYs[secondLast] - aYs[lastIdx]) * 6.0 / hk2Last +
                (dv[lastIdx] * 2.0 + dv[secondLast]) * 2.0 / t[secondLast];

        for (int k = 0; k <= lastIdx - 1; k++) {
            total += t[k] * 0.5 * (aYs[k] + aYs[k + 1]) -
                    t[k] * t[k] * t[k] * (s[k] + s[k + 1]) / 24.0;
        }

        // Interval choice and Hermite weights match splineEvaluate, with t as widths and dv as
        // slopes.
        for (int qi = 0; qi <= qLen - 1; qi++) {
            int segIdx;
            if (xq[qi] >= aXs[lastIdx]) {
                segIdx = secondLast;
            } else {
                segIdx = 0;
                while (xq[qi] > aXs[segIdx + 1]) {
                    segIdx++;
                }
            }
            int nextSeg = segIdx + 1;

            double tParam = (aXs[nextSeg] - xq[qi]) / t[segIdx];
            double p = tParam * tParam;
            yq[qi] = (p * 3.0 - p * 2.0 * tParam) * aYs[segIdx];
            yq[qi] += t[segIdx] * (p - tParam * p) * dv[segIdx];

            tParam = (xq[qi] - aXs[segIdx]) / t[segIdx];
            p = tParam * tParam;
            yq[qi] += (p * 3.0 - p * 2.0 * tParam) * aYs[nextSeg];
            yq[qi] -= t[segIdx] * (p - tParam * p) * dv[nextSeg];
        }

        return total;
    }

    /**
     * Quantises a tightly packed single-channel src to levels from computeInverseLevels, writes
     * dst with rows padded to four bytes, and diffuses each error into src itself, so src is
     * changed in place; it always returns 0.
     */
    public int ditherLevels(byte[] src, int width, int height, byte[] dst, int numLevels,
                             double[] scaledVals, int[] levels) {
        int pitch = (width + 3) / 4 * 4;
        computeInverseLevels(scaledVals, numLevels, levels);

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int outIdx = y * pitch + x;
                int inIdx = y * width + x;
                int pixel = src[inIdx] & 0xFF;

                // With descending levels the darkest wins at or below the rounded-up midpoint of
                // the last two, the brightest at or above one past the top midpoint; e.g. levels
                // 255, 127, 0 send 0..64 to 0 and 192..255 to 255.
                if (pixel <= (levels[numLevels - 1] + levels[numLevels - 2] + 1) / 2) {
                    dst[outIdx] = (byte) levels[numLevels - 1];
                } else if (pixel >= (levels[1] + levels[0] + 1) / 2 + 1) {
                    dst[outIdx] = (byte) levels[0];
                } else {
                    // Middle bands lie between consecutive midpoints, so in that example 65..191
                    // maps to 127; with numLevels 2 the two tests above already cover 0..128 and
                    // 129..255.
                    for (int j = numLevels - 2; j > 0; j--) {
                        if (pixel >= (levels[j + 1] + levels[j] + 1) / 2 + 1 &&
                                pixel <= (levels[j] + levels[j - 1] + 1) / 2) {
                            dst[outIdx] = (byte) levels[j];
                            break;
                        }
                    }
                }

                // spread the quantisation error one unit at a time onto the unprocessed neighbours
                int error = pixel - (dst[outIdx] & 0xFF);
                // E.g. pixel 100 quantised to 127 gives -27; each round takes one unit from right,
                // below, below-right and below-left in turn, so after seven rounds they have lost
                // 7, 7, 7 and 6 and later rounds do nothing.
                int errorMag = absInt(error);

                // Negative error means the output is brighter, so neighbours are darkened; a
                // neighbour already at 0 is skipped, and error none can take is left unspread when
                // the rounds end.
                if (error <= 0) {
                    for (int rep = 0; rep < errorMag; rep++) {
                        if (x < width - 1 && error != 0) {
                            // Neighbours are addressed in src with the packed width, not the dst
                            // pitch; they are read later as pixels, which carries the error
                            // forward.
                            int idx = y * width + (x + 1);
                            if ((src[idx] & 0xFF) > 0) {
                                src[idx]--;
                                error++;
                            }
                        }
                        if (y < height - 1 && error != 0) {
                            int idx = (y + 1) * width + x;
                            if ((src[idx] & 0xFF) > 0) {
                                src[idx]--;
                                error++;
                            }
                        }
                        if (y < height - 1 && x < width - 1 && error != 0) {
                            int idx = (y + 1) * width + (x + 1);
                            if ((src[idx] & 0xFF) > 0) {
                                src[idx]--;
                                error++;
                            }
                        }
                        if (y < height - 1 && x > 0 && error != 0) {
                            int idx = (y + 1) * width + (x - 1);
                            if ((src[idx] & 0xFF) > 0) {
                                src[idx]--;
                                error++;
                            }
                        }
                    }
                } else {
                    // Positive error brightens the same neighbours, stopping each at 255.
                    for (int rep = 0; rep < errorMag; rep++) {
                        if (x < width - 1 && error != 0) {
                            int idx = y * width + (x + 1);
                            if ((src[idx] & 0xFF) < 0xFF) {
                                src[idx]++;
                                error--;
                            }
                        }
                        if (y < height - 1 && error != 0) {
                            int idx = (y + 1) * width + x;
                            if ((src[idx] & 0xFF) < 0xFF) {
                                src[idx]++;
                                error--;
                            }
                        }
                        if (y < height - 1 && x < width - 1 && error != 0) {
                            int idx = (y + 1) * width + (x + 1);
                            if ((src[idx] & 0xFF) < 0xFF) {
                                src[idx]++;
                                error--;
                            }
                        }
                        if (y < height - 1 && x > 0 && error != 0) {
                            int idx = (y + 1) * width + (x - 1);
                            if ((src[idx] & 0xFF) < 0xFF) {
                                src[idx]++;
                                error--;
                            }
                        }
                    }
                }
            }
        }

        return 0;
    }

    public static int absInt(int a) {
        // Integer.MIN_VALUE has no positive counterpart, so negating it returns it unchanged.
        return a < 0 ? -a : a;
    }

    public static float absFloat(float a) {
        // -0.0f is not less than 0.0f and is returned as is; NaN also passes through.
        return a < 0.0f ? -a : a;
    }

    public void sharpenImage(byte[] pixels, byte[] output, int width, int height, int channels, float amount) {
        int[] kernel = new int[]{0, 0, -1, 0, 0,
        0, -1, -2, -1, 0,
        -1, -2, 16, -2, -1,
        0, -1, -2, -1, 0,
        0, 0, -1, 0, 0};
        int kSize = 5;
        // Input and output share this padded pitch; padding bytes are not written.
        int pitch = (width * channels + 3) / 4 * 4;

        // The two-pixel border, where the 5×5 window would leave the image, is copied unchanged:
        // top rows here, side columns per row, bottom rows at the end.
        for (int y = 0; y < 2; y++) {
            for (int x = 0; x < width; x++) {
                for (int ch = 0; ch < channels; ch++) {
                    int idx = y * pitch + x * channels + ch;
                    output[idx] = pixels[idx];
                }
            }
        }

        for (int y = 2; y < height - 2; y++) {
            for (int x = 0; x < 2; x++) {
                for (int ch = 0; ch < channels; ch++) {
                    int idx = y * pitch + x * channels + ch;
                    output[idx] = pixels[idx];
                }
            }

            for (int x = 2; x < width - 2; x++) {
                for (int ch = 0; ch < channels; ch++) {
                    int result;
                    // Only a magnitude above 23, or NaN, which fails the <= test, sharpens, and
                    // the response is divided by amount, so larger values sharpen less; e.g. pixel
                    // 100 among 90s gives 160, and amount 32 adds 5 for 105.
                    if (!(absFloat(amount) <= 23.0f)) {
                        int convResult = convolveAt(pixels, width, height, channels, kernel, kSize, x, y, ch);
                        // The int-by-float quotient is truncated toward zero by the cast.
                        int adjusted = (int)(convResult / amount);
                        result = adjusted + (pixels[y * pitch + x * channels + ch] & 0xFF);
                        if (result > 0xFF) {
                            result = 0xFF;
                        }
                        if (result < 0) {
                            result = 0;
                        }
                    } else {
                        result = pixels[y * pitch + x * channels + ch] & 0xFF;
                    }
                    output[y * pitch + x * channels + ch] = (byte)result;
                }
            }

            for (int x = width - 2; x < width; x++) {
                for (int ch = 0; ch < channels; ch++) {
                    int idx = y * pitch + x * channels + ch;
                    output[idx] = pixels[idx];
                }
            }
        }

        for (int y = height - 2; y < height; y++) {
            for (int x = 0; x < width; x++) {
                for (int ch = 0; ch < channels; ch++) {
                    int idx = y * pitch + x * channels + ch;
                    output[idx] = pixels[idx];
                }
            }
        }
    }

    /**
     * Quantises a single-channel image to numLevels linear levels by Floyd–Steinberg diffusion on
     * a serpentine scan, after adding a Laplacian edge term divided by gain to each pixel;
     * errorBuf needs height*pitch floats.
     */
    public void errorDiffusionDither(byte[] output, byte[] pixels, int width, int height,
            float gain, int numLevels, double[] scaledVals, int[] levels, float[] errorBuf) {
        int[] levelValues = new int[256];

        // Returns without writing when any buffer but levels is null; numLevels is then clamped to
        // 2..256 to fit levelValues.
        if (pixels == null || output == null || scaledVals == null || errorBuf == null)
            return;
        if (numLevels < 2) numLevels = 2;
        if (numLevels > 256) numLevels = 256;

        int pitch = (width + 3) / 4 * 4;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int idx = y * pitch + x;
                double val;
                // Gain magnitudes of 0.1 or less drop the edge term, which also avoids division by
                // a zero gain.
                if (absFloat(gain) > 0.1) {
                    val = (double) laplacianAt(pixels, width, height, x, y) / gain;
                } else {
                    val = 0.0;
                }
                // This pass assigns every cell, so leftovers from an earlier call are gone before
                // the pixel values are added.
                errorBuf[idx] = (float) val;
            }
        }

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int idx = y * pitch + x;
                // Each cell now holds pixel + laplacian/gain, which can lie outside 0..255.
                errorBuf[idx] += (float) (pixels[idx] & 0xFF);
            }
        }

        // Levels descend from 255 at index 0 to 0 at the last index when scaledVals ascend.
        computeLinearLevels(scaledVals, numLevels, levelValues);
        for (int i = 0; i < numLevels; i++) {
            // Adding 0.5 to an int and truncating leaves it unchanged, so levels receives a copy
            // of levelValues.
            levels[i] = (int) (levelValues[i] + 0.5) & 0xFF;
        }

        // serpentine scan: even rows left to right, odd rows right to left
        for (int y = 0; y < height; y++) {
            int row = y * pitch;
            if ((y & 1) == 0) {
                int x = 0;
                int pos = row;
                while (x < width) {
                    float pixelErr = errorBuf[pos];
                    // Takes the first level whose midpoint with the next lies below the value,
                    // else the last; e.g. levels 255, 127, 0 have midpoints 191 and 63, so 100
                    // picks 127 and leaves error -27.
                    int bestLevel = numLevels - 1;
                    for (int i = 0; i < numLevels - 1; i++) {
                        int midPt = (levelValues[i] + levelValues[i + 1]) / 2;
                        if (pixelErr > midPt) {
                            bestLevel = i;
                            break;
                        }
                    }
                    int quantized = (int) (levelValues[bestLevel] + 0.5) & 0xFF;
                    output[pos] = (byte) quantized;
                    float matchedErr = pixelErr - quantized;
                    // Counts forward neighbours still inside the image: the right one, then
                    // below-left, below and below-right on the next row.
                    int neighbors = 0;
                    if (x < width - 1) neighbors++;
                    if (y < height - 1) {
                        neighbors++;
                        if (x < width - 1) neighbors++;
                        if (x > 0) neighbors++;
                    }
                    if (neighbors != 0) {
                        // With all four present the weights are 7/16 right, 5/16 below, 1/16
                        // below-right and 3/16 below-left.
                        if (neighbors == 4) {
                            errorBuf[pos + 1] = (float) (errorBuf[pos + 1] + matchedErr * 0.4375);
                            errorBuf[pos + pitch] = (float) (errorBuf[pos + pitch] + matchedErr * 0.3125);
                            errorBuf[pos + pitch + 1] = (float) (errorBuf[pos + pitch + 1] + matchedErr * 0.0625);
                            errorBuf[pos + pitch - 1] = (float) (errorBuf[pos + pitch - 1] + matchedErr * 0.1875);
                        } else {
                            // At an edge the error is shared equally; e.g. at a row's right end
                            // above the last row, below and below-left each get half. On the last
                            // pixel scanned in the last row the error is dropped.
                            float share = matchedErr / neighbors;
                            if (x < width - 1) {
                                errorBuf[pos + 1] = errorBuf[pos + 1] + share;
                            }
                            if (y < height - 1) {
                                errorBuf[pos + pitch] = errorBuf[pos + pitch] + share;
                                if (x < width - 1) {
                                    errorBuf[pos + pitch + 1] = errorBuf[pos + pitch + 1] + share;
                                }
                                if (x > 0) {
                                    errorBuf[pos + pitch - 1] = errorBuf[pos + pitch - 1] + share;
                                }
                            }
                        }
                    }
                    x++;
                    pos++;
                }
            } else {
                // Odd rows start at the right end; x is decremented before use, so it runs width-1
                // down to 0 in step with pos.
                int pos = row + width - 1;
                int x = width;
                while (x > 0) {
                    x--;
                    float pixelErr = errorBuf[pos];
                    int bestLevel = numLevels - 1;
                    for (int i = 0; i < numLevels - 1; i++) {
                        int midPt = (levelValues[i] + levelValues[i + 1]) / 2;
                        if (pixelErr > midPt) {
                            bestLevel = i;
                            break;
                        }
                    }
                    int quantized = (int) (levelValues[bestLevel] + 0.5) & 0xFF;
                    output[pos] = (byte) quantized;
                    float matchedErr = pixelErr - quantized;
                    int neighbors = 0;
                    // Mirrored: the forward neighbour is on the left.
                    if (x > 0) neighbors++;
                    if (y < height - 1) {
                        neighbors++;
                        if (x < width - 1) neighbors++;
                        if (x > 0) neighbors++;
                    }
                    if (neighbors != 0) {
                        if (neighbors == 4) {
                            // Weights mirror the even rows: 7/16 left, 5/16 below, 1/16
                            // below-left, 3/16 below-right.
                            errorBuf[pos - 1] = (float) (errorBuf[pos - 1] + matchedErr * 0.4375);
                            errorBuf[pos + pitch] = (float) (errorBuf[pos + pitch] + matchedErr * 0.3125);
                            errorBuf[pos + pitch - 1] = (float) (errorBuf[pos + pitch - 1] + matchedErr * 0.0625);
                            errorBuf[pos + pitch + 1] = (float) (errorBuf[pos + pitch + 1] + matchedErr * 0.1875);
                        } else {
                            float share = matchedErr / neighbors;
                            if (x > 0) {
                                errorBuf[pos - 1] = errorBuf[pos - 1] + share;
                            }
                            if (y < height - 1) {
                                errorBuf[pos + pitch] = errorBuf[pos + pitch] + share;
                                if (x < width - 1) {
                                    errorBuf[pos + pitch + 1] = errorBuf[pos + pitch + 1] + share;
                                }
                                if (x > 0) {
                                    errorBuf[pos + pitch - 1] = errorBuf[pos + pitch - 1] + share;
                                }
                            }
                        }
                    }
                    pos--;
                }
            }
        }
    }
}
