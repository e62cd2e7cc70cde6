package app.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.printersdk.PrinterProductLine;
import com.lantalix.wonderfulprinter.activity.PicPrintPreviewActivity;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.ui.PrintJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.Mt800StandIn;
import standin.StandInBluetoothDevice;

/** J19: the ESC/POS raster (GS v 0) that PrintDataFormat builds from a picture; J17: an A4 page through the A4 driver. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = StandInBluetoothDevice.class)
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

    /** A row after a long blank run keeps its full width in the new block. */
    @Test
    public void rowAfterLongBlankRunIsNotCropped() {
        Bitmap bm = Bitmap.createBitmap(16, 27, Bitmap.Config.ARGB_8888);
        bm.eraseColor(Color.WHITE);
        for (int x = 0; x < 8; x++) bm.setPixel(x, 0, Color.BLACK);
        for (int x = 0; x < 16; x++) bm.setPixel(x, 26, Color.BLACK);
        PrintDataFormat format = new PrintDataFormat();
        format.dither = 0;

        byte[] out = format.formatBitmap(bm, 203);

        // row 0, a feed of the 25 blank rows (ESC J 25), then row 26 in both its bytes
        assertArrayEquals(new byte[]{0x1D, 0x76, 0x30, 0, 2, 0, 1, 0, (byte) 0xFF, 0, 0x1B, 0x4A, 25,
                0x1D, 0x76, 0x30, 0, 2, 0, 1, 0, (byte) 0xFF, (byte) 0xFF}, out);
    }

    /** A tall striped picture (every other row black) is still converted. */
    @Test
    public void tallStripedPictureIsConverted() {
        Bitmap bm = Bitmap.createBitmap(16, 2400, Bitmap.Config.ARGB_8888);
        bm.eraseColor(Color.WHITE);
        for (int y = 0; y < 2400; y += 2) for (int x = 0; x < 16; x++) bm.setPixel(x, y, Color.BLACK);
        PrintDataFormat format = new PrintDataFormat();
        format.dither = 0;

        byte[] out = format.formatBitmap(bm, 203);

        assertNotNull(out);
        assertArrayEquals(new byte[]{0x1D, 0x76, 0x30, 0, 2, 0, 101, 0, (byte) 0xFF, (byte) 0xFF, 0, 0}, java.util.Arrays.copyOf(out, 12));
    }

    /** A status read with a timeout below 10 ms and nothing to read ends. */
    @Test
    public void shortStatusReadWithoutDataEnds() throws Exception {
        BluetoothConnection connection = new BluetoothConnection(RuntimeEnvironment.getApplication(), "L1");
        connection.inputStream = new java.io.ByteArrayInputStream(new byte[0]);
        Thread read = new Thread(() -> connection.readStatus(5));

        read.start();
        read.join(5000);
        boolean stillReading = read.isAlive();
        read.interrupt();
        assertFalse(stillReading);
    }

    /** J17: with an A4 printer connected, a picture's page goes to the printer through PrinterManager2, 2336 dots a row (its first chunks: the driver's chunk acknowledgement is blank in the code). */
    @Test
    public void a4PageReachesTheA4Printer() throws Exception {
        PrintJobs.server();
        PrinterStateManager.setProductLine(PrinterProductLine.A);
        Mt800StandIn printer = new Mt800StandIn("AA:BB:CC:DD:EE:0A", "A00991");
        PrinterManager.Companion.connectPrinter(PrinterManager.Companion.createPrinter("MT800-EE0A", "AA:BB:CC:DD:EE:0A", 0)).subscribe((ok, e) -> { });
        PrintJobs.waitFor(() -> PrinterManager.Companion.getCurrentPrinter() != null);

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.png");
        Bitmap page = Bitmap.createBitmap(384, 60, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.BLACK);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            page.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity preview = PrintJobs.show(new Intent(RuntimeEnvironment.getApplication(), PicPrintPreviewActivity.class)
                .putExtra("PRINT_MULTIP_PIC", true).putExtra("PATH", picture.getAbsolutePath()));
        preview.findViewById(R.id.btn_confirm).performClick();
        PrintJobs.waitFor(() -> printer.chunksReceived > 0);
        assertEquals(292, printer.rowBytes);
    }
}
