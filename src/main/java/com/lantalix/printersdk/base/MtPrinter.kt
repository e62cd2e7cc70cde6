package com.lantalix.printersdk.base

import androidx.annotation.DrawableRes
import com.lantalix.printersdk.ListenDisconnectProxy
import com.lantalix.wonderfulprinter.entity.LantalixDeviceColor
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils2
import java.io.InputStream
import io.reactivex.Single
import org.reactivestreams.Subscriber
import printer.HPRTPrinterHelper
import printer.ProgressListener

abstract class MtPrinter : Printer {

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
            HPRTPrinterHelper.INSTANCE.sendStream(firmware, FirmwareUpgradeListener(progressCallback, subscriber))
        }

        fun loadDeviceInfo(printer: MtPrinter, subscriber: Subscriber<in PrinterStateInfo?>) {
            HPRTPrinterHelper.INSTANCE.queryDeviceId {
                loadSerialNumber(printer, subscriber, it)
            }
        }

        fun loadSerialNumber(printer: MtPrinter, subscriber: Subscriber<in PrinterStateInfo?>, sn: String?) {
            HPRTPrinterHelper.INSTANCE.queryFirmware {
                loadVoltage(printer, sn, subscriber, it)
            }
        }

        fun loadVoltage(printer: MtPrinter, sn: String?, subscriber: Subscriber<in PrinterStateInfo?>, firmwareVersion: String?) {
            PrintUtils2.queryVoltage().subscribe({ voltage ->
                printer.setStateInfo(PrinterStateInfo(sn
                        ?: "", firmwareVersion ?: "1.0.0", voltage = voltage))
                subscriber.onNext(printer.getStateInfo())
                subscriber.onComplete()
            }, {
                printer.setStateInfo(PrinterStateInfo(sn ?: "", firmwareVersion ?: "1.0.0"))
                subscriber.onNext(printer.getStateInfo())
                subscriber.onComplete()
            })
        }
    }

    private val _listenDisconnectProxy by lazy { ListenDisconnectProxy(this) }

    val disconnectProxy: ListenDisconnectProxy
        get() = _listenDisconnectProxy

    override fun connect(): Single<Boolean> {
        val result = HPRTPrinterHelper.INSTANCE.verifyCustomerCode(deviceAddress)
        if (result) {
            disconnectProxy.register()
        }
        return Single.just(result)
    }

    override fun disconnect(): Single<Boolean> {
        disconnectProxy.register()
        HPRTPrinterHelper.INSTANCE.disconnect()
        return Single.just(true)

    }

    override fun updateFirmware(firmware: InputStream, progressCallback: (Int) -> Unit): Single<Boolean> {
        return Single.fromPublisher { subscriber ->
            uploadFirmware(firmware, progressCallback, subscriber)
        }
    }

    @DrawableRes
    override fun getSignalIcon(): Int = super.getSignalIcon()

    override fun setLedColor(color: LantalixDeviceColor): Single<Boolean> {
        return Single.just(false)
    }

    override fun setDensity(density: Int): Single<Boolean> {
        return Single.just(HPRTPrinterHelper.INSTANCE.setDensity(density))
    }

    override fun startScan(): Single<Boolean> {
        return Single.just(false)
    }

    override fun setLedRgb(redValue: Int, greenValue: Int, blueValue: Int): Single<Boolean> {
        return Single.just(false)
    }

    override fun setAutoCloseTime(autoCloseTimeMinutes: Int): Single<Boolean> {
        val result = HPRTPrinterHelper.INSTANCE.setStandbyTime(autoCloseTimeMinutes)
        setStateInfo(getStateInfo()?.copy(autoCloseTime = autoCloseTimeMinutes))
        return Single.just(result)
    }

    var printerInfo: PrinterStateInfo? = null
    override fun setStateInfo(stateInfo: PrinterStateInfo?) {
        this.printerInfo = stateInfo
    }

    override fun getStateInfo(): PrinterStateInfo? {
        return printerInfo
    }

    override fun checkStatus(): Single<Boolean> {
        return Single.just(false)
    }

    override fun updateBluetoothFirmware(firmware: InputStream, progressCallback: (Int) -> Unit): Single<Boolean> {
        return Single.just(false)
    }

    override fun reloadStateInfo(): Single<PrinterStateInfo> {
        return Single.fromPublisher { subscriber ->
            loadDeviceInfo(this, subscriber)
        }
    }

    var printerState: PrinterState = PrinterState.Disconnected
}
