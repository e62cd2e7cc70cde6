// Stand-in for FastBle 2.3 (com.clj.fastble), not served by any registry.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

/** A Bluetooth LE device seen by a scan. */
public class BleDevice {
    private final BluetoothDevice mDevice;
    private final int mRssi;

    public BleDevice(BluetoothDevice device) {
        this(device, 0);
    }

    public BleDevice(BluetoothDevice device, int rssi) {
        mDevice = device;
        mRssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public String getMac() {
        return mDevice == null ? null : mDevice.getAddress();
    }

    public String getName() {
        return mDevice == null ? null : mDevice.getName();
    }

    public int getRssi() {
        return mRssi;
    }

    public String getKey() {
        return getName() + getMac();
    }
}
