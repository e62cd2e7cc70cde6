package standin;

import android.bluetooth.BluetoothDevice;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in FT800 printer on Robolectric's shadow Bluetooth: it sits on the piped RFCOMM socket of
 * its device and answers the FT800 frames the app writes. A query (03 00) gets its Wi-Fi state:
 * field 6 = the 32-byte SSID it is on plus its IPv4 address, field 5 = Wi-Fi mode. A Wi-Fi
 * configuration (SSID length, SSID, password length, password, security) makes it join that SSID.
 * Every frame received is kept in {@link #received}.
 */
public class FtBluetoothStandIn {
    public final List<byte[]> received = new CopyOnWriteArrayList<>();
    public final BluetoothDevice device;
    private volatile String ssid;
    private final byte[] ip;

    /** The SSID is sent as 32 bytes, NUL-padded. */
    public FtBluetoothStandIn(String mac, String ssid, byte[] ip) {
        this.ssid = ssid;
        this.ip = ip;
        device = StandInBluetoothDevice.serve(mac, this::serve);
    }

    private void serve(DataInputStream in, OutputStream out) throws IOException {
        while (true) {
            byte[] header = new byte[14];
            in.readFully(header);
            int len = header[4] == 0 ? 0
                    : (header[10] & 0xFF) | (header[11] & 0xFF) << 8 | (header[12] & 0xFF) << 16 | (header[13] & 0xFF) << 24;
            int head = Math.min(2, len);
            byte[] rest = new byte[len + 4];
            in.readFully(rest, 0, head);
            boolean query = head == 2 && rest[0] == 3 && rest[1] == 0;
            in.readFully(rest, head, rest.length - head);
            byte[] frame = new byte[14 + rest.length];
            System.arraycopy(header, 0, frame, 0, 14);
            System.arraycopy(rest, 0, frame, 14, rest.length);
            received.add(frame);
            if (query) {
                byte[] data = new byte[6 + 32 + 4];
                data[0] = 3;
                data[4] = 6;
                byte[] name = ssid.getBytes(StandardCharsets.UTF_8);
                System.arraycopy(name, 0, data, 6, Math.min(32, name.length));
                System.arraycopy(ip, 0, data, 38, 4);
                out.write(Ft800StandIn.frame(1, data));
                out.write(Ft800StandIn.frame(1, new byte[]{3, 0, 0, 0, 5, 0, 2}));
                out.flush();
            } else if (header[4] == 1) {
                ssid = new String(rest, 1, rest[0] & 0xFF, StandardCharsets.UTF_8);
            }
        }
    }
}
