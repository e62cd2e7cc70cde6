package standin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Robolectric's Bluetooth device, with an RFCOMM socket of its own for each address (Robolectric's
 * one is shared by all devices) and a new one once the last is closed, so that a stand-in printer
 * sits on the other end of each link the app opens to its address; such a link takes LINK_MILLIS to
 * open, as a Bluetooth link does. The insecure socket is the same as the secure one.
 */
@Implements(BluetoothDevice.class)
public class StandInBluetoothDevice extends ShadowBluetoothDevice {
    public static final UUID SPP = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /** How long a link to a stand-in printer takes to open. */
    public static final long LINK_MILLIS = 500;
    private static final Map<String, Link> printers = new ConcurrentHashMap<>();
    private static final Map<String, BluetoothSocket> sockets = new ConcurrentHashMap<>();

    @RealObject
    private BluetoothDevice self;

    /** A stand-in printer's side of one link: what the app writes, and where its answers go. */
    public interface Link {
        void serve(DataInputStream in, OutputStream out) throws IOException;
    }

    /**
     * Sets a stand-in printer on the address: each socket the app opens there gets a thread that
     * serves it. Without this shadow, Robolectric's shared socket is served at once.
     */
    public static BluetoothDevice serve(String mac, Link link) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        if (Shadow.extract(device) instanceof StandInBluetoothDevice) {
            sockets.remove(mac);
            printers.put(mac, link);
        } else {
            try {
                start(mac, link, device.createRfcommSocketToServiceRecord(SPP), false);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return device;
    }

    /** Serves the socket; one that opens in time lets connect() return LINK_MILLIS after it is made. */
    private static void start(String mac, Link link, BluetoothSocket socket, boolean inTime) {
        DataInputStream in = new DataInputStream(shadowOf(socket).getOutputStreamSink());
        OutputStream out = shadowOf(socket).getInputStreamFeeder();
        if (inTime) shadowOf(socket).blockConnect();
        Thread t = new Thread(() -> {
            try {
                if (inTime) {
                    Thread.sleep(LINK_MILLIS);
                    shadowOf(socket).unblockConnect();
                }
                link.serve(in, out);
            } catch (IOException | InterruptedException ignored) {
                // the app closed the link
            }
        }, "printer-" + mac);
        t.setDaemon(true);
        t.start();
    }

    @Implementation
    protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) {
        String mac = self.getAddress();
        synchronized (sockets) {
            BluetoothSocket socket = sockets.get(mac);
            if (socket == null || "CLOSED".equals(String.valueOf((Object) ReflectionHelpers.getField(Shadow.extract(socket), "state")))) {
                socket = Shadow.newInstanceOf(BluetoothSocket.class);
                sockets.put(mac, socket);
                Link printer = printers.get(mac);
                if (printer != null) start(mac, printer, socket, true);
            }
            return socket;
        }
    }

    @Implementation
    protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) {
        return createRfcommSocketToServiceRecord(uuid);
    }
}
