package app.bluetooth;

import java.util.ArrayList;
import java.util.List;

/** Byte helpers of PrinterImageCodec's frames. */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** Each byte as an unsigned value 0..255. */
    public static int[] toIntArray(byte[] data) {
        int[] out = new int[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = data[i] & 0xFF;
        }
        return out;
    }

    public static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /** Sum of the first length bytes, each unsigned. */
    public static long checksum(byte[] data, int length) {
        long sum = 0;
        for (int i = 0; i < length; i++) {
            sum += data[i] & 0xFF;
        }
        return sum;
    }

    /** Pieces of size bytes; the last one holds the rest. */
    public static List<byte[]> splitChunks(byte[] data, int size) {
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
