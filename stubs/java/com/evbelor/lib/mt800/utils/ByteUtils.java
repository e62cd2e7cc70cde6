// Stand-in for the MT800 SDK's byte helper, a Kotlin object with a Companion (vendor SDK, not served).
package com.evbelor.lib.mt800.utils;

public final class ByteUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public byte[] concatBytes(byte[]... parts) {
            int size = 0;
            for (byte[] p : parts) size += p.length;
            byte[] out = new byte[size];
            int offset = 0;
            for (byte[] p : parts) {
                System.arraycopy(p, 0, out, offset, p.length);
                offset += p.length;
            }
            return out;
        }

        /** Little-endian, 4 bytes. */
        public byte[] intToBytes(int value) {
            return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
        }

        /** "A1B2" or "a1 b2" to bytes; characters other than hex digits are skipped. */
        public byte[] hexStringToBytes(String hex) {
            String clean = hex == null ? "" : hex.replaceAll("[^0-9A-Fa-f]", "");
            byte[] out = new byte[clean.length() / 2];
            for (int i = 0; i < out.length; i++) {
                out[i] = (byte) Integer.parseInt(clean.substring(2 * i, 2 * i + 2), 16);
            }
            return out;
        }
    }
}
