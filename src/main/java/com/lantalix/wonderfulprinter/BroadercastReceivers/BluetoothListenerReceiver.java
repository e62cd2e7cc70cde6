package com.lantalix.wonderfulprinter.BroadercastReceivers;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lantalix.printersdk.PrinterManager;

/**
 * Hands out one lazily created receiver, so every register() call registers the same object.
 */
public class BluetoothListenerReceiver extends BroadcastReceiver {

    public static BroadcastReceiver instance;

    public static BroadcastReceiver getInstance() {
        if (instance == null) {
            instance = new BluetoothListenerReceiver();
        }
        return instance;
    }

    public static void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(getInstance(), intentFilter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only ACTION_STATE_CHANGED is registered; a switch on a null String throws, so the action
        // must be set.
        switch (action) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // The default 0 matches no STATE_ constant, so a missing extra falls to the
                // default branch and nothing happens.
                int blutoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (blutoothState) {
                    case BluetoothAdapter.STATE_OFF:
                    // OFF and TURNING_OFF both notify, so a single shutdown can call
                    // onBluetoothOff twice.
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        // Only exceptions thrown while building or subscribing are caught here;
                        // they are logged and dropped.
                        try {
                            PrinterManager.Companion.disconnectCurrentPrinter().subscribe();
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                    case BluetoothAdapter.STATE_ON:
                        PrinterManager.Companion.autoConnectLastPrinter().subscribe();
                        break;
                    default:
                }
                break;
        }
    }
}
