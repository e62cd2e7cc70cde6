package app.image;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** J19: error diffusion turns a flat mid-grey into alternating black and white. */
public class DitherEngineTest {

    @Test
    public void midGreyDithersToHalfDots() {
        byte[] src = new byte[8];
        java.util.Arrays.fill(src, (byte) 128);
        byte[] dst = new byte[8];
        new DitherEngine().ditherLevels(src, 8, 1, dst, 2, new double[]{0, 1}, new int[2]);
        byte w = (byte) 255;
        assertArrayEquals(new byte[]{0, w, 0, w, 0, w, 0, w}, dst);
    }
}
