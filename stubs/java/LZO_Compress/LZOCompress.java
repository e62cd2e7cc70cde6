// Stand-in for the printer vendor's LZO compressor LZO_Compress.LZOCompress: it hands the work on to
// the LZO1X-1 compressor of org.anarres.lzo:lzo-core (Maven Central).
package LZO_Compress;

import org.anarres.lzo.LzoCompressor1x_1;
import org.anarres.lzo.lzo_uintp;

public class LZOCompress {
    /**
     * Compresses the first inLength bytes of in into out; outLength[0] receives the compressed
     * length. workMemory is the C library's scratch area, which the Java compressor does not need.
     */
    public int lzoCompressData(byte[] in, int inLength, byte[] out, int[] outLength, byte[] workMemory) {
        // LZO1X can grow incompressible input by up to inLength / 16 + 67 bytes.
        byte[] buffer = new byte[inLength + inLength / 16 + 67];
        lzo_uintp length = new lzo_uintp(buffer.length);
        int result = new LzoCompressor1x_1().compress(in, 0, inLength, buffer, 0, length);
        System.arraycopy(buffer, 0, out, 0, Math.min(length.value, out.length));
        outLength[0] = length.value;
        return result;
    }
}
