/*
 * Applies a damped 5x5 Laplacian sharpening to a packed pixel buffer whose rows are padded to
 * four-byte boundaries. applyAdaptiveFilter copies the two-pixel border unchanged and, for each
 * interior channel sample, calls convolveAt. It adds the damped convolution to the original value
 * and clamps the sum to 0–255. convolveAt reads src only and does no bounds checks, so callers
 * keep the kernel inside the image.
 */
package app.image;

public class ImageFilter {

    public static int convolveAt(byte[] buffer, int width, int height, int bpp, int[] matrix, int mw, int x, int y, int offset) {
        int result = 0;
        // Row stride is rounded up to a multiple of 4 bytes: width 5, bpp 3 gives 15, then
        // (15+3)/4*4 = 16.
        int buffWidth = (((width * bpp) + 3) / 4) * 4;
        for (int r = 0; r < mw; r++) {
            for (int c = 0; c < mw; c++) {
                // Subtracting mw/2 centres the kernel on (x, y); for mw 5 it spans x-2 to x+2.
                int xx = x + c - (mw / 2);
                int yy = y + r - (mw / 2);
                // Masking with 0xFF reads the byte as unsigned 0–255. offset selects one channel
                // within a pixel.
                result += (buffer[yy * buffWidth + xx * bpp + offset] & 0xFF) * matrix[r * mw + c];
            }
        }
        return result;
    }

    /**
     * src and dst are separate buffers laid out with the same padded stride. Padding bytes at row
     * ends are never written.
     */
    public void applyAdaptiveFilter(byte[] src, byte[] dst, int width, int height, int bpp, float dampingFactorQ7) {
        // Laplacian 5x5
        int[] matrix = {0, 0, -1, 0, 0,
                0, -1, -2, -1, 0,
                -1, -2, 16, -2, -1,
                0, -1, -2, -1, 0,
                0, 0, -1, 0, 0};

        int buffWidth = (((width * bpp) + 3) / 4) * 4;
        // Border width equals the 5x5 kernel radius, so convolveAt never reads outside the image.
        int c = 2;

        // Start of buffer
        for (int r = 0; r < c; r++) {
            for (int x = 0; x < width; x++) {
                for (int b = 0; b < bpp; b++) {
                    dst[r * buffWidth + x * bpp + b] = src[r * buffWidth + x * bpp + b];
                }
            }
        }

        for (int y = c; y < height - c; y++) {
            // Left side
            for (int x = 0; x < c; x++) {
                for (int b = 0; b < bpp; b++) {
                    dst[y * buffWidth + x * bpp + b] = src[y * buffWidth + x * bpp + b];
                }
            }
            // Mid
            for (int x = c; x < width - c; x++) {
                for (int b = 0; b < bpp; b++) {
                    int result = 0;
                    // Damping values of magnitude 23 or less skip filtering and copy the sample as
                    // is.
                    if (absolute(dampingFactorQ7) <= 23.0f) {
                        result = src[y * buffWidth + x * bpp + b];
                    } else {
                        // The kernel weights sum to 0, so a flat region convolves to 0 and keeps
                        // its value. An edge such as centre 100 with all neighbours 90 gives 160,
                        // which divided by 32 adds 5.
                        result = (int) (convolveAt(src, width, height, bpp, matrix, 5, x, y, b) / dampingFactorQ7);
                        result += src[y * buffWidth + x * bpp + b] & 0xFF;
                        // clamp
                        if (result > 255)
                            result = 255;
                        if (result < 0)
                            result = 0;
                    }
                    dst[y * buffWidth + x * bpp + b] = (byte) result;
                }
            }
            // Right side
            for (int x = width - c; x < width; x++) {
                for (int b = 0; b < bpp; b++) {
                    dst[y * buffWidth + x * bpp + b] = src[y * buffWidth + x * bpp + b];
                }
            }
        }
        // End of buffer
        for (int r = height - c; r < height; r++) {
            for (int x = 0; x < width; x++) {
                for (int b = 0; b < bpp; b++) {
                    dst[r * buffWidth + x * bpp + b] = src[r * buffWidth + x * bpp + b];
                }
            }
        }
    }

    public static float absolute(float value) {
        return value < 0.0F ? -value : value;
    }

}
