package com.lantalix.wonderfulprinter.ui.device;

import static com.lantalix.wonderfulprinter.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.L2Printer;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.printersdk.PrinterProductLine;
import com.lantalix.printersdk.base.Printer;
import com.lantalix.wonderfulprinter.Screens;
import com.lantalix.wonderfulprinter.Service.PrinterListenService;
import com.lantalix.wonderfulprinter.activity.CustomCaptureActivity;
import com.lantalix.wonderfulprinter.activity.MainActivity;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.fragment.PrinterListenerDialogFragment;
import com.lantalix.wonderfulprinter.ui.PrintJobs;
import com.lantalix.wonderfulprinter.ui.device.ftconnect.FTConnectDialogFragment;
import com.lantalix.wonderfulprinter.ui.homepage.ADeviceHomePageFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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
import standin.StandInBluetoothDevice;

/**
 * Find & connect (J07, also by QR code), device info and settings (J09), firmware update (J10) and
 * the status watch (J12) of L-series printers: stand-in printers on the shadow Bluetooth sockets,
 * the stand-in server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNetworkUtils.class, StandInBluetoothDevice.class})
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

    /**
     * J07, from the app's start: the scan lists the two printers the adapter finds; a tap connects one and
     * activates it on the server, then the other, while the home page reads the printer's power.
     */
    @Test
    public void scanListsThePrintersAndATapConnectsEach() throws Exception {
        HprtStandIn second = new HprtStandIn("AA:BB:CC:DD:EE:02", "SN-L1-0002", new byte[]{1, 0, 0}, "BT-1.0");
        Screens.startApp().findViewById(R.id.text_view_connect).performClick();
        ConnectDeviceActivity activity = (ConnectDeviceActivity) Screens.start(ConnectDeviceActivity.class,
                PrintJobs.next(ConnectDeviceActivity.class.getName()));
        found(activity, MAC, "L2-EE01", BluetoothClass.Device.Major.IMAGING);
        found(activity, "AA:BB:CC:DD:EE:02", "L1-EE02", BluetoothClass.Device.Major.IMAGING);
        // not listed: an address starting "C0", and a device that is no imaging device
        found(activity, "C0:11:22:33:44:55", "L1-C000", BluetoothClass.Device.Major.IMAGING);
        found(activity, "AA:BB:CC:DD:EE:09", "L1-EE09", BluetoothClass.Device.Major.AUDIO_VIDEO);
        idle();

        RecyclerView list = activity.findViewById(R.id.rclv_device);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> PrinterManager.Companion.getCurrentPrinter() != null);
        waitFor(() -> activity.findViewById(R.id.block_connected).getVisibility() == View.VISIBLE);

        assertEquals("L2-EE01", ((TextView) activity.findViewById(R.id.block_connected).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(MAC, PrinterManager.Companion.getCurrentPrinter().getDeviceAddress());
        assertTrue(printer.got(0x03)); // page type set on connect
        waitFor(() -> !server.store.list("devices").isEmpty());
        Map<String, Object> device = server.store.list("devices").get(0);
        assertEquals("SN-L2-0001", device.get("serial_number"));
        waitFor(() -> "BT-2.1/1.2.3".equals(device.get("bluetooth_version") + "/" + device.get("firmware_version")), device::toString);
        assertEquals("L2-EE01/" + MAC, PrinterManager.Companion.getLastPrinter().getName() + "/" + PrinterManager.Companion.getLastPrinter().getDeviceAddress());
        waitFor(() -> Screens.toasted(R.string.connect_success));

        // the connected one leaves the list; a tap on the other connects it in its place
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> PrinterManager.Companion.getCurrentPrinter() != null
                && "AA:BB:CC:DD:EE:02".equals(PrinterManager.Companion.getCurrentPrinter().getDeviceAddress())
                && PrinterManager.Companion.getCurrentPrinter().getStateInfo() != null);
        assertTrue(second.got(0x03));
        assertEquals("SN-L1-0002", PrinterManager.Companion.getCurrentPrinter().getStateInfo().getSerialNumber());
    }

    /** J07: a printer's QR code, scanned on the connect screen's scanner, connects that printer by the name it tells. */
    @Test
    public void qrCodeConnectsItsPrinter() throws Exception {
        shadowOf(printer.device).setName("L2-EE01");
        CustomCaptureActivity scanner = show(CustomCaptureActivity.class);
        scanner.dialogFragment.getView().findViewById(R.id.btn_confirm).performClick(); // the first scan's how-to
        scanner.analyzeCallback.onAnalyzeSuccess(null, "http://scan.printmaker.example/app/connect?mac=" + MAC);
        waitFor(() -> PrinterManager.Companion.getCurrentPrinter() instanceof L2Printer && scanner.isFinishing());
        assertEquals(MAC, PrinterManager.Companion.getCurrentPrinter().getDeviceAddress());
    }

    /** J07, J08, from the app's start: a found FT800's code, scanned on the connect screen's scanner, opens its connect dialog once the screen is back. */
    @Test
    public void scannedFt800CodeOpensItsConnectDialog() throws Exception {
        PrinterStateManager.setProductLine(PrinterProductLine.FT);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        PrintJobs.fragment(Screens.startApp(), ADeviceHomePageFragment.class).dataBinding.titleText.performClick();
        ActivityController<ConnectDeviceActivity> screen = Robolectric.buildActivity(ConnectDeviceActivity.class,
                PrintJobs.next(ConnectDeviceActivity.class.getName())).setup();
        found(screen.get(), "AA:BB:CC:DD:EE:65", "FT800-EE65", BluetoothClass.Device.Major.IMAGING);
        screen.get().findViewById(R.id.tv_scan_device).performClick();
        screen.pause().stop(); // the scanner covers the connect screen
        CustomCaptureActivity scanner = (CustomCaptureActivity) Screens.start(CustomCaptureActivity.class,
                PrintJobs.next(CustomCaptureActivity.class.getName()));
        scanner.dialogFragment.getView().findViewById(R.id.btn_confirm).performClick(); // the first scan's how-to
        scanner.analyzeCallback.onAnalyzeSuccess(null, "FT800;BT:AABBCCDDEE65;WIFI:FT800-EE65");
        assertTrue(scanner.isFinishing());
        screen.restart().resume();
        waitFor(() -> PrintJobs.fragment(screen.get(), FTConnectDialogFragment.class) != null);
        screen.pause().stop().destroy();
    }

    /** J09: the connected block opens the device page with the printer's state; the self-check and a new power-off time reach the printer. */
    @Test
    public void devicePageShowsStateAndSetsPowerOffTime() throws Exception {
        connect("L2-EE01");
        ConnectDeviceActivity activity = show(ConnectDeviceActivity.class);
        activity.findViewById(R.id.block_connected).performClick();
        waitFor(() -> activity.findViewById(R.id.text_view_version) != null
                && "1.2.3".equals(((TextView) activity.findViewById(R.id.text_view_version)).getText().toString()));
        assertEquals("80%", right(activity.findViewById(R.id.item_battery)));
        assertEquals("BT-2.1", right(activity.findViewById(R.id.item_printer_bt)));
        activity.findViewById(R.id.item_print_check_self).performClick();
        waitFor(() -> printer.got(0x1b)); // 1B 1B 00: the printer prints its self-check page

        activity.findViewById(R.id.item_close_time).performClick();
        idle();
        waitFor(() -> activity.findViewById(R.id.rbtn_30) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.rgp_l9s).getVisibility()); // the L9s times are not this printer's
        activity.findViewById(R.id.rbtn_30).performClick();
        waitFor(() -> printer.offSeconds == 1800
                && PrinterManager.Companion.getCurrentPrinter().getStateInfo().getAutoCloseTime() == 30);
    }

    /** J09, from the app's start: the device page, opened right after the home page's power read, shows the printer's state every time. */
    @Test
    public void devicePageAfterTheHomePagesPowerReadShowsState() throws Exception {
        printer.battery = 0; // read as no level yet: the home page asks the printer for it when a printer connects
        Screens.startApp().findViewById(R.id.text_view_connect).performClick();
        ConnectDeviceActivity activity = (ConnectDeviceActivity) Screens.start(ConnectDeviceActivity.class,
                PrintJobs.next(ConnectDeviceActivity.class.getName()));
        for (int tries = 1; tries <= 10; tries++) {
            connect("L2-EE01");
            activity.findViewById(R.id.block_connected).performClick();
            int at = tries;
            waitFor(() -> activity.findViewById(R.id.text_view_version) != null
                    && "1.2.3".contentEquals(((TextView) activity.findViewById(R.id.text_view_version)).getText()), () -> "try " + at);
            assertEquals("0%", right(activity.findViewById(R.id.item_battery)));
            assertEquals(MAC, right(activity.findViewById(R.id.item_mac)));
            activity.getOnBackPressedDispatcher().onBackPressed();
            idle();
        }
    }

    /** J10: the device page's firmware row finds newer firmware on the server; agreed to, it is downloaded and flashed to the printer. */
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
        activity.findViewById(R.id.item_printer_version).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ButtonDialogFragment") != null);
        android.app.AlertDialog offer = (android.app.AlertDialog) ((NormalHintDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("ButtonDialogFragment")).getDialog();
        offer.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> printer.firmware != null);
        assertEquals("FIRMWARE-IMAGE-1.3.0", new String(printer.firmware, StandardCharsets.UTF_8));
    }

    /** J07, from the app's start: Bluetooth turned off drops the printer; turned on again, the app connects it again. */
    @Test
    public void bluetoothOffAndOnConnectsThePrinterAgain() throws Exception {
        MainActivity main = (MainActivity) Screens.startApp();
        connect("L2-EE01");
        bluetooth(main, BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_OFF);
        waitFor(() -> PrinterManager.Companion.getCurrentPrinter() == null);
        bluetooth(main, BluetoothAdapter.STATE_TURNING_ON, BluetoothAdapter.STATE_ON);
        waitFor(() -> PrinterManager.Companion.getCurrentPrinter() != null
                && PrinterManager.Companion.getCurrentPrinter().getStateInfo() != null);
        assertEquals(MAC, PrinterManager.Companion.getCurrentPrinter().getDeviceAddress());
        assertTrue(printer.commands.stream().filter("03:00"::equals).count() >= 2); // the page type set on each link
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
        // the dialog cannot be cancelled: its button, which shows its word, closes it
        TextView sure = dialog.getView().findViewById(R.id.text_view_sure);
        assertNotNull(dialog.getView().getBackground()); // its window is transparent
        assertTrue(sure.getText().length() > 0);
        sure.performClick();
        idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("PrinterListenerDialogFragment"));

        main.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, printer.device));
        waitFor(() -> PrinterManager.Companion.getCurrentPrinter() == null);
        waitFor(() -> Screens.toasted(R.string.disconnected));
    }

    /** J07, from the app's start on the A series: an L printer connected, the tip tells it is of another series, then agrees by itself. */
    @Test
    public void otherSeriesPrinterShowsTheTip() throws Exception {
        PrinterStateManager.setProductLine(PrinterProductLine.A);
        PrintJobs.fragment(Screens.startApp(), ADeviceHomePageFragment.class).dataBinding.titleText.performClick();
        ConnectDeviceActivity activity = (ConnectDeviceActivity) Screens.start(ConnectDeviceActivity.class,
                PrintJobs.next(ConnectDeviceActivity.class.getName()));
        found(activity, MAC, "L2-EE01", BluetoothClass.Device.Major.IMAGING);
        PrintJobs.tapFirstRow(activity.findViewById(R.id.rclv_device));
        Fragment[] tip = new Fragment[1];
        waitFor(() -> (tip[0] = PrintJobs.fragment(activity, ConnectOtherProductLineDeviceTipDialogFragment.class)) != null && tip[0].getView() != null);
        assertNotNull(tip[0].getView().getBackground());
        assertEquals(activity.getString(R.string.connect_other_product_line_device_tip),
                Screens.find(tip[0].getView(), TextView.class).getText().toString());
        waitFor(() -> PrinterStateManager.currentProductLine == PrinterProductLine.L);
    }

    // ---- helpers

    /** Connects through the SDK facade, as the app's screens do. */
    private void connect(String name) throws InterruptedException {
        Printer p = PrinterManager.Companion.createPrinter(name, MAC, 0);
        PrinterManager.Companion.connectPrinter(p).subscribe((ok, e) -> { });
        waitFor(() -> PrinterManager.Companion.getCurrentPrinter() != null
                && PrinterManager.Companion.getCurrentPrinter().getStateInfo() != null);
    }

    /** The adapter goes through the states, and the system tells the app each one. */
    private static void bluetooth(Activity activity, int... states) {
        for (int state : states) {
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(state);
            activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        }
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
