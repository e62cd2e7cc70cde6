package standin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in FT800 printer on Robolectric's shadow Bluetooth: it sits on the piped RFCOMM socket of
 * its device and answers the FT800 frames the app writes. A query (03 00) gets its Wi-Fi state:
 * field 6 = the 32-byte SSID it is on plus its IPv4 address, field 5 = Wi-Fi mode. Every frame
 * received is kept in {@link #received}.
 */
public class FtBluetoothStandIn {
    public static final UUID SPP = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public final List<byte[]> received = new CopyOnWriteArrayList<>();
    public final BluetoothDevice device;
    private final String ssid;
    private final byte[] ip;

    /** ssid is sent as 32 bytes, so give one of 32 characters to get it back unpadded. */
    public FtBluetoothStandIn(String mac, String ssid, byte[] ip) throws IOException {
        this.ssid = ssid;
        this.ip = ip;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP);
        DataInputStream in = new DataInputStream(shadowOf(socket).getOutputStreamSink());
        OutputStream out = shadowOf(socket).getInputStreamFeeder();
        Thread t = new Thread(() -> serve(in, out), "ft-bt-standin");
        t.setDaemon(true);
        t.start();
    }

    /**
     * Reads n bytes, or what has come when the line stays quiet for 300 ms: frames whose command
     * bytes are blank in the app's copy announce more data than they carry.
     */
    private static byte[] readUpTo(DataInputStream in, int n) throws IOException {
        java.io.ByteArrayOutputStream got = new java.io.ByteArrayOutputStream();
        long quietSince = System.currentTimeMillis();
        while (got.size() < n && System.currentTimeMillis() - quietSince < 300) {
            int available = in.available();
            if (available > 0) {
                byte[] b = new byte[Math.min(available, n - got.size())];
                in.readFully(b);
                got.write(b);
                quietSince = System.currentTimeMillis();
            } else {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
        }
        return got.toByteArray();
    }

    private void serve(DataInputStream in, OutputStream out) {
        try {
            while (true) {
                byte[] header = new byte[14];
                in.readFully(header);
                int len = header[4] == 0 ? 0
                        : (header[10] & 0xFF) | (header[11] & 0xFF) << 8 | (header[12] & 0xFF) << 16 | (header[13] & 0xFF) << 24;
                byte[] rest = readUpTo(in, len + 4);
                byte[] frame = new byte[14 + rest.length];
                System.arraycopy(header, 0, frame, 0, 14);
                System.arraycopy(rest, 0, frame, 14, rest.length);
                received.add(frame);
                if (header[4] == 1 && rest.length >= 2 && rest[0] == 3 && rest[1] == 0) {
                    byte[] data = new byte[6 + 32 + 4];
                    data[0] = 3;
                    data[4] = 6;
                    byte[] name = ssid.getBytes(StandardCharsets.UTF_8);
                    System.arraycopy(name, 0, data, 6, Math.min(32, name.length));
                    System.arraycopy(ip, 0, data, 38, 4);
                    out.write(Ft800StandIn.frame(1, data));
                    out.write(Ft800StandIn.frame(1, new byte[]{3, 0, 0, 0, 5, 0, 2}));
                    out.flush();
                }
            }
        } catch (IOException ignored) {
            // the app closed the link
        }
    }
}
