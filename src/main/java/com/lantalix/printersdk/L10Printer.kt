/*
 * Describes one L10 printer to the CPCL printer base class and adds firmware upload on top of it.
 * The constructor supplies the name, address and signal strength. Callers set the ready and
 * printing flags, and the other reported values are constants or drawable resource ids. Each
 * firmware update returns a Single that starts an HPRT SDK upload when subscribed. The Single
 * turns the SDK's progress and failure callbacks into one Boolean result.
 */
package com.lantalix.printersdk

import HPRTAndroidSDK.HPRTPrinterHelper
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.base.CPCLPrinter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.io.InputStream

class L10Printer(
    val printerName: String,
    val macAddress: String,
    private var rssi: Int,
) : CPCLPrinter() {


    /**
     * Nothing in this class sets these two flags, so isReady and isPrinting stay false until a
     * caller changes them.
     */
    var ready = false
    var printing = false

    /**
     * True only when PrinterManager holds this exact instance (compared by identity), so a second
     * object built for the same address reports false.
     */
    override val isConnected: Boolean
        get() = PrinterManager.getCurrentPrinter() === this


    override val isReady: Boolean
        get() = ready


    override val signalStrength: Int
        get() = rssi

    override val name: String
        get() = printerName

    override val firmwareVersion: String = "L10"

    /**
     * Returns a drawable resource id, not a value read from the device.
     */
    override val headTemperature: Int
        get() = R.drawable.ic_device_l10

    override val battery: Int
        get() = 576

    override val paperWidth: Int
        get() = 8

    /** No paper length, as on the other L profiles. */
    override val density: Int
        get() = 0


    override val deviceAddress: String
        get() = macAddress

    override val isPrinting: Boolean
        get() = printing

    override val model: PrinterModel
        get() = PrinterModel.LantalixL10


    /**
     * The upload starts only on subscription, and each new subscription starts another upload that
     * reads the same stream.
     */
    override fun updateFirmware(firmware: InputStream, progressCallback: Function1<Int, Unit>): Single<Boolean> {
        return Single.create { emitter -> sendFirmwarePrint(firmware, progressCallback, emitter) }
    }

    override fun updateBluetoothFirmware(firmware: InputStream, progressCallback: Function1<Int, Unit>): Single<Boolean> {
        return Single.create { emitter -> sendFirmwareBt(firmware, progressCallback, emitter) }
    }

    override val speed: Int
        get() = R.drawable.boli_l10

    override val copies: Int
        get() = 10


    companion object {
        /**
         * The SDK's integer error code is dropped, and a failure yields false rather than an
         * error.
         */
        private fun sendFirmwareBt(firmware: InputStream, progressCallback: Function1<Int, Unit>, emitter: SingleEmitter<Boolean>) {
            HPRTPrinterHelper.sendUpdateToBT(firmware, object : HPRTPrinterHelper.BluetoothUpdateCallback {
                override fun onProgress(progress: Int) {
                    progressCallback.invoke(progress)

                    // Success is reported only at exactly 100. A Single delivers one result, so
                    // any emitter call after the first is ignored.
                    if (progress == 100) {
                        emitter.onSuccess(true)
                    }
                }

                override fun onFailure(error: Int) {
                    emitter.onSuccess(false)
                }
            })
        }

        private fun sendFirmwarePrint(firmware: InputStream, progressCallback: Function1<Int, Unit>, emitter: SingleEmitter<Boolean>) {
            HPRTPrinterHelper.sendUpdateToPrint(firmware, object : HPRTPrinterHelper.PrintUpdateCallback {
                override fun onProgress(progress: Int) {
                    progressCallback.invoke(progress)

                    if (progress == 100) {
                        emitter.onSuccess(true)
                    }
                }

                override fun onFailure() {
                    emitter.onSuccess(false)
                }
            })
        }
    }
}
