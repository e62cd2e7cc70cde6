package standin;

import android.bluetooth.BluetoothDevice;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in A4/A5 (MT800) printer on Robolectric's shadow Bluetooth, answering as the app's driver
 * (app.printer.bluetooth.BluetoothPrinter) reads. That driver's queries send no bytes, so the
 * printer speaks first: 300 ms after a link opens it gives its model code ("getkey", key B5 01,
 * length, text), then every 300 ms its state ("status", 0, state bits: 0 0 = ready), but none while
 * a page comes in and, for a second after a page's feed, the job's status instead (13 bytes:
 * state bits 0-1, byte 3 = 1 job done, standby seconds 4-7, density 8, mode 9 = 1: form feed).
 * It takes the density (CB 00 01 n), a page (row bytes, rows, both 2 bytes LE, then the rows in
 * chunks of a 2-byte index and up to 4096 bytes) and the form feed (0C, or 13 x 0A) that ends the
 * page. It acknowledges no chunk: the driver's chunk-acknowledgement pattern (dataPattern) is blank
 * in the app's code, so no answer of a stand-in can match it, and the driver stops after the first
 * chunks; the stand-in counts the chunks that came in.
 */
public class Mt800StandIn {
    public final BluetoothDevice device;
    /** Each page received, as its rows of {@link #rowBytes} bytes. */
    public final List<byte[]> pages = new CopyOnWriteArrayList<>();
    public volatile int rowBytes;
    public volatile int chunksReceived;
    public volatile int density;
    private final String model;
    private volatile boolean receiving;
    private volatile long fedAt;

    public Mt800StandIn(String mac, String model) {
        this.model = model;
        device = StandInBluetoothDevice.serve(mac, this::serve);
    }

    private void serve(DataInputStream in, OutputStream out) throws IOException {
        Thread talk = new Thread(() -> talk(out), "mt800-status");
        talk.setDaemon(true);
        talk.start();
        while (true) {
            int b = in.readUnsignedByte();
            if (b == 0xCB) {
                in.readUnsignedByte();
                in.readUnsignedByte();
                density = in.readUnsignedByte();
            } else if (b == 0x0A || b == 0x0C) {
                if (b == 0x0A) in.skipBytes(12);
                receiving = false; // the page is out
                fedAt = System.currentTimeMillis();
            } else {
                receiving = true;
                int width = b | in.readUnsignedByte() << 8;
                int rows = in.readUnsignedByte() | in.readUnsignedByte() << 8;
                rowBytes = width;
                byte[] page = new byte[width * rows];
                int chunks = (page.length + 4095) / 4096;
                for (boolean[] got = new boolean[chunks]; chunks > 0; ) {
                    int index = in.readUnsignedByte() | in.readUnsignedByte() << 8;
                    int offset = index * 4096;
                    in.readFully(page, offset, Math.min(4096, page.length - offset));
                    if (!got[index]) {
                        got[index] = true;
                        chunks--;
                    }
                    chunksReceived++;
                }
                pages.add(page);
            }
        }
    }

    /** The model code once the link is up, then the status whenever no page is coming in. */
    private void talk(OutputStream out) {
        try {
            Thread.sleep(300);
            byte[] code = model.getBytes(StandardCharsets.UTF_8);
            byte[] answer = new byte[9 + code.length];
            System.arraycopy("getkey".getBytes(StandardCharsets.UTF_8), 0, answer, 0, 6);
            answer[6] = (byte) 0xB5;
            answer[7] = 1;
            answer[8] = (byte) code.length;
            System.arraycopy(code, 0, answer, 9, code.length);
            send(out, answer);
            while (true) {
                Thread.sleep(300);
                if (System.currentTimeMillis() - fedAt < 1000) {
                    send(out, new byte[]{0, 0, 0, 1, 0x08, 0x07, 0, 0, (byte) density, 1, 30, 0, 0});
                } else if (!receiving) {
                    send(out, new byte[]{'s', 't', 'a', 't', 'u', 's', 0, 0, 0});
                }
            }
        } catch (IOException | InterruptedException ignored) {
            // the app closed the link
        }
    }

    private synchronized void send(OutputStream out, byte[] bytes) throws IOException {
        out.write(bytes);
        out.flush();
    }
}
