package printer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.evbelor.lib_ft800.utils.PacketBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
 * the phone's Wi-Fi sent to it, then the Wi-Fi link to the address the printer reported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInBluetoothDevice.class)
public class FTHelperTest {
    private static final String SSID = "StandInWiFi-0123456789ABCDEFGHIJ"; // 32 characters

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
