/*
 * Drives a printer through the PrinterManager2 singleton and maps the Printer interface onto its
 * calls. Unsupported features return false. Most operations call PrinterManager2 at once and wrap
 * the result in Single.just, so the work happens when the method is called, not on subscription.
 * Firmware upload and device info use Single.fromPublisher with callback listeners that push one
 * value and then complete. Device info comes from a chain of three asynchronous calls (device id,
 * then firmware version, then battery level), and the result is cached in stateInfo.
 */
package com.lantalix.printersdk.base

import androidx.annotation.DrawableRes
import com.lantalix.printersdk.ListenDisconnectProxy
import com.lantalix.wonderfulprinter.entity.LantalixDeviceColor
import com.lantalix.wonderfulprinter.foundation.utils.getBatteryLevel
import java.io.InputStream
import io.reactivex.Single
import org.reactivestreams.Subscriber
import printer.PrinterManager2
import printer.ProgressListener

abstract class MtPrinter : Printer {

    /**
     * Links ProgressListener to the subscriber. Each progress value goes to the callback, reaching
     * 100 emits true, and onComplete emits false.
     */
    private class FirmwareUpgradeListener(
            private val progressCallback: (Int) -> Unit,
            private val subscriber: Subscriber<in Boolean?>) : ProgressListener {

        override fun onComplete() {
            subscriber.onNext(false)
            subscriber.onComplete()
        }

        override fun onProgress(process: Int) {
            this.progressCallback.invoke(process)
            if (process == 100) {
                this.subscriber.onNext(true)
                this.subscriber.onComplete()
            }
        }
    }

    companion object {
        fun uploadFirmware(firmware: InputStream, progressCallback: (Int) -> Unit, subscriber: Subscriber<in Boolean?>) {
            PrinterManager2.sharedInstance.sendStream(firmware, FirmwareUpgradeListener(progressCallback, subscriber))
        }

        /**
         * Starts the chain, and the id returned by queryDeviceId is passed down as the serial
         * number.
         */
        fun loadDeviceInfo(printer: MtPrinter, subscriber: Subscriber<in PrinterStateInfo?>) {
            PrinterManager2.sharedInstance.queryDeviceId {
                loadSerialNumber(printer, subscriber, it)
            }
        }

        fun loadSerialNumber(printer: MtPrinter, subscriber: Subscriber<in PrinterStateInfo?>, sn: String?) {
            PrinterManager2.sharedInstance.queryFirmware {
                loadVoltage(printer, sn, subscriber, it)
            }
        }

        /**
         * The result is stored in printer.stateInfo before it is emitted. A missing serial or
         * version falls back to "" or "1.0.0". If the battery lookup fails, the info is built
         * without a battery value instead of signalling an error.
         */
        fun loadVoltage(printer: MtPrinter, sn: String?, subscriber: Subscriber<in PrinterStateInfo?>, firmwareVersion: String?) {
            getBatteryLevel().subscribe({ voltage ->
                printer.stateInfo = PrinterStateInfo(sn
                        ?: "", firmwareVersion ?: "1.0.0", battery = voltage)
                subscriber.onNext(printer.stateInfo)
                subscriber.onComplete()
            }, {
                printer.stateInfo = PrinterStateInfo(sn ?: "", firmwareVersion ?: "1.0.0")
                subscriber.onNext(printer.stateInfo)
                subscriber.onComplete()
            })
        }
    }

    private val _listenDisconnectProxy by lazy { ListenDisconnectProxy(this) }

    val disconnectProxy: ListenDisconnectProxy
        get() = _listenDisconnectProxy

    /**
     * Verification runs at call time with the device address, and the proxy is registered only
     * when it succeeds.
     */
    override fun connect(): Single<Boolean> {
        val result = PrinterManager2.sharedInstance.verifyCustomerCode(deviceAddress)
        if (result) {
            disconnectProxy.register()
        }
        return Single.just(result)
    }

    /**
     * The proxy is unregistered before PrinterManager2 disconnects, and the Single always emits
     * true.
     */
    override fun disconnect(): Single<Boolean> {
        disconnectProxy.unregister()
        PrinterManager2.sharedInstance.disconnect()
        return Single.just(true)

    }

    /**
     * Each subscription calls uploadFirmware with the same stream and callback.
     */
    override fun updateFirmware(firmware: InputStream, progressCallback: (Int) -> Unit): Single<Boolean> {
        return Single.fromPublisher { subscriber ->
            uploadFirmware(firmware, progressCallback, subscriber)
        }
    }

    @get:DrawableRes
    override val signalIcon: Int
        get() = super.signalIcon

    override fun setLedColor(color: LantalixDeviceColor): Single<Boolean> {
        return Single.just(false)
    }

    override fun setDensity(density: Int): Single<Boolean> {
        return Single.just(PrinterManager2.sharedInstance.setDensity(density))
    }

    override fun startScan(): Single<Boolean> {
        return Single.just(false)
    }

    override fun setLedRgb(redValue: Int, greenValue: Int, blueValue: Int): Single<Boolean> {
        return Single.just(false)
    }

    override fun setAutoCloseTime(autoCloseTimeMinutes: Int): Single<Boolean> {
        val result = PrinterManager2.sharedInstance.setStandbyTime(autoCloseTimeMinutes)
        // The cached info takes the requested minutes whatever setStandbyTime returned, and a null
        // stateInfo stays null.
        stateInfo = stateInfo?.copy(autoCloseTime = autoCloseTimeMinutes)
        return Single.just(result)
    }

    var printerInfo: PrinterStateInfo? = null
    override var stateInfo: PrinterStateInfo?
        get() = printerInfo
        set(value) {
            printerInfo = value
        }

    override fun checkStatus(): Single<Boolean> {
        return Single.just(false)
    }

    override fun updateBluetoothFirmware(firmware: InputStream, progressCallback: (Int) -> Unit): Single<Boolean> {
        return Single.just(false)
    }

    /**
     * Each subscription reruns the device id, firmware and battery chain.
     */
    override fun fetchStateInfo(): Single<PrinterStateInfo> {
        return Single.fromPublisher { subscriber ->
            loadDeviceInfo(this, subscriber)
        }
    }

    /**
     * Starts as Disconnected, and nothing in this class changes it.
     */
    var printerState: PrinterState = PrinterState.Disconnected
}
