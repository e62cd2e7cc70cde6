/*
 * Joins a list of byte arrays into one new array by summing their lengths, then copying each in
 * list order at a running offset.
 */
package app.image;

import java.util.List;

public class ByteArrayUtils {

    public static byte[] concat(List<byte[]> byteList) {
        int len = 0;
        for (int i = 0; i < byteList.size(); i++) {
            len += byteList.get(i).length;
        }
        // An empty list yields a zero-length array. Any null element throws before anything is
        // allocated.
        byte[] result = new byte[len];
        int offset = 0;
        for (int i = 0; i < byteList.size(); i++) {
            byte[] b = byteList.get(i);
            System.arraycopy(b, 0, result, offset, b.length);
            offset += b.length;
        }
        return result;
    }

}
