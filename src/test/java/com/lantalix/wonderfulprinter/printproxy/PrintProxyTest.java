package com.lantalix.wonderfulprinter.printproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.wonderfulprinter.activity.PicPrintPreviewActivity;
import com.lantalix.wonderfulprinter.ui.printpiture.print.LantalixSinglePicturePrintPreviewFragment;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;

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
import java.io.IOException;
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
        HprtStandIn printer = PrintJobs.connectStandIn(MAC, "SN-L5-0004");
        Activity preview = previewOfABlackPage("page.png");
        idle();
        preview.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> preview.isFinishing());

        // paper type 0: after the page the printer feeds to the next mark (copies x paperWidth dots)
        waitFor(() -> printer.fedDots == 80);
        assertEquals(48, printer.bytesPerRow);
        assertEquals(120, printer.rows.size());
        assertTrue(printer.got(0x04)); // print width
    }

    /** J16: a picture split in three strips prints a strip at a time; the rip-paper tip closes on "next page" and comes back after the next strip. */
    @Test
    public void splitPicturePrintsEachStripOnceAfterItsRipTip() throws Exception {
        HprtStandIn printer = PrintJobs.connectStandIn("AA:BB:CC:DD:EE:05", "SN-L5-0005");
        FragmentActivity preview = previewOfABlackPage("wide.png");
        // the picture screen opens the preview of a picture cut into three strips
        preview.getSupportFragmentManager().beginTransaction().replace(R.id.fg_container,
                LantalixSinglePicturePrintPreviewFragment.newInstanceForPrintPicture(preview.getIntent().getStringExtra("PATH"), 3)).commitNow();
        idle();
        preview.findViewById(R.id.btn_confirm).performClick();

        // each strip of 128 x 120 prints 384 dots wide, 360 rows
        for (int strip = 1; strip < 3; strip++) {
            int rows = strip * 360;
            CommonDialogFragment[] tip = new CommonDialogFragment[1];
            waitFor(() -> (tip[0] = ripTip(preview)) != null);
            waitFor(() -> printer.rows.size() >= rows);
            Thread.sleep(300); // the tip's buttons ignore a tap within 250 ms of the last one
            tip[0].requireView().findViewById(R.id.text_view_next_page).performClick();
            assertFalse(showing(tip[0]));
        }
        waitFor(preview::isFinishing);
        waitFor(() -> printer.rows.size() >= 3 * 360);
        assertEquals(3 * 360, printer.rows.size());
    }

    /** The picture preview of a black 384 x 120 page, on a phone's GPU: OpenGL ES 2.0, which GPUImage asks for. */
    private static FragmentActivity previewOfABlackPage(String name) throws IOException {
        ConfigurationInfo gles = new ConfigurationInfo();
        gles.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap page = Bitmap.createBitmap(384, 120, Bitmap.Config.ARGB_8888);
        new Canvas(page).drawColor(Color.BLACK);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            page.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicPrintPreviewActivity.class)
                .putExtra("PRINT_MULTIP_PIC", true).putExtra("PATH", picture.getAbsolutePath());
        return Robolectric.buildActivity(PicPrintPreviewActivity.class, intent).setup().get();
    }

    private static CommonDialogFragment ripTip(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommonDialogFragment && showing((CommonDialogFragment) fragment)) {
                return (CommonDialogFragment) fragment;
            }
        }
        return null;
    }

    private static boolean showing(CommonDialogFragment dialog) {
        return dialog.getDialog() != null && dialog.getDialog().isShowing();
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
