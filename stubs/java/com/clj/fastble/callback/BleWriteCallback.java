// Stand-in for FastBle 2.3 (com.clj.fastble), not served by any registry.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/** Told after each written packet, or about the failure. */
public abstract class BleWriteCallback {
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteError(BleException exception);
}
