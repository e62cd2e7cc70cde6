// Stand-in for the printer vendor's SDK driver HPRTAndroidSDK.HPRTPrinterHelper (a vendor jar that
// no registry serves). It is a working driver: PortOpen("Bluetooth,<MAC>") opens an RFCOMM serial
// socket through BluetoothAdapter/BluetoothDevice, every command is written to that socket and
// replies are read from it. Callbacks run on the calling thread, before the call returns.
//
// The vendor's own command bytes are not in the tree (the app's copies of them are blanked), so the
// stand-in uses this command set, which a stand-in printer answers:
//   ESC J n                      feed n dots (setPrintFeed; repeated for more than 255)
//   GS v 0 m xL xH yL yH data    raster band of at most 100 rows, x = bytes per row (m = 0: 1 bit
//                                per dot, MSB leftmost, set = dark; m = 8: one darkness byte per
//                                dot, x = dots per row)
//   0x10 0xFF op args            vendor settings and queries, 16/32-bit values little-endian:
//     0x01 n density       0x02 n speed        0x03 n page type     0x04 wL wH print width
//     0x05 sL sH power-off seconds             0x06 r g b LED duty  0x07 n LED colour
//     0x08 cancel print    0x09 nL nH form length
//     0x20 information query (reply: the information block)
//     0x21 status query (reply: the status block, flags in byte 0, battery % in byte 3)
//     0x30 / 0x31 l0 l1 l2 l3 data   firmware for the print engine / the Bluetooth module
package HPRTAndroidSDK;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class HPRTPrinterHelper {
    public static boolean isLog = false;
    public static boolean isHex = false;
    public static boolean isWriteLog = false;
    public static boolean isEncryption = false;
    public static String name = "HPRTPrinterHelper";
    public static boolean Ra = false;
    public static String Sa = "";

    /** The Serial Port Profile service: RFCOMM serial link of Bluetooth printers. */
    private static final UUID SPP = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final int BAND_ROWS = 100;
    private static final int READ_TIMEOUT_SECONDS = 3;

    private static BluetoothSocket socket;
    private static InputStream input;
    private static OutputStream output;
    private static DisconnectCallback disconnectCallback;
    private static PrintStatusCallback statusCallback;
    /** Held from a request's write to the end of its reply. */
    private static final Object EXCHANGE = new Object();

    /** Told once when an open port's link fails. */
    public interface DisconnectCallback {
        void onDisconnect();
    }

    /** Told the status flags (byte 0 of the status block, as PrinterStatusListener.queryStatus reads them) each time the status is read. */
    public interface PrintStatusCallback {
        void onStatus(int status);
    }

    /** Progress of an image print: onProgress up to 100, then onFinish; onFailure when it cannot be sent. */
    public interface PrintProgressCallback {
        void onProgress(int progress);

        void onFailure();

        void onFinish();

        void onCancel();
    }

    public interface PrintUpdateCallback {
        void onProgress(int progress);

        void onFailure();
    }

    public interface BluetoothUpdateCallback {
        void onProgress(int progress);

        void onFailure(int error);
    }

    // ---- port ----

    /** Opens "Bluetooth,<MAC>". 0 when open, -1 when the link cannot be made, -2 for another port type. */
    public static synchronized int PortOpen(String portSetting, DisconnectCallback onDisconnect) {
        PortClose();
        if (portSetting == null || !portSetting.startsWith("Bluetooth,")) {
            return -2;
        }
        String address = portSetting.substring("Bluetooth,".length()).trim();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return -1;
        }
        try {
            BluetoothDevice device = adapter.getRemoteDevice(address);
            BluetoothSocket s = device.createRfcommSocketToServiceRecord(SPP);
            s.connect();
            socket = s;
            input = s.getInputStream();
            output = s.getOutputStream();
            disconnectCallback = onDisconnect;
            logcat("PortOpen " + address);
            return 0;
        } catch (IOException | RuntimeException e) {
            logcat("PortOpen failed: " + e);
            PortClose();
            return -1;
        }
    }

    public static synchronized boolean PortClose() {
        boolean wasOpen = socket != null;
        closeQuietly(input);
        closeQuietly(output);
        closeQuietly(socket);
        socket = null;
        input = null;
        output = null;
        disconnectCallback = null;
        return wasOpen;
    }

    /** Writes the bytes as they are and returns their count; throws when no port is open or the link fails. */
    public static int WriteData(byte[] data) throws IOException {
        if (write(data) < 0) {
            throw new IOException("printer port is not open");
        }
        return data.length;
    }

    /** The count written, or -1 when no port is open or the write fails. */
    private static int write(byte[] data) {
        OutputStream out;
        synchronized (HPRTPrinterHelper.class) {
            out = output;
        }
        if (out == null) {
            return -1;
        }
        try {
            out.write(data);
            out.flush();
            if (isLog) {
                logcat("Write:" + bytetohex(data));
            }
            return data.length;
        } catch (IOException e) {
            linkLost(e);
            return -1;
        }
    }

    /** Waits up to timeoutSeconds for a reply and returns what arrived (empty when nothing did). */
    public static byte[] ReadData(int timeoutSeconds) {
        InputStream in;
        synchronized (HPRTPrinterHelper.class) {
            in = input;
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        if (in == null) {
            return reply.toByteArray();
        }
        try {
            long deadline = System.currentTimeMillis() + Math.max(0, timeoutSeconds) * 1000L;
            while (reply.size() == 0 && System.currentTimeMillis() < deadline) {
                if (!drain(in, reply)) {
                    Thread.sleep(10);
                }
            }
            // The rest of a reply follows closely behind its first bytes.
            long quiet = System.currentTimeMillis() + 50;
            while (reply.size() > 0 && System.currentTimeMillis() < quiet) {
                if (drain(in, reply)) {
                    quiet = System.currentTimeMillis() + 50;
                } else {
                    Thread.sleep(5);
                }
            }
        } catch (IOException e) {
            linkLost(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        byte[] bytes = reply.toByteArray();
        if (isLog) {
            logcat("Read:" + bytetohex(bytes));
        }
        return bytes;
    }

    /** Sends a command and returns the printer's reply (empty when none came): one exchange, no other request comes between. */
    public static byte[] customCommand(byte[] command) {
        synchronized (EXCHANGE) {
            if (write(command) < 0) {
                return new byte[0];
            }
            return ReadData(READ_TIMEOUT_SECONDS);
        }
    }

    // ---- settings and queries ----

    public static boolean setPrintDensity(int density) {
        return vendor(0x01, density);
    }

    public static boolean setSpeed(int speed) {
        return vendor(0x02, speed);
    }

    public static boolean setPrintPageType(int pageType) {
        return vendor(0x03, pageType);
    }

    public static boolean setPrintWidth(int width) {
        return vendor(0x04, width & 0xFF, (width >> 8) & 0xFF);
    }

    public static boolean setPrintOFFTime(int seconds) {
        return vendor(0x05, seconds & 0xFF, (seconds >> 8) & 0xFF);
    }

    public static boolean setPrintLEDDutyratio(int red, int green, int blue) {
        return vendor(0x06, red, green, blue);
    }

    public static boolean setLEDcolor(int color) {
        return vendor(0x07, color);
    }

    public static boolean setCancelPrint() {
        return vendor(0x08);
    }

    public static boolean setForm(int length) {
        return vendor(0x09, length & 0xFF, (length >> 8) & 0xFF);
    }

    public static boolean setPrintFeed(int dots) {
        ByteArrayOutputStream cmd = new ByteArrayOutputStream();
        for (int left = Math.max(0, dots); left > 0; left -= 255) {
            cmd.write(0x1B);
            cmd.write('J');
            cmd.write(Math.min(255, left));
        }
        return write(cmd.toByteArray()) >= 0;
    }

    public static byte[] getPrintInformation() {
        return customCommand(vendorCommand(0x20));
    }

    public static byte[] getPrintStatus() {
        byte[] status = customCommand(vendorCommand(0x21));
        PrintStatusCallback callback = statusCallback;
        if (callback != null && status.length > 0) {
            callback.onStatus(status[0] & 0xFF);
        }
        return status;
    }

    public static void setPrintStatus(PrintStatusCallback callback) {
        statusCallback = callback;
    }

    // ---- images ----

    /** Prints a bitmap as 1-bit raster: error diffusion when dither is set, else a grey threshold of 128. 1 when sent, -1 when not. */
    public static int PrintBitmap(Bitmap bitmap, byte mode, byte light, int size, int dpi, boolean dither) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        return sendRaster(pack(pixels(bitmap), w, h, dither), (w + 7) / 8, h, 0, null);
    }

    /** Prints a bitmap as text: 1-bit raster by a grey threshold of 128, no diffusion. */
    public static int printPoliBitmap(Bitmap bitmap, int mode, PrintProgressCallback callback) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        return sendRaster(pack(pixels(bitmap), w, h, false), (w + 7) / 8, h, 0, callback);
    }

    /** Prints rows already packed 1 bit per dot (MSB leftmost, rows of (width + 7) / 8 bytes). */
    public static int printImageWithBinaryData(int width, int height, byte[] data, PrintProgressCallback callback) {
        return sendRaster(data, (width + 7) / 8, height, 0, callback);
    }

    /** Prints one darkness byte per dot (0 = white), rows of width bytes. */
    public static int printLantalixGrayData(byte[] gray, int width, int height, ImageView preview, PrintProgressCallback callback) {
        return sendRaster(gray, width, height, 8, callback);
    }

    // ---- firmware ----

    public static void sendUpdateToPrint(InputStream firmware, PrintUpdateCallback callback) {
        if (!sendFirmware(0x30, firmware, callback::onProgress)) {
            callback.onFailure();
        }
    }

    public static void sendUpdateToBT(InputStream firmware, BluetoothUpdateCallback callback) {
        if (!sendFirmware(0x31, firmware, callback::onProgress)) {
            callback.onFailure(-1);
        }
    }

    // ---- text helpers ----

    public static String bytetohex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    public static String bytetoString(int[] values) {
        if (values == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int v : values) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(v);
        }
        return sb.toString();
    }

    public static void logcat(String message) {
        if (isLog) {
            Log.d(name, message);
        }
    }

    // ---- internals ----

    private static byte[] vendorCommand(int op, int... args) {
        byte[] cmd = new byte[3 + args.length];
        cmd[0] = 0x10;
        cmd[1] = (byte) 0xFF;
        cmd[2] = (byte) op;
        for (int i = 0; i < args.length; i++) {
            cmd[3 + i] = (byte) args[i];
        }
        return cmd;
    }

    private static boolean vendor(int op, int... args) {
        return write(vendorCommand(op, args)) >= 0;
    }

    /** Sends rows in bands of BAND_ROWS under GS v 0 headers, reporting progress per band. */
    private static int sendRaster(byte[] data, int bytesPerRow, int height, int m, PrintProgressCallback callback) {
        if (data == null || bytesPerRow <= 0 || height <= 0 || data.length < bytesPerRow * height) {
            if (callback != null) {
                callback.onFailure();
            }
            return -1;
        }
        for (int row = 0; row < height; row += BAND_ROWS) {
            int rows = Math.min(BAND_ROWS, height - row);
            byte[] band = new byte[8 + rows * bytesPerRow];
            band[0] = 0x1D;
            band[1] = 'v';
            band[2] = '0';
            band[3] = (byte) m;
            band[4] = (byte) (bytesPerRow & 0xFF);
            band[5] = (byte) (bytesPerRow >> 8);
            band[6] = (byte) (rows & 0xFF);
            band[7] = (byte) (rows >> 8);
            System.arraycopy(data, row * bytesPerRow, band, 8, rows * bytesPerRow);
            if (write(band) < 0) {
                if (callback != null) {
                    callback.onFailure();
                }
                return -1;
            }
            if (callback != null) {
                callback.onProgress((row + rows) * 100 / height);
            }
        }
        if (callback != null) {
            callback.onFinish();
        }
        return 1;
    }

    private interface Progress {
        void onProgress(int progress);
    }

    private static boolean sendFirmware(int op, InputStream firmware, Progress progress) {
        byte[] image;
        try {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = firmware.read(buf)) > 0; ) {
                all.write(buf, 0, n);
            }
            image = all.toByteArray();
        } catch (IOException e) {
            return false;
        }
        int len = image.length;
        if (write(vendorCommand(op, len & 0xFF, (len >> 8) & 0xFF, (len >> 16) & 0xFF, (len >>> 24))) < 0) {
            return false;
        }
        int chunk = 4096;
        for (int off = 0; off < len; off += chunk) {
            int n = Math.min(chunk, len - off);
            byte[] part = new byte[n];
            System.arraycopy(image, off, part, 0, n);
            if (write(part) < 0) {
                return false;
            }
            if (off + n < len) {
                progress.onProgress((off + n) * 100 / len);
            }
        }
        progress.onProgress(100);
        return true;
    }

    private static int[] pixels(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        return px;
    }

    /** Packs to 1 bit per dot, MSB leftmost; a dot is dark when its grey (after diffusion, if asked) is below 128. */
    private static byte[] pack(int[] px, int w, int h, boolean dither) {
        float[] grey = new float[px.length];
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            int a = p >>> 24;
            int v = (((p >> 16) & 0xFF) * 299 + ((p >> 8) & 0xFF) * 587 + (p & 0xFF) * 114) / 1000;
            // Transparent dots print as paper.
            grey[i] = 255 - (255 - v) * a / 255f;
        }
        int stride = (w + 7) / 8;
        byte[] out = new byte[stride * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                boolean dark = grey[i] < 128;
                if (dark) {
                    out[y * stride + x / 8] |= (byte) (0x80 >> (x % 8));
                }
                if (dither) {
                    float err = grey[i] - (dark ? 0 : 255);
                    if (x + 1 < w) grey[i + 1] += err * 7 / 16;
                    if (y + 1 < h) {
                        if (x > 0) grey[i + w - 1] += err * 3 / 16;
                        grey[i + w] += err * 5 / 16;
                        if (x + 1 < w) grey[i + w + 1] += err / 16;
                    }
                }
            }
        }
        return out;
    }

    private static void linkLost(IOException e) {
        DisconnectCallback callback;
        synchronized (HPRTPrinterHelper.class) {
            callback = disconnectCallback;
            disconnectCallback = null;
        }
        logcat("link lost: " + e);
        if (callback != null) {
            callback.onDisconnect();
        }
    }

    private static boolean drain(InputStream in, ByteArrayOutputStream reply) throws IOException {
        int available = in.available();
        if (available <= 0) {
            return false;
        }
        byte[] buf = new byte[available];
        int n = in.read(buf);
        if (n > 0) {
            reply.write(buf, 0, n);
        }
        return n > 0;
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
