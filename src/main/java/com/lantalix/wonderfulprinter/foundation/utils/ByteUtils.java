/*
 * Byte helpers: copying a sub-range, formatting one byte as unsigned hex, and decoding UTF-8.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

public class ByteUtils {

    //将源数组中从start开始的指定长度复制到新的字节数组中
    public static byte[] copyRange(byte[] from, int start, int offset) {
        // offset is the length copied; start 2 with offset 3 copies from[2] to from[4].
        byte[] dst = new byte[offset];
        for (int i = 0; i < dst.length; i++) {
            dst[i] = from[i + start];
        }
        return dst;
    }

    public static String toHexString(byte item) {
        // Masking with 255 reads the byte as unsigned, so -1 gives ff; no leading zero is added,
        // so 10 gives a.
        return Integer.toHexString(item & 255);
    }

    public static String bytesToUtf8(byte[] bytes) throws Exception {
        return new String(bytes, "UTF-8");
    }

}
