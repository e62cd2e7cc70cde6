package printing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import com.lantalix.printersdk.PrinterManager;
import com.lantalix.wonderfulprinter.activity.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import com.lantalix.wonderfulprinter.ShadowNetworkUtils;
import com.lantalix.wonderfulprinter.ui.PrintJobs;
import server.AppServer;
import standin.HprtStandIn;

/** J15: a bitmap printed through the legacy PrintJob pipeline reaches the L-series printer as raster rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowNetworkUtils.class)
public class PrintJobTest {

    private static final String MAC = "AA:BB:CC:DD:EE:03";

    private static AppServer server;

    @BeforeClass
    public static void startServerOnItsPort() throws Exception {
        server = AppServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void forgetPrinter() {
        PrinterManager.Companion.applyCurrentPrinter(null);
    }

    @Test
    public void textModeBitmapIsScaledToThePrintWidthAndSent() throws Exception {
        // a phone's GPU: OpenGL ES 2.0, which GPUImage asks for
        ConfigurationInfo gles = new ConfigurationInfo();
        gles.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles);
        HprtStandIn printer = PrintJobs.connectStandIn(MAC, "SN-L2-0003");

        // 192 x 100, left half black: scaled to 384 dots it becomes 200 rows of 24 dark bytes
        Bitmap picture = Bitmap.createBitmap(192, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        Paint black = new Paint();
        black.setColor(Color.BLACK);
        canvas.drawRect(0, 0, 96, 100, black);

        // the app builds its print jobs on its screens
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        AtomicBoolean finished = new AtomicBoolean();
        new PrintJob.Builder(main).setBitmap(picture).setCopies(1)
                .setModeIndex(0).setDensityLevel(1).setTemplateId("6").setOnFinish(() -> finished.set(true))
                .build().printAsync(null);
        waitFor(finished::get);

        waitFor(() -> printer.rows.size() == 200);
        assertEquals(48, printer.bytesPerRow);
        byte[] row = printer.rows.get(100);
        assertEquals((byte) 0xFF, row[0]);
        assertEquals((byte) 0xFF, row[22]);
        assertEquals(0, row[30]);
        assertTrue(printer.got(0x01)); // density
        screen.pause().stop().destroy();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
