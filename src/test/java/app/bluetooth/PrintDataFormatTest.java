package app.bluetooth;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J19: the ESC/POS raster (GS v 0) that PrintDataFormat builds from a picture. */
@RunWith(RobolectricTestRunner.class)
public class PrintDataFormatTest {

    @Test
    public void blackHalfRowBecomesOneCroppedRasterBlock() {
        Bitmap bm = Bitmap.createBitmap(16, 2, Bitmap.Config.ARGB_8888);
        bm.eraseColor(Color.WHITE);
        for (int x = 0; x < 8; x++) bm.setPixel(x, 0, Color.BLACK);
        PrintDataFormat format = new PrintDataFormat();
        format.dither = 0;

        byte[] out = format.formatBitmap(bm, 203);

        // GS v 0, mode 0, 1 byte per row (columns cropped to the inked one), 2 rows, then the rows
        assertArrayEquals(new byte[]{0x1D, 0x76, 0x30, 0, 1, 0, 2, 0, (byte) 0xFF, 0}, out);
    }
}
