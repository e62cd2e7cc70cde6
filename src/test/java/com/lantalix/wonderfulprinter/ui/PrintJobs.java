package com.lantalix.wonderfulprinter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EncryptUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.printersdk.PrinterProductLine;
import com.lantalix.wonderfulprinter.Screens;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.AppServer;
import standin.HprtStandIn;

/** What the print-feature tests share: the stand-in server, starting screens, waiting. */
public final class PrintJobs {

    private static AppServer server;

    private PrintJobs() {
    }

    /**
     * The stand-in server, started once; the app reads its address once per run, so a later
     * start takes the port an earlier test class pointed the app at.
     */
    public static synchronized AppServer server() throws Exception {
        if (server == null) {
            server = AppServer.startForApp();
        }
        return server;
    }

    /** The server offers a free font of that name (a copy of the app's default font), which a font list shows under the default one. */
    public static void serveFont(String name) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry(EncryptUtils.encryptMD5ToString(name + ".ttf").toLowerCase() + ".ttf"));
            out.write(Files.readAllBytes(Paths.get("src/main/assets/simheis.ttf")));
        }
        server().router.get("/fonts/" + name + ".zip", call -> zip.toByteArray());
        server().store.add("fonts", Map.of("name", name, "price", 0, "typeface", name + ".ttf", "download_url", server().host() + "/fonts/" + name + ".zip"));
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T show(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        phoneGpu();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** A phone has OpenGL ES 2.0, which the picture filters (GPUImage) ask for. */
    public static void phoneGpu() {
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gl);
    }

    /** The next activity of that class the app started (others started on the way are passed over). */
    public static Intent next(String activityClass) {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("no activity started, expected " + activityClass, next);
        } while (next.getComponent() == null || !activityClass.equals(next.getComponent().getClassName()));
        return next;
    }

    /** Waits until the app has started an activity of that class, and returns its intent. */
    public static Intent awaitStart(String activityClass) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && activityClass.equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The connect screen opened for a print; the printer connects and the remembered print runs. */
    public static void connectAndRun() {
        next(ConnectDeviceActivity.class.getName());
        ConnectDeviceActivity.Companion.getActionOnConnected().invoke();
        idle();
    }

    /**
     * Chooses the L series and connects a stand-in L5 printer (named after the serial's last four
     * digits) as the current printer.
     */
    public static HprtStandIn connectStandIn(String mac, String serial) throws Exception {
        return connectStandIn("HPRT L5-" + serial.substring(serial.length() - 4), mac, serial);
    }

    /** As connectStandIn(mac, serial), the printer named NAME (which gives its model). */
    public static HprtStandIn connectStandIn(String name, String mac, String serial) throws Exception {
        PrinterStateManager.setProductLine(PrinterProductLine.L);
        HprtStandIn printer = new HprtStandIn(mac, serial, new byte[]{1, 0, 9}, "BT-1.0");
        PrinterManager.Companion.connectPrinter(PrinterManager.Companion.createPrinter(name, mac, 0)).subscribe((ok, e) -> { });
        waitFor(() -> PrinterManager.Companion.getCurrentPrinter() != null);
        return printer;
    }

    /**
     * Connects the stand-in L-series printer, opens the preview that the intent names and presses its
     * print button: the printer receives the page at PATH scaled to its 384 dots, one raster row a
     * dot line. The printer is forgotten afterwards, so that the next print asks for a connection again.
     * Returns the printer, which keeps the rows it received.
     */
    public static HprtStandIn printFromPreview(Intent preview) throws Exception {
        HprtStandIn printer = connectStandIn("AA:BB:CC:DD:EE:20", "SN-L5-0020");
        try {
            show(preview).findViewById(R.id.btn_confirm).performClick();
            waitFor(() -> printer.fedDots > 0);
        } finally {
            PrinterManager.Companion.applyCurrentPrinter(null);
        }
        android.graphics.Bitmap page = android.graphics.BitmapFactory.decodeFile(preview.getStringExtra("PATH"));
        assertEquals(48, printer.bytesPerRow);
        assertEquals(Math.round(page.getHeight() * 384f / page.getWidth()), printer.rows.size());
        return printer;
    }

    /** Whether some of the rows has a dot (ink). */
    public static boolean inked(java.util.List<byte[]> rows) {
        return rows.stream().anyMatch(row -> {
            for (byte b : row) {
                if (b != 0) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Lays out and draws the activity's window on a 1080x1920 screen, as the next frame does after a change. */
    public static void frame(Activity activity) {
        idle();
        View decor = Screens.layOut(activity);
        decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds (HTTP calls, background work), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            idle();
        }
    }

    /** The first fragment of the type anywhere in the activity (child fragments too). */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Taps the first row of the list once the list has one. */
    public static void tapFirstRow(RecyclerView list) throws InterruptedException {
        tapRow(list, 0);
    }

    /** Taps the row at that position once the list has it. */
    public static void tapRow(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
