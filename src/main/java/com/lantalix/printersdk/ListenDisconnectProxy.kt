/*
 * Ties a printer to Bluetooth link loss. register listens app-wide for ACL disconnects, and a
 * disconnect of this printer's device disconnects PrinterManager's current printer until
 * unregister is called.
 */
package com.lantalix.printersdk

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.lantalix.printersdk.base.Printer
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication

class ListenDisconnectProxy(val printer: Printer) {

    /**
     * Lazy and held, so register and unregister pass the same receiver object, which
     * unregisterReceiver requires.
     */
    val bluetoothBroadcastReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (printer == null){
                    return;
                }
                if (intent == null){
                    return;
                }
                when (intent.action) {
                    BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                        val device = intent.getParcelableExtra<BluetoothDevice?>(BluetoothDevice.EXTRA_DEVICE)
                        // Matches by address only, so disconnects of other Bluetooth devices are
                        // ignored.
                        if (printer.deviceAddress == device?.address?:"") {
                            PrinterManager.disconnectCurrentPrinter().subscribe()
                        }
                    }
                }
            }
        }
    }

    fun register(){
        val filter = IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        WonderfulPrinterApplication.getInstance().registerReceiver(bluetoothBroadcastReceiver, filter)
    }

    fun unregister(){
        // Swallowing the exception lets unregister be called when the receiver is not registered,
        // since Android throws in that case.
        try {
            WonderfulPrinterApplication.getInstance().unregisterReceiver(bluetoothBroadcastReceiver)
        } catch (e: Exception) {

        }
    }
}
