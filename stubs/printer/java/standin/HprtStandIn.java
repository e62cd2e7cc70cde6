package standin;

import android.bluetooth.BluetoothDevice;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in L-series printer on Robolectric's shadow Bluetooth, speaking the command set of the
 * HPRTPrinterHelper stand-in (stubs/java/HPRTAndroidSDK): it sits on the piped RFCOMM socket of its
 * device, keeps its settings (density, speed, width, power-off time, LED), collects the raster
 * rows, feeds, self-checks (1B 1B 00) and firmware it is sent, and answers the two queries:
 * <ul>
 * <li>0x20 information block (128 bytes): 0-31 its Bluetooth name, 56-87 serial number, 88-90
 * firmware version, 91-93 board version, 112-123 Bluetooth firmware (text, 0-padded);</li>
 * <li>0x21 status block (12 bytes): 0 status flags (0x1 paper, 0x2 hot, 0x4 cold, 0x8 charging,
 * 0x10 cover open, 0x20 battery damaged), 3 battery %, 4-5 power-off seconds LE, 9-11 LED duty
 * red/green/blue.</li>
 * </ul>
 */
public class HprtStandIn {
    public final BluetoothDevice device;
    /** Raster rows received (GS v 0), each of bytesPerRow bytes: m=0 1 bit per dot, m=8 (HD gray) a darkness byte per dot. */
    public final List<byte[]> rows = new CopyOnWriteArrayList<>();
    /** m of the last raster band. */
    public volatile int mode;
    /** Vendor commands received, as "op:args" in hex (e.g. "05:2c01"). */
    public final List<String> commands = new CopyOnWriteArrayList<>();
    public volatile int bytesPerRow;
    public volatile int fedDots;
    public volatile byte[] firmware;
    public volatile int flags;
    public volatile int battery = 80;
    public volatile int offSeconds = 600;
    public volatile int red, green = 100, blue;
    /** When set, the printer takes commands but answers no query. */
    public volatile boolean silent;

    private final String serial;
    private final byte[] version;
    private final String bluetoothFirmware;

    public HprtStandIn(String mac, String serial, byte[] version, String bluetoothFirmware) {
        this.serial = serial;
        this.version = version;
        this.bluetoothFirmware = bluetoothFirmware;
        device = StandInBluetoothDevice.serve(mac, this::serve);
    }

    /** Whether a vendor command with this op was received. */
    public boolean got(int op) {
        String prefix = String.format("%02x:", op);
        return commands.stream().anyMatch(c -> c.startsWith(prefix));
    }

    private void serve(DataInputStream in, OutputStream out) throws IOException {
        while (true) {
            int b = in.readUnsignedByte();
            if (b == 0x1B) {
                int next = in.readUnsignedByte();
                int n = in.readUnsignedByte();
                if (next == 'J') {
                    fedDots += n;
                } else if (next == 0x1B && n == 0) {
                    commands.add("1b:1b00"); // self-check: the printer prints its test page
                }
            } else if (b == 0x1D) {
                byte[] h = new byte[7];
                in.readFully(h);
                int x = (h[3] & 0xFF) | (h[4] & 0xFF) << 8;
                int y = (h[5] & 0xFF) | (h[6] & 0xFF) << 8;
                for (int r = 0; r < y; r++) {
                    byte[] row = new byte[x];
                    in.readFully(row);
                    mode = h[2];
                    bytesPerRow = x;
                    rows.add(row);
                }
            } else if (b == 0x10) {
                in.readUnsignedByte(); // 0xFF
                vendor(in.readUnsignedByte(), in, out);
            }
        }
    }

    private void vendor(int op, DataInputStream in, OutputStream out) throws IOException {
        int argc = switch (op) {
            case 0x01, 0x02, 0x03, 0x07 -> 1;
            case 0x04, 0x05, 0x09 -> 2;
            case 0x06 -> 3;
            case 0x30, 0x31 -> 4;
            default -> 0;
        };
        byte[] args = new byte[argc];
        in.readFully(args);
        StringBuilder c = new StringBuilder(String.format("%02x:", op));
        for (byte a : args) c.append(String.format("%02x", a));
        commands.add(c.toString());
        switch (op) {
            case 0x05 -> offSeconds = (args[0] & 0xFF) | (args[1] & 0xFF) << 8;
            case 0x06 -> { red = args[0]; green = args[1]; blue = args[2]; }
            case 0x20 -> { if (!silent) { out.write(information()); out.flush(); } }
            case 0x21 -> { if (!silent) { out.write(status()); out.flush(); } }
            case 0x30, 0x31 -> {
                int len = (args[0] & 0xFF) | (args[1] & 0xFF) << 8 | (args[2] & 0xFF) << 16 | (args[3] & 0xFF) << 24;
                byte[] image = new byte[len];
                in.readFully(image);
                firmware = image;
            }
            default -> { }
        }
    }

    private byte[] information() {
        byte[] block = new byte[128];
        String name = device.getName();
        if (name != null) {
            byte[] n = name.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(n, 0, block, 0, Math.min(32, n.length));
        }
        byte[] sn = serial.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(sn, 0, block, 56, Math.min(32, sn.length));
        System.arraycopy(version, 0, block, 88, 3);
        block[91] = 1;
        byte[] bt = bluetoothFirmware.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bt, 0, block, 112, Math.min(12, bt.length));
        return block;
    }

    private byte[] status() {
        byte[] block = new byte[12];
        block[0] = (byte) flags;
        block[3] = (byte) battery;
        block[4] = (byte) offSeconds;
        block[5] = (byte) (offSeconds >> 8);
        block[9] = (byte) red;
        block[10] = (byte) green;
        block[11] = (byte) blue;
        return block;
    }
}
