package app.printer.bluetooth;

import java.io.InputStream;

import listener.AuthListener;
import listener.NameListener;
import listener.SerialListener;
import listener.StandbyListener;
import listener.StatusListener;
import listener.VersionListener;
import printer.ProgressListener;

/**
 * The A4/A5 (MT800) printer link as printer.PrinterManager2 drives it; BluetoothPrinter is the
 * Bluetooth SPP implementation.
 */
public abstract class PrinterDriver {
    /** Command headers of the MT800 protocol (set / query). */
    protected byte[] setHeader = {};
    protected byte[] queryHeader = {};

    public abstract boolean connect(String id, String name);

    public abstract void disconnect();

    public abstract boolean isConnected();

    public abstract boolean writeBytes(byte[] data);

    public abstract byte[] readBytes(long length);

    public abstract void setStatusListener(StatusListener l);

    public abstract void setNameListener(NameListener l);

    public abstract void setStandbyListener(StandbyListener l);

    public abstract void setSerialListener(SerialListener l);

    public abstract void setAuthListener(String value, AuthListener l);

    public abstract void clearStatusListener();

    public abstract void requestStatus();

    public abstract void sendEmptyPacket();

    public abstract boolean setMode(int mode);

    public abstract String queryVersion(VersionListener listener);

    public abstract boolean setDensity(int density);

    public abstract void resetCancel();

    public abstract boolean printData(byte[] rasterData, int paperMode, boolean isRaw);

    public abstract void printStream(InputStream inputStream, ProgressListener l);

    /** Upper-case hex digits, two per byte, no separators. */
    public static String hexString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        if (data != null) {
            for (byte b : data) {
                sb.append(String.format("%02X", b & 0xFF));
            }
        }
        return sb.toString();
    }
}
