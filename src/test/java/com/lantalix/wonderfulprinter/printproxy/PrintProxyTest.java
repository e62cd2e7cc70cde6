package com.lantalix.wonderfulprinter.printproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.wonderfulprinter.activity.PicPrintPreviewActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import com.lantalix.wonderfulprinter.ShadowNetworkUtils;
import com.lantalix.wonderfulprinter.ui.PrintJobs;
import server.AppServer;
import standin.HprtStandIn;

/** J16: the picture preview prints its page through the L-series print proxy and closes when done. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowNetworkUtils.class)
public class PrintProxyTest {

    private static final String MAC = "AA:BB:CC:DD:EE:04";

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
    public void previewPrintsThePageThroughTheProxy() throws Exception {
        // a phone's GPU: OpenGL ES 2.0, which GPUImage asks for
        ConfigurationInfo gles = new ConfigurationInfo();
        gles.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles);
        HprtStandIn printer = PrintJobs.connectStandIn(MAC, "SN-L5-0004");

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.png");
        Bitmap page = Bitmap.createBitmap(384, 120, Bitmap.Config.ARGB_8888);
        new Canvas(page).drawColor(Color.BLACK);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            page.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicPrintPreviewActivity.class)
                .putExtra("PRINT_MULTIP_PIC", true).putExtra("PATH", picture.getAbsolutePath());
        Activity preview = Robolectric.buildActivity(PicPrintPreviewActivity.class, intent).setup().get();
        idle();
        preview.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> preview.isFinishing());

        // paper type 0: after the page the printer feeds to the next mark (copies x paperWidth dots)
        waitFor(() -> printer.fedDots == 80);
        assertEquals(48, printer.bytesPerRow);
        assertEquals(120, printer.rows.size());
        assertTrue(printer.got(0x04)); // print width
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            idle();
        }
    }
}
