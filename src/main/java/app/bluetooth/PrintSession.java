/*
 * Holds a Context, string lists, a list of string maps and a text field, plus appendBytes, which
 * returns a new array instead of growing dest.
 */
package app.bluetooth;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PrintSession {
  public Context context = null;
  public List<String> keys = new ArrayList<>();
  public List<String> values = new ArrayList<>();
  public ArrayList<HashMap<String, String>> rows = new ArrayList<>();
  public String lastText = "";

  /**
   * The output length is destLen + to - from, and a null dest leaves the first destLen bytes at
   * zero. With destLen 3, from 2 and to 5 the result has 6 bytes, with src[2..4] at indices 3..5.
   */
  public byte[] appendBytes(byte[] dest, int destLen, byte[] src, int from, int to) {
    byte[] out = new byte[destLen + to - from];
    if (dest != null) {
      System.arraycopy(dest, 0, out, 0, destLen);
    }

    System.arraycopy(src, from, out, destLen, to - from);
    return out;
  }
}
