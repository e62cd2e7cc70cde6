// Stand-in for FastBle 2.3 (com.clj.fastble), not served by any registry.
package com.clj.fastble.exception;

public class GattException extends BleException {
    private final int gattStatus;

    public GattException(int gattStatus) {
        super(ERROR_CODE_GATT, "Gatt Exception Occurred! ");
        this.gattStatus = gattStatus;
    }

    public int getGattStatus() {
        return gattStatus;
    }
}
