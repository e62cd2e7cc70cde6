/*
 * Implements shared Printer operations by calling FTHelper and wrapping the results in RxJava
 * Singles. Simple setters call FTHelper at once and return Single.just(true). Operations the base
 * cannot perform return Single.just(false) for subclasses to override. The state query and the
 * firmware upgrade are callback based, so companion functions pass FTHelper callbacks into a
 * Subscriber that Single.fromPublisher adapts. The cached stateInfo is changed here only by
 * setAutoCloseTime.
 */
package com.lantalix.printersdk.base

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import app.callback.CountCallback
import app.callback.LabelCallback
import app.callback.PrintJobCallback
import app.callback.ReplyCallback
import com.evbelor.lib_ft800.exception.PrintException
import com.lantalix.wonderfulprinter.entity.LantalixDeviceColor
import io.reactivex.Single
import printer.FTHelper
import org.reactivestreams.Subscriber
import java.io.InputStream

abstract class BasePrinter : Printer {

    /**
     * Starts as Disconnected, and nothing in this class changes it.
     */
    var state = PrinterState.Disconnected

    /** The printer's Bluetooth device, looked up by its address. */
    fun getDevice(): BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceAddress)

    override var stateInfo: PrinterStateInfo? = null

    fun prepare(): Single<Boolean> {
        // Single.just is built eagerly, so the FTHelper call runs when prepare() is invoked, not
        // on subscription. The same holds for disconnect, setAutoCloseTime and setDensity.
        FTHelper.prepare()
        return Single.just(true)
    }

    override fun disconnect(): Single<Boolean> {
        FTHelper.disconnect()
        return Single.just(true)
    }

    override fun setAutoCloseTime(autoCloseTimeMinutes: Int): Single<Boolean> {
        // The printer expects the timeout in seconds.
        FTHelper.setAutoCloseTime(autoCloseTimeMinutes * 60)
        // copy keeps every other field, and a null stateInfo stays null. Example: 5 minutes sends
        // 300 seconds and stores 5.
        stateInfo = stateInfo?.copy(autoCloseTime = autoCloseTimeMinutes)
        return Single.just(true)
    }

    override fun setDensity(density: Int): Single<Boolean> {
        FTHelper.setDensity(density)
        return Single.just(true)
    }

    override fun updateFirmware(
        firmware: InputStream,
        progressCallback: (Int) -> Unit
    ): Single<Boolean> {
        // The lambda is the Publisher, so the upgrade starts only on subscription. Because `it` is
        // a Subscriber, the call resolves to the companion updateFirmware, not to this method.
        return Single.fromPublisher { updateFirmware(firmware, it) }
    }

    override fun connect(): Single<Boolean> {
        // Base default: reports false without contacting the printer. The other false-returning
        // methods below do the same.
        return Single.just(false)
    }

    override fun startScan(): Single<Boolean> {
        return Single.just(false)
    }

    override fun checkStatus(): Single<Boolean> {
        return Single.just(false)
    }

    override fun updateBluetoothFirmware(
        firmware: InputStream,
        progressCallback: (Int) -> Unit
    ): Single<Boolean> {
        return Single.just(false)
    }

    override fun setLedRgb(redValue: Int, greenValue: Int, blueValue: Int): Single<Boolean> {
        return Single.just(false)
    }

    override fun setLedColor(color: LantalixDeviceColor): Single<Boolean> {
        return Single.just(false)
    }

    override fun fetchStateInfo(): Single<PrinterStateInfo> {
        // Each subscription runs a fresh query, and the result is not written to stateInfo.
        return Single.fromPublisher { queryStateInfo(it) }
    }

    companion object {
        /**
         * The three reads run strictly in sequence, each started inside the previous reply, and
         * only the last reply emits. This yields exactly one onNext before onComplete, which
         * Single.fromPublisher requires.
         */
        fun queryStateInfo(emitter: Subscriber<in PrinterStateInfo>) {
            FTHelper.readSerialNumber(
                object : ReplyCallback {
                    override fun onReply(sn: String) {
                        FTHelper.readFirmwareVersion(object : LabelCallback {
                            override fun onLabel(ver: String) {
                                FTHelper.readAutoCloseTime(object : CountCallback {
                                    override fun onCount(count: Int) {
                                        // Integer division truncates: 90 seconds becomes 1 minute,
                                        // and 59 becomes 0.
                                        emitter.onNext(
                                            PrinterStateInfo(
                                                serialNumber = sn,
                                                firmwareVersion = ver,
                                                // The printer reports seconds; the state keeps minutes.
                                                autoCloseTime = count / 60,
                                            )
                                        )
                                        emitter.onComplete()
                                    }
                                })
                            }
                        })
                    }
                }
            )
        }

        fun updateFirmware(firmware: InputStream, emitter: Subscriber<in Boolean>) {
            // The callback is registered before upgradeFirmware starts, so the outcome events have
            // a listener. onFinish gives the Single true, onError and onWriteError fail it, and
            // the other events are ignored.
            FTHelper.setPrintJobCallback(
                object : PrintJobCallback {
                    override fun onFinish() {
                        emitter.onNext(true)
                        emitter.onComplete()
                    }

                    override fun onError(e: Exception) {
                        emitter.onError(e)
                    }

                    override fun onWriteError(e: Exception) {
                        emitter.onError(e)
                    }

                    override fun onPrintError(e: PrintException) {

                    }

                    override fun onConnectError(e: Exception) {

                    }

                    override fun onComplete() {

                    }

                    override fun onProgress(progress: Int) {

                    }
                }
            )
            FTHelper.upgradeFirmware(firmware)
        }
    }
}
