package printer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.evbelor.lib_ft800.utils.PacketBuilder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.Ft800Printer;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.printersdk.PrinterModel;
import com.lantalix.printersdk.PrinterProductLine;
import com.lantalix.wonderfulprinter.Screens;
import com.lantalix.wonderfulprinter.activity.PicPrintPreviewActivity;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.ui.PrintJobs;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.ui.device.NormalHintDialog;
import com.lantalix.wonderfulprinter.ui.device.ftconnect.FTConnectDialogFragment;
import com.lantalix.wonderfulprinter.ui.device.ftconnect.FTConnectStatus;
import com.lantalix.wonderfulprinter.ui.homepage.ADeviceHomePageFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.callback.ModeCallback;
import app.callback.PrinterConnectListener;
import standin.Ft800StandIn;
import standin.FtBluetoothStandIn;
import standin.StandInBluetoothDevice;

/**
 * J08: FT800 set-up as FTConnectDialogFragment runs it: Bluetooth link, the printer's Wi-Fi state,
 * the phone's Wi-Fi sent to it, then the Wi-Fi link to the address the printer reported; J18: a
 * page printed on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = StandInBluetoothDevice.class)
public class FTHelperTest {
    private static final String SSID = "StandInWiFi-0123456789ABCDEFGHIJ"; // 32 characters
    private FtBluetoothStandIn bt;

    @After
    public void forgetPrinter() {
        Screens.closeAll();
        FTHelper.INSTANCE.disconnect();
        PrinterManager.Companion.applyCurrentPrinter(null);
    }

    /** J08, J18: from the app's start, the connect screen sets a found FT800 up on the phone's Wi-Fi; then two pictures print on it, a page each. */
    @Test
    public void connectScreenSetsUpAnFt800OnWifiAndPagesPrint() throws Exception {
        try (Ft800StandIn printer = new Ft800StandIn("FT-1.0.3", "FT-SN-0008")) {
            connectFromTheConnectScreen();
            assertTrue(bt.received.stream().anyMatch(r -> Arrays.equals(r, PacketBuilder.INSTANCE.buildWifiConfig(SSID, "secret", 3))));
            assertEquals("FT-SN-0008", PrinterManager.Companion.getCurrentPrinter().getStateInfo().getSerialNumber());
            assertEquals(30, PrinterManager.Companion.getCurrentPrinter().getStateInfo().getAutoCloseTime());

            Application app = RuntimeEnvironment.getApplication();
            File picture = new File(app.getCacheDir(), "page.png");
            Bitmap page = Bitmap.createBitmap(384, 120, Bitmap.Config.ARGB_8888);
            page.eraseColor(Color.BLACK);
            try (FileOutputStream out = new FileOutputStream(picture)) {
                page.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            for (int pages = 1; pages <= 2; pages++) {
                Activity preview = PrintJobs.show(new Intent(app, PicPrintPreviewActivity.class)
                        .putExtra("PRINT_MULTIP_PIC", true).putExtra("PATH", picture.getAbsolutePath()));
                preview.findViewById(R.id.btn_confirm).performClick();
                Screens.waitFor(preview::isFinishing);
                assertEquals(pages, printer.pages.size());
            }
            assertEquals(292 * 3304, printer.pages.get(1).length); // one A4 page of 2336 dots a row
            for (Toast toast : shadowOf(app).getShownToasts()) {
                assertNotEquals(app.getString(R.string.print_failed), Screens.find(toast.getView(), TextView.class).getText().toString());
            }
        }
    }

    /** J10: the FT800's device page finds newer firmware on the server; agreed to, it is downloaded and flashed to the printer. */
    @Test
    public void firmwareRowFlashesNewerFirmware() throws Exception {
        try (Ft800StandIn printer = new Ft800StandIn("FT-1.0.3", "FT-SN-0008")) {
            ConnectDeviceActivity activity = connectFromTheConnectScreen();
            Map<String, Object> release = new LinkedHashMap<>();
            release.put("product_type", PrinterModel.FT800.getModelCode());
            release.put("version", "FT-1.1.0");
            release.put("description", "fixes");
            release.put("name", "FT800-1.1.0.bin");
            release.put("content", "FT800-FIRMWARE-1.1.0");
            PrintJobs.server().store.add("firmware_releases", release);

            activity.findViewById(R.id.block_connected).performClick();
            PrintJobs.idle();
            activity.findViewById(R.id.item_printer_version).performClick();
            NormalHintDialog[] offer = new NormalHintDialog[1];
            Screens.waitFor(() -> (offer[0] = PrintJobs.fragment(activity, NormalHintDialog.class)) != null);
            ((android.app.AlertDialog) offer[0].getDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
            Screens.waitFor(() -> printer.flashed != null);
            assertEquals("FT800-FIRMWARE-1.1.0", new String(printer.flashed, StandardCharsets.UTF_8));
        }
    }

    /**
     * From the app's start, the connect screen's tap on a found FT800 sets it up: the printer is on
     * another network, so the dialog asks for the phone's Wi-Fi password and sends it; the printer is
     * then connected over Wi-Fi. Returns the connect screen.
     */
    private ConnectDeviceActivity connectFromTheConnectScreen() throws Exception {
        PrintJobs.server();
        PrinterStateManager.setProductLine(PrinterProductLine.FT);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WifiInfo phoneWifi = ShadowWifiInfo.newInstance();
        shadowOf(phoneWifi).setSSID(SSID);
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setConnectionInfo(phoneWifi);
        shadowOf(wifiManager).setScanResults(new ArrayList<>());
        bt = new FtBluetoothStandIn("AA:BB:CC:DD:EE:08", "AnotherWiFi", new byte[]{127, 0, 0, 1});
        PrintJobs.fragment(Screens.startApp(), ADeviceHomePageFragment.class).dataBinding.titleText.performClick();
        ConnectDeviceActivity activity = (ConnectDeviceActivity) Screens.start(ConnectDeviceActivity.class,
                PrintJobs.next(ConnectDeviceActivity.class.getName()));
        shadowOf(bt.device).setName("FT800-EE08");
        shadowOf(bt.device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, BluetoothClass.Device.Major.IMAGING | 0x80)));
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, bt.device));
        PrintJobs.tapFirstRow(activity.findViewById(R.id.rclv_device));
        // while the Bluetooth link opens, no Wi-Fi form shows; the printer is on another network,
        // so the dialog then asks for the phone's Wi-Fi password
        FTConnectDialogFragment[] dialog = new FTConnectDialogFragment[1];
        Screens.waitFor(() -> (dialog[0] = PrintJobs.fragment(activity, FTConnectDialogFragment.class)) != null
                && dialog[0].getViewModel().getFtConnectStatusMutableLiveData().getValue() == FTConnectStatus.Connection);
        assertEquals(View.GONE, dialog[0].getDataBinding().editTextWifiPassword.getVisibility());
        Screens.waitFor(() -> dialog[0].getViewModel().getFtConnectStatusMutableLiveData().getValue() == FTConnectStatus.WifiIsConnect);
        assertEquals(View.VISIBLE, dialog[0].getDataBinding().textViewHint.getVisibility());
        assertEquals(app.getString(R.string.connect), dialog[0].getDataBinding().textViewHint.getText().toString());
        // typed into the password box, as a keyboard does
        Screens.tap(dialog[0].getDialog(), dialog[0].getDataBinding().editTextWifiPassword);
        dialog[0].getDataBinding().editTextWifiPassword.onCreateInputConnection(new EditorInfo()).commitText("secret", 1);
        dialog[0].getDataBinding().textViewHint.performClick();
        Screens.waitFor(() -> PrinterManager.Companion.getCurrentPrinter() instanceof Ft800Printer);
        // the connect screen shows the printer now connected
        Screens.waitFor(() -> activity.findViewById(R.id.block_connected).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void provisionsOverBluetoothThenConnectsOverWifi() throws Exception {
        Utils.init((Application) RuntimeEnvironment.getApplication());
        FtBluetoothStandIn bt = new FtBluetoothStandIn("AA:BB:CC:DD:EE:01", SSID, new byte[]{127, 0, 0, 1});
        assertTrue(FTHelper.INSTANCE.connectBluetooth(bt.device));

        AtomicReference<String> ssid = new AtomicReference<>();
        AtomicReference<String> ip = new AtomicReference<>();
        CountDownLatch info = new CountDownLatch(2);
        FTHelper.INSTANCE.getWiFiInfo(new ModeCallback() {
            @Override public void onMode(int mode) { }
            @Override public void onInfo(String i) { ip.set(i); info.countDown(); }
            @Override public void onMessage(String m) { ssid.set(m); info.countDown(); }
        });
        assertTrue(info.await(10, TimeUnit.SECONDS));
        assertEquals(SSID, ssid.get());
        assertEquals("127.0.0.1", ip.get());

        assertTrue(FTHelper.INSTANCE.configNetwork(SSID, "secret", 3, () -> { }));
        byte[] config = PacketBuilder.INSTANCE.buildWifiConfig(SSID, "secret", 3);
        long deadline = System.currentTimeMillis() + 5000;
        while (bt.received.stream().noneMatch(r -> Arrays.equals(r, config)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(bt.received.stream().anyMatch(r -> Arrays.equals(r, config)));
        FTHelper.INSTANCE.release();

        try (Ft800StandIn wifiPrinter = new Ft800StandIn("FT-1.0.3")) {
            CountDownLatch connected = new CountDownLatch(1);
            FTHelper.INSTANCE.connect(ip.get(), new PrinterConnectListener() {
                @Override public void onSuccess() { connected.countDown(); }
                @Override public void onFail(Exception e) { }
                @Override public void onDeviceLost(Exception e) { }
            });
            assertTrue(connected.await(10, TimeUnit.SECONDS));
            FTHelper.INSTANCE.disconnect();
        }
    }
}
