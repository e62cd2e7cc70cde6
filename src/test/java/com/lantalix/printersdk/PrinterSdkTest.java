package com.lantalix.printersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import com.lantalix.printersdk.base.Printer;
import com.lantalix.wonderfulprinter.entity.LantalixDeviceColor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.HprtStandIn;
import standin.Mt800StandIn;
import standin.StandInBluetoothDevice;

/** The printer SDK: the PrinterManager facade (J13) and the L-series HPRT driver (J14). */
@RunWith(RobolectricTestRunner.class)
public class PrinterSdkTest {

    private static final String MAC = "AA:BB:CC:DD:EE:02";

    @After
    public void forgetPrinter() {
        PrinterManager.Companion.applyCurrentPrinter(null);
    }

    /** J13: names map to models, history keeps one entry per printer, widths fall back by product line. */
    @Test
    public void facadeMapsNamesKeepsHistoryAndFallsBack() {
        PrinterManager.Companion m = PrinterManager.Companion;
        assertTrue(m.createPrinter("Lantalix_L2 Pro 01", MAC, 0) instanceof L2ProPrinter);
        assertTrue(m.createPrinter("Lantalix_L5S-01", MAC, 0) instanceof L5sPrinter2);
        assertTrue(m.createPrinter("MT800-01", MAC, 0) instanceof PrinterA4);
        assertTrue(m.createPrinter("X-FT800-01", MAC, 0) instanceof Ft800Printer);
        assertNull(m.createPrinter("Headphones", MAC, 0));

        // with nothing connected the L line falls back to the last printer of the history
        m.setProductLine(PrinterProductLine.L);
        m.setSerials(null);
        m.saveToPrinterHistory(m.createPrinter("HPRT L8S-0001", MAC, 0));
        assertEquals(576, m.getPixelWidth());
        m.saveToPrinterHistory(m.createPrinter("L1-0001", MAC, 0));
        assertEquals(384, m.getPixelWidth());
        assertEquals(8, m.getBytesPerLine());
        assertEquals(1, m.getPrinterHistory().stream().filter(p -> MAC.equals(p.getDeviceAddress())).count());
        assertTrue(m.getLastPrinter() instanceof L1Printer);

        m.setProductLine(PrinterProductLine.A);
        assertEquals(2336, m.getPixelWidth());
        assertEquals(12, m.getBytesPerLine());
        assertEquals(0, m.getSpeedLevel());
        assertEquals(PrinterSerials.ASerials, m.getSerialsOrDefault());
    }

    /** J13: an L3 is connected while the facade holds it, and not once the facade has disconnected it. */
    @Test
    public void disconnectedL3IsNotConnected() throws Exception {
        new HprtStandIn(MAC, "SN-L3-0011", new byte[]{2, 0, 7}, "BT-1.0");
        Printer l3 = PrinterManager.Companion.createPrinter("HPRT L3-0011", MAC, 0);
        PrinterManager.Companion.connectPrinter(l3).subscribe((ok, e) -> { });
        waitFor(PrinterManager.Companion::isCurrentConnected);
        PrinterManager.Companion.disconnectCurrentPrinter().subscribe((ok, e) -> { });
        waitFor(() -> PrinterManager.Companion.getCurrentPrinter() == null);
        assertFalse(l3.isConnected());
        assertFalse(PrinterManager.Companion.isCurrentConnected());
    }

    /** J13: an A4 printer, once disconnected, no longer listens for its Bluetooth link dropping. */
    @Test
    @Config(shadows = StandInBluetoothDevice.class)
    public void disconnectedA4StopsListeningForLinkLoss() {
        new Mt800StandIn(MAC, "A00991");
        Printer a4 = PrinterManager.Companion.createPrinter("MT800-EE02", MAC, 0);
        assertTrue(a4.connect().blockingGet());
        a4.disconnect().blockingGet();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication())
                .hasReceiverForIntent(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED)));
    }

    /** J14: the L-series driver connects over RFCOMM, reads the printer's state and sends its settings. */
    @Test
    public void lSeriesDriverReadsStateAndSendsSettings() throws Exception {
        HprtStandIn stand = new HprtStandIn(MAC, "SN-L1-0009", new byte[]{2, 0, 7}, "BT-1.0");
        stand.red = 0;
        stand.green = 0;
        stand.blue = 100;
        Printer printer = PrinterManager.Companion.createPrinter("L1-0009", MAC, 0);
        assertTrue(printer.connect().blockingGet());
        printer.setStateInfo(printer.fetchStateInfo().blockingGet());
        assertEquals("SN-L1-0009", printer.getStateInfo().getSerialNumber());
        assertEquals("2.0.7", printer.getStateInfo().getFirmwareVersion());
        assertEquals(10, printer.getStateInfo().getAutoCloseTime());
        assertEquals(LantalixDeviceColor.Blue, printer.getStateInfo().getLedColor());

        assertTrue(printer.setLedColor(LantalixDeviceColor.Yellow).blockingGet());
        assertEquals(LantalixDeviceColor.Yellow, printer.getStateInfo().getLedColor());
        printer.setAutoCloseTime(5).blockingGet();
        // startScan feeds copies x paperWidth dots (10 x 8 on the L1)
        printer.startScan().subscribe();
        waitFor(() -> stand.offSeconds == 300 && stand.fedDots == 80
                && stand.got(0x07) && stand.commands.contains(String.format("07:%02x", LantalixDeviceColor.Yellow.ordinal())));
        assertTrue(printer.disconnect().blockingGet());
    }

    /** J14: a printer that answers no query fails the state read with the message the connect screen keys on. */
    @Test
    public void silentPrinterFailsTheStateRead() {
        HprtStandIn stand = new HprtStandIn(MAC, "SN-L1-0010", new byte[]{2, 0, 7}, "BT-1.0");
        stand.silent = true;
        Printer printer = PrinterManager.Companion.createPrinter("L1-0010", MAC, 0);
        assertTrue(printer.connect().blockingGet());
        AtomicReference<Throwable> failure = new AtomicReference<>();
        printer.fetchStateInfo().subscribe(info -> { }, failure::set);
        assertEquals("获取信息失败", failure.get().getMessage());
        assertNull(printer.getStateInfo());
        printer.disconnect().blockingGet();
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
