package com.evbelor.lib_ft800;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import org.robolectric.RuntimeEnvironment;

import com.evbelor.lib_ft800.operator.wifi.WifiPrinter;
import com.evbelor.lib_ft800.utils.Checksum;
import com.evbelor.lib_ft800.utils.PacketBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.callback.PrinterConnectListener;
import standin.Ft800StandIn;
import util.ProtocolParser;

/** J08/J18: FT800 frames, and the Wi-Fi link to a stand-in printer on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class Ft800LinkTest {

    @Test
    public void frameCarriesHeaderLengthDataAndChecksum() {
        byte[] frame = PacketBuilder.INSTANCE.buildPrefixedData((byte) 7, new byte[]{9});
        ProtocolParser.Frame f = ProtocolParser.parse(frame);
        assertNotNull(f);
        assertEquals(1, f.getType());
        assertEquals(7, f.getPort());
        assertArrayEquals(new byte[]{3, 0, 9}, f.getData());
        byte[] body = Arrays.copyOfRange(frame, 2, frame.length - 4);
        assertArrayEquals(Checksum.calculate(body), f.getCrc());
        frame[frame.length - 5] ^= 1;
        assertTrue(!Arrays.equals(Checksum.calculate(Arrays.copyOfRange(frame, 2, frame.length - 4)), f.getCrc()));
    }

    @Test
    public void wifiConfigFrameDeclaresTheLengthItCarries() {
        ProtocolParser.Frame f = ProtocolParser.parse(PacketBuilder.INSTANCE.buildWifiConfig("Home", "pw", 3));
        assertNotNull(f);
        assertArrayEquals(new byte[]{4, 'H', 'o', 'm', 'e', 2, 'p', 'w', 3}, f.getData());
    }

    @Test
    public void wifiPrinterHandshakesAndReadsFirmware() throws Exception {
        try (Ft800StandIn printer = new Ft800StandIn("FT-1.0.3")) {
            WifiPrinter wifi = new WifiPrinter(RuntimeEnvironment.getApplication());
            CountDownLatch connected = new CountDownLatch(1);
            assertTrue(wifi.connect("127.0.0.1", new PrinterConnectListener() {
                @Override public void onSuccess() { connected.countDown(); }
                @Override public void onFail(Exception e) { }
                @Override public void onDeviceLost(Exception e) { }
            }));
            assertTrue(connected.await(10, TimeUnit.SECONDS));
            assertEquals(Ft800StandIn.PORT, wifi.getPrintPort());

            AtomicReference<String> label = new AtomicReference<>();
            CountDownLatch answered = new CountDownLatch(1);
            wifi.queryFirmwareVersion(v -> { label.set(v); answered.countDown(); });
            assertTrue(answered.await(10, TimeUnit.SECONDS));
            assertEquals("FT-1.0.3", label.get());
            byte[] query = PacketBuilder.INSTANCE.buildPrefixedData(Ft800StandIn.PORT, new byte[0]);
            assertTrue(printer.received.stream().anyMatch(r -> Arrays.equals(r, query)));
            wifi.disconnect();
        }
    }
}
