package com.lantalix.wonderfulprinter.ui.device;

import static com.lantalix.wonderfulprinter.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.printersdk.PrinterProductLine;
import com.lantalix.printersdk.base.Printer;
import com.lantalix.wonderfulprinter.Screens;
import com.lantalix.wonderfulprinter.Service.PrinterListenService;
import com.lantalix.wonderfulprinter.activity.MainActivity;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.fragment.PrinterListenerDialogFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import server.AppServer;
import com.lantalix.wonderfulprinter.ShadowNetworkUtils;
import standin.HprtStandIn;

/**
 * Find & connect (J07), device info and settings (J09), firmware update (J10) and the status
 * watch (J12) of an L-series printer: a stand-in printer on the shadow Bluetooth socket, the
 * stand-in server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNetworkUtils.class)
public class PrinterDeviceJobsTest {

    private static final String MAC = "AA:BB:CC:DD:EE:01";
    private static AppServer server;
    private HprtStandIn printer;

    @BeforeClass
    public static void startServerOnItsPort() throws Exception {
        server = AppServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void choosePrinter() {
        PrinterStateManager.setProductLine(PrinterProductLine.L);
        printer = new HprtStandIn(MAC, "SN-L2-0001", new byte[]{1, 2, 3}, "BT-2.1");
    }

    @After
    public void forgetPrinter() {
        Screens.closeAll();
        PrinterManager.Companion.applyCurrentPrinter(null);
    }

    private <T extends Activity> T show(Class<T> type) {
        return type.cast(Screens.start(type, null));
    }

    /** J07: the scan lists the printer the adapter finds; a tap connects it and activates it on the server. */
    @Test
    public void scanListsThePrinterAndATapConnectsIt() throws Exception {
        ConnectDeviceActivity activity = show(ConnectDeviceActivity.class);
        shadowOf(printer.device).setName("L2-EE01");
        shadowOf(printer.device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, BluetoothClass.Device.Major.IMAGING | 0x80)));
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer.device));
        // not listed: an address starting "C0", and a device that is no imaging device
        found(activity, "C0:11:22:33:44:55", "L1-C000", BluetoothClass.Device.Major.IMAGING);
        found(activity, "AA:BB:CC:DD:EE:09", "L1-EE09", BluetoothClass.Device.Major.AUDIO_VIDEO);
        idle();

        RecyclerView list = activity.findViewById(R.id.rclv_device);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> PrinterManager.Companion.getCurrentPrinter() != null);
        waitFor(() -> activity.findViewById(R.id.block_connected).getVisibility() == View.VISIBLE);

        assertEquals("L2-EE01", ((TextView) activity.findViewById(R.id.block_connected).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(MAC, PrinterManager.Companion.getCurrentPrinter().getDeviceAddress());
        assertTrue(printer.got(0x03)); // page type set on connect
        waitFor(() -> !server.store.list("devices").isEmpty());
        assertEquals("SN-L2-0001", server.store.list("devices").get(0).get("serial_number"));
        assertEquals("L2-EE01/" + MAC, PrinterManager.Companion.getLastPrinter().getName() + "/" + PrinterManager.Companion.getLastPrinter().getDeviceAddress());
    }

    /** J09: the connected block opens the device page with the printer's state; a new power-off time reaches the printer. */
    @Test
    public void devicePageShowsStateAndSetsPowerOffTime() throws Exception {
        connect("L2-EE01");
        ConnectDeviceActivity activity = show(ConnectDeviceActivity.class);
        activity.findViewById(R.id.block_connected).performClick();
        waitFor(() -> activity.findViewById(R.id.text_view_version) != null
                && "1.2.3".equals(((TextView) activity.findViewById(R.id.text_view_version)).getText().toString()));
        assertEquals("80%", right(activity.findViewById(R.id.item_battery)));
        assertEquals("BT-2.1", right(activity.findViewById(R.id.item_printer_bt)));

        activity.findViewById(R.id.item_close_time).performClick();
        idle();
        waitFor(() -> activity.findViewById(R.id.rbtn_30) != null);
        activity.findViewById(R.id.rbtn_30).performClick();
        waitFor(() -> printer.offSeconds == 1800
                && PrinterManager.Companion.getCurrentPrinter().getStateInfo().getAutoCloseTime() == 30);
    }

    /** J10: the device page's check finds newer firmware on the server, downloads it and flashes it to the printer. */
    @Test
    public void newerFirmwareIsDownloadedAndFlashed() throws Exception {
        connect("L2-EE01");
        Map<String, Object> release = new LinkedHashMap<>();
        release.put("product_type", PrinterManager.Companion.getCurrentPrinter().getModel().getModelCode());
        release.put("version", "1.3.0");
        release.put("description", "fixes");
        release.put("name", "L2-1.3.0.bin");
        release.put("content", "FIRMWARE-IMAGE-1.3.0");
        server.store.add("firmware_releases", release);

        ConnectDeviceActivity activity = show(ConnectDeviceActivity.class);
        activity.findViewById(R.id.block_connected).performClick();
        idle();
        DeviceInfoFragment page = (DeviceInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fg_container);
        Printer current = PrinterManager.Companion.getCurrentPrinter();
        waitFor(() -> current.getStateInfo() != null);
        page.viewModel.checkDevice(current.getStateInfo().getSerialNumber(), current.getModel().getModelCode(),
                current.getStateInfo().getFirmwareVersion(), found -> {
                    assertEquals("1.3.0", found.getVersion());
                    page.viewModel.downloadFireware(found);
                    return kotlin.Unit.INSTANCE;
                });
        waitFor(() -> printer.firmware != null);
        assertEquals("FIRMWARE-IMAGE-1.3.0", new String(printer.firmware, StandardCharsets.UTF_8));
    }

    /** J07 auto-reconnect + J12: the status watch shows the printer's fault on the main screen; the link going down clears the connection. */
    @Test
    public void statusWatchShowsFaultAndLinkLossDisconnects() throws Exception {
        // a printer connected before: the main screen reconnects the last one by itself
        PrinterManager.Companion.saveToPrinterHistory(PrinterManager.Companion.createPrinter("L2-EE01", MAC, 0));
        MainActivity main = show(MainActivity.class);
        waitFor(() -> PrinterManager.Companion.getCurrentPrinter() != null
                && PrinterManager.Companion.getCurrentPrinter().getStateInfo() != null);
        AtomicReference<Intent> started = new AtomicReference<>();
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (next != null && PrinterListenService.class.getName().equals(next.getComponent().getClassName())) {
                started.set(next);
            }
            return started.get() != null;
        });
        Intent service = started.get();
        Robolectric.buildService(PrinterListenService.class, service).create();

        printer.flags = 0x10; // cover open
        PrinterManager.Companion.getCurrentPrinter().fetchStateInfo().subscribe((info, e) -> { });
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("PrinterListenerDialogFragment") != null);
        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("PrinterListenerDialogFragment");
        assertTrue(dialog instanceof PrinterListenerDialogFragment);
        assertEquals(R.string.open_mouth, (int) dialog.getArguments().getIntegerArrayList("tips").get(0));

        main.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, printer.device));
        waitFor(() -> PrinterManager.Companion.getCurrentPrinter() == null);
    }

    // ---- helpers

    /** Connects through the SDK facade, as the app's screens do. */
    private void connect(String name) throws InterruptedException {
        Printer p = PrinterManager.Companion.createPrinter(name, MAC, 0);
        PrinterManager.Companion.connectPrinter(p).subscribe((ok, e) -> { });
        waitFor(() -> PrinterManager.Companion.getCurrentPrinter() != null
                && PrinterManager.Companion.getCurrentPrinter().getStateInfo() != null);
    }

    private static void found(Activity activity, String mac, String name, int major) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, major | 0x80)));
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
    }

    private static String right(View item) {
        return ((TextView) item.findViewById(R.id.tv_right)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
