package com.lantalix.printersdk.base

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import app.callback.CountCallback
import app.callback.LabelCallback
import app.callback.PrintJobCallback
import app.callback.ReplyCallback
import com.evbelor.lib_ft800.exception.PrintException
import com.lantalix.wonderfulprinter.entity.LantalixDeviceColor
import ne.s_2
import printer.FTHelper
import xh.c_2
import java.io.InputStream

abstract class BasePrinter : Printer {

    var state = PrinterState.Disconnected

    /** The printer's Bluetooth device, looked up by its address. */
    fun getDevice(): BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceAddress)

    override var stateInfo: PrinterStateInfo? = null

    /**
     * Like disconnect, setAutoCloseTime and setDensity, this returns true right after the SDK
     * call, without waiting for a device reply.
     */
    fun prepare(): s_2<Boolean> {
        FTHelper.prepare()
        return s_2.just(true)
    }

    override fun disconnect(): s_2<Boolean> {
        FTHelper.disconnect()
        return s_2.just(true)
    }

    override fun setAutoCloseTime(autoCloseTimeMinutes: Int): s_2<Boolean> {
        // The printer expects the timeout in seconds.
        FTHelper.setAutoCloseTime(autoCloseTimeMinutes * 60)
        // Keeps the cached info in step; if nothing was fetched yet it stays null.
        stateInfo = stateInfo?.copy(autoCloseTime = autoCloseTimeMinutes)
        return s_2.just(true)
    }

    override fun setDensity(density: Int): s_2<Boolean> {
        FTHelper.setDensity(density)
        return s_2.just(true)
    }

    override fun updateFirmware(
        firmware: InputStream,
        progressCallback: (Int) -> Unit
    ): s_2<Boolean> {
        return s_2.fromPublisher { updateFirmware(firmware, it) }
    }

    /**
     * These base versions return false without calling the SDK.
     */
    override fun connect(): s_2<Boolean> {
        return s_2.just(false)
    }

    override fun startScan(): s_2<Boolean> {
        return s_2.just(false)
    }

    override fun checkStatus(): s_2<Boolean> {
        return s_2.just(false)
    }

    override fun updateBluetoothFirmware(
        firmware: InputStream,
        progressCallback: (Int) -> Unit
    ): s_2<Boolean> {
        return s_2.just(false)
    }

    override fun setLedRgb(redValue: Int, greenValue: Int, blueValue: Int): s_2<Boolean> {
        return s_2.just(false)
    }

    override fun setLedColor(color: LantalixDeviceColor): s_2<Boolean> {
        return s_2.just(false)
    }

    override fun fetchStateInfo(): s_2<PrinterStateInfo> {
        return s_2.fromPublisher { queryStateInfo(it) }
    }

    companion object {
        /**
         * Each read starts only inside the previous reply, so the three reads run in order; fields
         * not read keep their defaults.
         */
        fun queryStateInfo(emitter: c_2<in PrinterStateInfo>) {
            FTHelper.readSerialNumber(
                object : ReplyCallback {
                    override fun onReply(sn: String) {
                        FTHelper.readFirmwareVersion(object : LabelCallback {
                            override fun onLabel(ver: String) {
                                FTHelper.readAutoCloseTime(object : CountCallback {
                                    override fun onCount(count: Int) {
                                        // Emits once after all three replies. Integer division
                                        // truncates, so 150 seconds becomes 2 minutes.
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

        fun updateFirmware(firmware: InputStream, emitter: c_2<in Boolean>) {
            // The callback is set before upgradeFirmware is called, so the upgrade's events reach
            // this emitter. Finish emits true and completes; error or write error fails the
            // stream.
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
