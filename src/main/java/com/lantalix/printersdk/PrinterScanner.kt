/*
 * Runs classic Bluetooth discovery and streams imaging-class devices as Printer objects through an
 * RxJava Observable. scanDevices registers a shared receiver, turns the adapter on if it is off,
 * stores the subscriber in a companion field and starts discovery. The receiver turns each new
 * device into a printer through PrinterManager.createPrinter and pushes it to that subscriber.
 * stopScan detaches the subscriber, cancels discovery, unregisters the receiver and forgets the
 * seen addresses. All state lives in the companion, so only the latest subscriber receives
 * devices.
 */
package com.lantalix.printersdk

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.lantalix.printersdk.base.Printer

class PrinterScanner {

    companion object {

        /**
         * The one active subscriber; while it is null, found devices are ignored.
         */
        private var observer: org.reactivestreams.Subscriber<in Printer>? = null
        private val bluetoothAdapterLazy = lazy { BluetoothAdapter.getDefaultAdapter() }
        private val bluetoothAdapter get() = bluetoothAdapterLazy.value
        /**
         * Addresses already emitted in this scan, so repeated ACTION_FOUND broadcasts for one
         * device yield one printer until stopScan clears the set.
         */
        private val discoveredAddresses = hashSetOf<String>()

        private val receiverLazy = lazy {
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent == null) return
                    when (intent.action) {
                        BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                        }
                        BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {

                        }
                        BluetoothDevice.ACTION_FOUND -> {
                            val device =
                                intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                            // A device with no Bluetooth class ends handling of this broadcast.
                            val major = device?.bluetoothClass?.majorDeviceClass ?: return

                            // 打印机属于imaging类设备
                            if (major == BluetoothClass.Device.Major.IMAGING) {
                                val deviceAddress = device.address
                                val deviceName = device.name
                                // Addresses starting with "C0" are skipped.
                                if (!deviceAddress.startsWith("C0")) {
                                    // A device is emitted only when someone is listening, it
                                    // reports a name and its address has not been emitted yet.
                                    if (observer != null && deviceName != null && !discoveredAddresses.contains(
                                            device.address
                                        )
                                    ) {
                                        // If the broadcast carries no RSSI, Short.MIN_VALUE
                                        // (-32768) is passed on as the signal strength.
                                        val rssi = intent.getShortExtra(
                                            BluetoothDevice.EXTRA_RSSI,
                                            Short.MIN_VALUE
                                        )
                                        // When createPrinter returns null, the address is not
                                        // recorded, so a later broadcast for the same device is
                                        // tried again.
                                        PrinterManager.createPrinter(
                                            deviceName,
                                            deviceAddress,
                                            rssi.toInt()
                                        )?.let {
                                            discoveredAddresses.add(it.deviceAddress)
                                            observer?.onNext(it)
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        private val receiver get() = receiverLazy.value

        fun scanDevices(context: Context): io.reactivex.Observable<Printer> {
            return io.reactivex.Observable.fromPublisher(object : org.reactivestreams.Publisher<Printer> {
                override fun subscribe(subscriber: org.reactivestreams.Subscriber<in Printer>) {
                    subscriber.onSubscribe(object : org.reactivestreams.Subscription {
                        // Demand is ignored; printers are pushed as soon as they are found.
                        override fun request(n: Long) {
                        }

                        // Clears the field only if it still holds this subscriber, so disposing an
                        // older scan does not detach a newer one.
                        override fun cancel() {
                            if (observer === subscriber) {
                                observer = null
                            }
                        }
                    })
                    // A scan that is already running is rejected before the receiver is registered
                    // or the subscriber is stored.
                    if (bluetoothAdapter.isDiscovering) {
                        subscriber.onError(RuntimeException("请勿重复开启搜索,先停止搜索"))
                        subscriber.onComplete()
                        return
                    }
                    val intentFilter = IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
                    intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
                    intentFilter.addAction(BluetoothDevice.ACTION_FOUND)
                    intentFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST)
                    intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                    // Registered once per scan; stopScan is the matching unregister.
                    context.registerReceiver(receiver, intentFilter)
                    if (!bluetoothAdapter.isEnabled) {
                        try {
                            // Any exception from enable is printed, and discovery is then
                            // attempted anyway.
                            bluetoothAdapter.enable()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Stored before discovery starts, so the first ACTION_FOUND already has a
                    // target.
                    observer = subscriber
                    bluetoothAdapter.startDiscovery()
                }
            })
        }

        /**
         * Returns false and changes nothing when context is null; otherwise it always emits true.
         */
        fun stopScan(context: Context?): io.reactivex.Single<Boolean> {
            if (context == null) {
                return io.reactivex.Single.just(false)
            }
            observer = null
            if (bluetoothAdapter.isDiscovering) {
                bluetoothAdapter.cancelDiscovery()
            }
            try {
                // Unregistering a receiver that was never registered throws, for example when
                // stopScan runs twice, so the exception is swallowed.
                context.unregisterReceiver(receiver)
            } catch (ignored: Exception) {
            }
            // Emptying the set lets the next scan report the same devices again.
            discoveredAddresses.clear()
            return io.reactivex.Single.just(true)
        }
    }
}
