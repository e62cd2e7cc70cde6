package packet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import printer.PrinterManager2;

/** Byte helpers for the MT800 link (app.printer.bluetooth.BluetoothPrinter). Numbers are little-endian. */
public final class PacketUtils {
    /** Raster bytes per data packet. */
    public static final int CHUNK_SIZE = 4096;
    /** Firmware bytes per packet. */
    public static final int PACKET_SIZE = 1024;

    private PacketUtils() {
    }

    /** First index of pattern in data, or -1; an empty pattern is never found. */
    public static int indexOf(byte[] data, byte[] pattern) {
        if (data == null || pattern == null || pattern.length == 0) return -1;
        outer:
        for (int i = 0; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        if (data != null) {
            for (byte b : data) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(String.format("%02X", b & 0xFF));
            }
        }
        return sb.toString();
    }

    public static int readShort(byte[] data, int offset) {
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8;
    }

    public static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8
                | (data[offset + 2] & 0xFF) << 16 | (data[offset + 3] & 0xFF) << 24;
    }

    public static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /** A count or size as 2 bytes. */
    public static byte[] encodeByte(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    public static byte[] encodeInt(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    /** Page header: mode, then row width in bytes, then row count. */
    public static byte[] buildFrame(byte[] mode, byte[] width, byte[] height) {
        return concat(concat(mode, width), height);
    }

    /**
     * The raster cut or padded (blank rows) to the page's rows ({@code rows} below 1 keeps its
     * own), in rows of PrinterManager2.paperWidth bytes.
     */
    public static Segment split(byte[] raster, int rows) {
        int n = rows < 1 ? raster.length / PrinterManager2.paperWidth : rows;
        byte[] data = new byte[n * PrinterManager2.paperWidth];
        System.arraycopy(raster, 0, data, 0, Math.min(raster.length, data.length));
        return new Segment(data, n);
    }

    public static List<byte[]> chunkData(byte[] data) {
        return chunks(data, CHUNK_SIZE);
    }

    /** Chunk i with its index (2 bytes) in front, as the printer acknowledges it. */
    public static byte[] getChunk(List<byte[]> chunks, int index) {
        return concat(encodeByte(index), chunks.get(index));
    }

    public static byte[] getRawChunk(List<byte[]> chunks, int index) {
        return chunks.get(index);
    }

    public static byte[] readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        try {
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }

    public static List<byte[]> splitPackets(byte[] data) {
        return chunks(data, PACKET_SIZE);
    }

    public static byte[] getPacket(List<byte[]> packets, int index) {
        return packets.get(index);
    }

    private static List<byte[]> chunks(byte[] data, int size) {
        List<byte[]> list = new ArrayList<>();
        for (int i = 0; i < data.length; i += size) {
            int len = Math.min(size, data.length - i);
            byte[] part = new byte[len];
            System.arraycopy(data, i, part, 0, len);
            list.add(part);
        }
        return list;
    }
}
