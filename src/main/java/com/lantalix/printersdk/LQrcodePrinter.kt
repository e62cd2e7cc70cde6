/*
 * Represents a Bluetooth printer of model Unknown and turns it into the matching printer instance.
 * convert connects through PrinterManager. Then getPrinterName waits two seconds and reads the
 * name from the HPRT print information. PrinterManager.createPrinter then builds a printer from
 * that name, this address and this signal strength. The new printer takes this instance's
 * stateInfo and is passed to updateConnection before it is emitted. Each path ends the returned
 * Single with exactly one success or error.
 */
package com.lantalix.printersdk

import HPRTAndroidSDK.HPRTPrinterHelper
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.base.BlPrinter
import com.lantalix.printersdk.base.Printer
import com.lantalix.wonderfulprinter.kotlin.extent.logError
import java.util.concurrent.TimeUnit
import io.reactivex.Single

class LQrcodePrinter(
        private val bluetoothMac: String,
        private var rssi: Int) : BlPrinter() {
    private var densityLevel: Int = 0
    private var paperLength: Int = 0
    private var speedLevel: Int = 0
    private var printWidth: Int = 0
    private var batterySupported: Boolean = false
    private var statusSupported: Boolean = false
    private var printerName : String = "Unknown"
    private val modelCode: String = "Unknown"
    private val iconResId: Int = R.drawable.bt_printer_default
    private val imageResId: Int = R.drawable.boli_l1
    override val model: PrinterModel = PrinterModel.Unknown

    override val battery: Int
        get() = printWidth
    override val isConnected: Boolean
        get() = PrinterManager.getCurrentPrinter() === this
    override val isReady: Boolean
        get() = statusSupported
    override val signalStrength: Int
        get() = rssi
    override val name: String
        get() = printerName
    override val density: Int
        get() = paperLength
    override val firmwareVersion: String
        get() = modelCode
    override val headTemperature: Int
        get() = iconResId
    override val paperWidth: Int
        get() = densityLevel
    override val deviceAddress: String
        get() = bluetoothMac
    override val isPrinting: Boolean
        get() = batterySupported
    override val copies: Int
        get() = speedLevel
    override val speed: Int
        get() = imageResId

    // Connects to this printer, reads its name and replaces it with the matching printer instance.
    fun convert(): Single<Printer> {
        val printer = this
        return Single.create { printerEmitter ->
            PrinterManager.connectPrinter(printer)
                    .subscribe({
                        // it is connectPrinter's boolean result; false emits an error without
                        // disconnecting.
                        if (it) {
                            printer.getPrinterName().subscribe({ printerName ->
                                val matched = PrinterManager.createPrinter(printerName, printer.deviceAddress, printer.signalStrength)
                                // createPrinter gives null when no printer matches the name; the
                                // link opened by connectPrinter is then closed after the error is
                                // emitted.
                                if (matched == null) {
                                    printerEmitter.onError(Throwable("转换失败"))
                                    PrinterManager.disconnectCurrentPrinter().subscribe()
                                } else {
                                    // Carries state held on this instance over to the new printer
                                    // before it is registered.
                                    matched.stateInfo = printer.stateInfo
                                    PrinterManager.updateConnection(matched)
                                    // Emitted only after updateConnection, so PrinterManager
                                    // already holds the new printer when subscribers receive it.
                                    printerEmitter.onSuccess(matched)
                                }
                            },{ e ->
                                PrinterManager.disconnectCurrentPrinter().subscribe()
                                e.logError()
                                printerEmitter.onError(e)
                            })
                        } else {
                            printerEmitter.onError(Throwable("连接失败"))
                        }
                    },{
                        // A connect that throws ends here, without the disconnect that the later
                        // failure paths issue.
                        it.logError()
                        printerEmitter.onError(it)
                    })
        }
    }

    // After a 2 second delay, reads the printer name from the first 32 bytes of the print information.
    private fun getPrinterName(): Single<String> {
        // fromPublisher takes the one onNext value followed by onComplete as the Single's result.
        return Single.fromPublisher { subscriber ->
            try {
                // Single.timer waits on RxJava's computation scheduler, so the HPRT reads below
                // run on that thread, not the caller's.
                Single.timer(2,TimeUnit.SECONDS).subscribe({
                    val bytesInf = HPRTPrinterHelper.getPrintInformation()
                    // If the information or status bytes are missing or empty, this ends
                    // with an error.
                    if (bytesInf == null || bytesInf.isEmpty()) {
                        subscriber.onError(Throwable("Printer information unavailable"))
                        return@subscribe
                    }
                    val bytesSta = HPRTPrinterHelper.getPrintStatus()
                    // Missing status bytes also fail the read, even when the information bytes are
                    // present.
                    if (bytesSta == null || bytesSta.isEmpty()) {
                        subscriber.onError(Throwable("Printer status unavailable"))
                        return@subscribe
                    }
                    subscriber.onNext(readString(bytesInf, 0, 32))
                    subscriber.onComplete()
                },{
                    subscriber.onError(it)
                })
            } catch (e: Exception) {
                subscriber.onError(e)
            }
        }
    }
}
