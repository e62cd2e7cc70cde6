// Stand-in for FastBle 2.3 (com.clj.fastble), not served by any registry.
// Keeps the GATT connections the app opened and writes data to a characteristic in 20-byte
// packets, one after the other, reporting each to the BleWriteCallback.
package com.clj.fastble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.GattException;
import com.clj.fastble.exception.OtherException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

@SuppressLint("MissingPermission")
public class BleManager {
    private static final int PACKET = 20;
    private static final BleManager INSTANCE = new BleManager();

    private final Map<String, BluetoothGatt> gatts = new HashMap<>();
    private final Map<String, WriteJob> jobs = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /** Opens a GATT connection to the device; writes go through it once connected. */
    public synchronized void connect(Context context, final BleDevice bleDevice) {
        if (bleDevice == null || bleDevice.getDevice() == null || gatts.containsKey(bleDevice.getKey())) return;
        BluetoothGatt gatt = bleDevice.getDevice().connectGatt(context, false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (newState == android.bluetooth.BluetoothProfile.STATE_CONNECTED) {
                    g.discoverServices();
                } else {
                    synchronized (BleManager.this) {
                        gatts.remove(bleDevice.getKey());
                    }
                    g.close();
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                WriteJob job;
                synchronized (BleManager.this) {
                    job = jobs.get(bleDevice.getKey());
                }
                if (job != null) job.next(g, c, status);
            }
        });
        gatts.put(bleDevice.getKey(), gatt);
    }

    public synchronized boolean isConnected(BleDevice bleDevice) {
        return bleDevice != null && gatts.containsKey(bleDevice.getKey());
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        BluetoothGatt gatt;
        synchronized (this) {
            gatt = bleDevice == null ? null : gatts.get(bleDevice.getKey());
        }
        if (data == null || data.length == 0) {
            callback.onWriteError(new OtherException("the data to be written is empty"));
            return;
        }
        if (gatt == null) {
            callback.onWriteError(new OtherException("This device not connect!"));
            return;
        }
        BluetoothGattService service = gatt.getService(UUID.fromString(uuidService));
        BluetoothGattCharacteristic c = service == null ? null : service.getCharacteristic(UUID.fromString(uuidWrite));
        if (c == null) {
            callback.onWriteError(new OtherException("this characteristic not support write!"));
            return;
        }
        WriteJob job = new WriteJob(data, callback);
        synchronized (this) {
            jobs.put(bleDevice.getKey(), job);
        }
        job.send(gatt, c);
    }

    public synchronized void disconnect(BleDevice bleDevice) {
        BluetoothGatt gatt = bleDevice == null ? null : gatts.remove(bleDevice.getKey());
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
    }

    /** Closes every connection. */
    public synchronized void close() {
        for (BluetoothGatt gatt : gatts.values()) {
            gatt.disconnect();
            gatt.close();
        }
        gatts.clear();
        jobs.clear();
    }

    private final class WriteJob {
        private final byte[] data;
        private final BleWriteCallback callback;
        private final int total;
        private int index;

        WriteJob(byte[] data, BleWriteCallback callback) {
            this.data = data;
            this.callback = callback;
            this.total = (data.length + PACKET - 1) / PACKET;
        }

        byte[] packet(int i) {
            return Arrays.copyOfRange(data, i * PACKET, Math.min(data.length, (i + 1) * PACKET));
        }

        @SuppressWarnings("deprecation")
        void send(BluetoothGatt gatt, BluetoothGattCharacteristic c) {
            c.setValue(packet(index));
            if (!gatt.writeCharacteristic(c)) {
                main.post(() -> callback.onWriteError(new OtherException("gatt writeCharacteristic fail")));
            }
        }

        void next(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            final int current = index + 1;
            final byte[] sent = packet(index);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                main.post(() -> callback.onWriteError(new GattException(status)));
                return;
            }
            main.post(() -> callback.onWriteSuccess(current, total, sent));
            index++;
            if (index < total) send(gatt, c);
        }
    }
}
