package printer;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

/** J17: the A4/A5 raster is one bit per dot, most significant bit first, rows padded to bytes. */
@RunWith(RobolectricTestRunner.class)
public class BitmapConverterTest {

    @Test
    public void rowsArePackedMsbFirstAndPadded() {
        Bitmap bm = Bitmap.createBitmap(10, 1, Bitmap.Config.ARGB_8888);
        bm.eraseColor(Color.WHITE);
        bm.setPixel(0, 0, Color.BLACK);
        bm.setPixel(9, 0, Color.BLACK);
        byte[] raster = new BitmapConverter(RuntimeEnvironment.getApplication()).toRasterBytes(bm);
        assertArrayEquals(new byte[]{(byte) 0x80, 0x40}, raster);
    }
}
