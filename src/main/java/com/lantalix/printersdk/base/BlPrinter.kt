/*
 * Wraps the HPRTPrinterHelper static API as an abstract Bluetooth printer, turning each blocking
 * call or callback into an RxJava Single. connect opens the port, applies settings and registers
 * the disconnect proxy, and disconnect unregisters the proxy before closing the port. A cached
 * PrinterStateInfo is rebuilt by fetchStateInfo from two raw byte blocks, using fixed offsets
 * through the parse helpers. The LED and auto-close setters then patch that cached copy, but only
 * once it exists.
 */
package com.lantalix.printersdk.base

import HPRTAndroidSDK.HPRTPrinterHelper
import androidx.annotation.DrawableRes
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.ListenDisconnectProxy
import com.lantalix.printersdk.PrinterStatusListener
import com.lantalix.wonderfulprinter.entity.LantalixDeviceColor
import com.lantalix.wonderfulprinter.foundation.utils.ByteUtils
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper
import io.reactivex.Single
import org.reactivestreams.Subscriber
import java.io.InputStream

abstract class BlPrinter : Printer {
    /**
     * Backing field for stateInfo; it stays null until fetchStateInfo succeeds, so the setters'
     * copy calls do nothing before then.
     */
    private var printerInfo: PrinterStateInfo? = null
    override var stateInfo: PrinterStateInfo?
        get() = printerInfo
        set(value) {
            printerInfo = value
        }
    var state: PrinterState = PrinterState.Disconnected
    override val isSupportLed: Boolean
        get() = true
    @get:DrawableRes
    override val signalIcon: Int
        get() = super.signalIcon

    /**
     * Bridges the main-firmware update callbacks to the publisher behind updateFirmware; whichever
     * of failure or 100% comes first emits the only value and completes.
     */
    private class PrintUpdateCallback(
        private val progressCallback: (Int) -> Unit,
        private val emitter: Subscriber<in Boolean>
    ) : HPRTPrinterHelper.PrintUpdateCallback {
        // Update failed
        override fun onFailure() {
            emitter.onNext(false)
            emitter.onComplete()
        }

        /**
         * Every progress value is forwarded, but only exactly 100 ends the stream, so an update
         * that stops short without onFailure leaves the Single pending.
         */
        override fun onProgress(i: Int) {
            progressCallback.invoke(i)
            if (i == 100) {
                emitter.onNext(true)
                emitter.onComplete()
            }
        }
    }

    override fun updateFirmware(
        firmware: InputStream,
        progressCallback: (Int) -> Unit
    ): Single<Boolean> {
        // fromPublisher expects exactly one item, which the callback emits as false on failure or
        // true at 100%.
        return Single.fromPublisher { emitter ->
            HPRTPrinterHelper.sendUpdateToPrint(
                firmware,
                BlPrinter.PrintUpdateCallback(progressCallback, emitter)
            )
        }
    }


    /**
     * Same contract as PrintUpdateCallback, but for the Bluetooth-module update; the failure code
     * passed to onFailure is ignored.
     */
    private class BtUpdateCallback(
        private val progressCallback: (Int) -> Unit,
        private val emitter: Subscriber<in Boolean>
    ) : HPRTPrinterHelper.BluetoothUpdateCallback {
        // Update failed
        override fun onFailure(i: Int) {
            emitter.onNext(false)
            emitter.onComplete()
        }

        override fun onProgress(i: Int) {
            progressCallback.invoke(i)
            if (i == 100) {
                emitter.onNext(true)
                emitter.onComplete()
            }
        }
    }

    override fun updateBluetoothFirmware(
        firmware: InputStream,
        progressCallback: (Int) -> Unit
    ): Single<Boolean> {
        // Unlike startScan, no scheduler is set here, so the subscriber decides which thread runs
        // the blocking send.
        return Single.fromPublisher { emitter ->
            HPRTPrinterHelper.sendUpdateToBT(
                firmware,
                BtUpdateCallback(progressCallback, emitter)
            )
        }
    }

    override fun startScan(): Single<Boolean> {
        return Single.fromCallable {
            HPRTPrinterHelper.setPrintFeed(this.copies * this.paperWidth)
            true
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    private fun onPortOpened() {

    }

    /**
     * Any pending print is cancelled before the port is opened, and settings are only sent once
     * the port reports success.
     */
    override fun connect(): Single<Boolean> {
        return Single.fromCallable {
            HPRTPrinterHelper.setCancelPrint()
            val result =
                HPRTPrinterHelper.PortOpen("Bluetooth,${deviceAddress}") {
                    onPortOpened()
                }
            // A return value of 0 from PortOpen is the only one treated as success; anything else
            // yields false and skips setup and proxy registration.
            val opened = (0 == result)
            if (opened) {
                // A density of zero or less leaves the device's current speed unchanged.
                if (this.density > 0) {
                    HPRTPrinterHelper.setSpeed(this.density)
                }
                HPRTPrinterHelper.setPrintPageType(0)
                // Registered only on a successful open, so disconnect's unregister may run without
                // a matching register.
                disconnectProxy.register()
            }
            opened
        }
    }

    override fun disconnect(): Single<Boolean> {
        return Single.fromCallable {
            // The proxy is unregistered before the port closes, so closing the port ourselves is
            // not reported as an unexpected disconnect.
            disconnectProxy.unregister()
            // A failure while closing is only logged and shown as a toast; the Single still
            // returns true.
            try {
                HPRTPrinterHelper.PortClose()
                PrinterStatusListener.clearStatus()
            } catch (e: Exception) {
                e.printStackTrace()
                ToastHelper.showToastRes(R.string.disconnect_failed)
            }
            true
        }
    }





    /**
     * Lazy, so the proxy is created on first use by connect, disconnect or finalize.
     */
    private val disconnectProxy by lazy { ListenDisconnectProxy(this) }

    fun finalize() {
        disconnectProxy.unregister()
    }

    override fun checkStatus(): Single<Boolean> {
        return Single.fromCallable {
            // Only a -1 return from WriteData counts as failure; any other value reports the
            // printer as reachable.
            HPRTPrinterHelper.WriteData(byteArrayOf(27, 27, 0x00)) != -1
        }
    }

    override fun setAutoCloseTime(autoCloseTimeMinutes: Int): Single<Boolean> {
        return Single.fromCallable {
            // The device takes seconds, so 5 minutes is sent as 300; the cache keeps minutes to
            // match parseAutoCloseMinutes.
            HPRTPrinterHelper.setPrintOFFTime(autoCloseTimeMinutes * 60)
            stateInfo = stateInfo?.copy(autoCloseTime = autoCloseTimeMinutes)
            true
        }
    }

    override fun setLedRgb(
        redValue: Int,
        greenValue: Int,
        blueValue: Int
    ): Single<Boolean> {
        return Single.fromCallable {
            val result = HPRTPrinterHelper.setPrintLEDDutyratio(redValue, greenValue, blueValue)
            if (result) {
                // The cache is only updated when the device accepts the values, and it is marked
                // Custom whatever the RGB combination.
                stateInfo = stateInfo?.copy(
                    ledColor = LantalixDeviceColor.Custom,
                    ledRedValue = redValue,
                    ledGreenValue = greenValue,
                    ledBlueValue = blueValue
                )
            }
            result
        }
    }

    override fun setDensity(density: Int): Single<Boolean> {
        return Single.fromCallable {
            // The device result is passed straight through, and no cached state is changed.
            HPRTPrinterHelper.setPrintDensity(density)
        }
    }

    override fun setLedColor(color: LantalixDeviceColor): Single<Boolean> {
        return Single.fromCallable {
            // The enum ordinal is what reaches the device, so reordering `LantalixDeviceColor`
            // changes the colour sent.
            val result = HPRTPrinterHelper.setLEDcolor(color.ordinal)
            if (result) {
                stateInfo = stateInfo?.copy(ledColor = color)
            }
            result
        }
    }




    override fun fetchStateInfo(): Single<PrinterStateInfo> {
        return Single.fromPublisher { emitter ->
            try {
                val printInformation = HPRTPrinterHelper.getPrintInformation()
                // Both byte blocks must be non-null and non-empty; otherwise control falls through
                // to the generic error below.
                if (printInformation != null && printInformation.isNotEmpty()) {
                    val printStatus = HPRTPrinterHelper.getPrintStatus()
                    if (printStatus != null && printStatus.isNotEmpty()) {
                        // Offsets into the information block: model 56–87, version 88–90, firmware
                        // 91–93, serial 112–123.
                        val deviceModel = this.readString(printInformation, 56, 32)
                        val deviceVersion = this.parseVersion(printInformation)
                        val deviceSn = this.readString(printInformation, 112, 12)
                        val deviceFirmwareVersion = this.parseFirmwareVersion(printInformation)
                        // Offsets into the status block: status byte 3, auto-close seconds 4–5,
                        // RGB 9–11.
                        val statusByte = this.parseStatusByte(printStatus)
                        val autoCloseMinutes = this.parseAutoCloseMinutes(printStatus)
                        val colors = this.parseColorValues(printStatus)
                        val red = colors[0]
                        val green = colors[1]
                        val blue = colors[2]
                        val color = this.toDeviceColor(red, green, blue)
                        stateInfo = PrinterStateInfo(
                            deviceModel,
                            deviceVersion,
                            deviceSn,
                            deviceFirmwareVersion,
                            statusByte,
                            autoCloseMinutes,
                            color,
                            red,
                            green,
                            blue
                        )
                        emitter.onNext(this.stateInfo)
                        emitter.onComplete()
                        // Returns early so the generic error after the try block is not also
                        // emitted.
                        return@fromPublisher
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the helper calls become onError instead of being thrown out of
                // the publisher.
                emitter.onError(e)
                return@fromPublisher
            }
            emitter.onError(Exception("获取信息失败"))
        }
    }

    fun parseFirmwareVersion(bytes: ByteArray): String {
        return try {
            val parsedBytes = ByteUtils.copyRange(bytes, 91, 3)
            val patch = parsedBytes[2]
            val minor = parsedBytes[1]
            val major = parsedBytes[0]
            // Minor and patch are zero-padded to two digits, so bytes 1, 2, 3 give "1.02.03".
            return major.toString() + "." + (if (minor < 10) "0$minor" else "$minor") + "." + if (patch < 10) "0$patch" else "$patch"
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


    fun toDeviceColor(red: Int, green: Int, blue: Int): LantalixDeviceColor {
        // Only these exact triples map to named colours; for example 100, 50, 0 is Yellow, and
        // 100, 50, 1 falls through to Custom.
        return if (red == 0 && green == 100 && blue == 0) {
            LantalixDeviceColor.Green
        } else if (red == 0 && green == 0 && blue == 100) {
            LantalixDeviceColor.Blue
        } else if (red == 100 && green == 0 && blue == 0) {
            LantalixDeviceColor.Pink
        } else if (red == 100 && green == 50 && blue == 0) {
            LantalixDeviceColor.Yellow
        } else if (red == 0 && green == 100 && blue == 100) {
            LantalixDeviceColor.White
        } else {
            LantalixDeviceColor.Custom
        }
    }

    fun parseColorValues(statusBytes: ByteArray): Array<Int> {
        // Each channel is one signed byte, so a stored 100 reads as 100 but a value above 127
        // comes out negative.
        var  redValue = ByteUtils.copyRange(statusBytes, 9, 1)
        var  greenValue = ByteUtils.copyRange(statusBytes, 10, 1)
        var  blueValue = ByteUtils.copyRange(statusBytes, 11, 1)
        // A missing or empty range gives 0 for that channel instead of failing.
        return arrayOf<Int>(
            (if (redValue != null && redValue.isNotEmpty()) redValue[0] else 0).toInt(),
            (if (greenValue != null && greenValue.isNotEmpty()) greenValue[0] else 0).toInt(),
            (if (blueValue != null && blueValue.isNotEmpty()) blueValue[0] else 0).toInt()
        )
    }

    fun parseVersion(bytes: ByteArray): String {
        return try {
            val patch: Byte
            val minor: Byte
            val major: Byte
            val parsedBytes = ByteUtils.copyRange(bytes, 88, 3)
            patch = parsedBytes[2]
            minor = parsedBytes[1]
            major = parsedBytes[0]

            // Unlike parseFirmwareVersion there is no padding, so bytes 1, 2, 3 give "1.2.3".
            major.toString() + "." + minor.toString() + "." + patch.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun readString(bytes: ByteArray, startIndex: Int, length: Int): String {
        // Any exception, such as a range beyond the array, is logged and an empty string is
        // returned.
        return try {
            val values = ByteUtils.copyRange(bytes, startIndex, length)
            val bytes = ArrayList<Byte>()
            for (v in values) {
                bytes.add(v)
            }
            // Drop 0x00 and 0xFF padding bytes
            var i = bytes.size - 1
            // Every position is checked, so 0x00 and 0xFF bytes inside the text are dropped as
            // well, not only trailing ones.
            while (i >= 0) {
                val v = bytes[i]
                if (v == (-1).toByte() || v == 0.toByte()) {
                    bytes.remove(bytes[i])
                }
                i--
            }
            ByteUtils.bytesToUtf8(bytes.toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun parseAutoCloseMinutes(statusBytes: ByteArray): Int {
        var autoCloseMinutes = 0
        try {
            // Little-endian value in seconds
            val bytes = ByteUtils.copyRange(statusBytes, 4, 2)
            // Bytes 0x2C, 0x01 give 300 seconds, which is 5 minutes; integer division truncates,
            // so 90 seconds gives 1.
            autoCloseMinutes = ((bytes[0].toInt() and 0xFF) + ((bytes[1].toInt() and 0xFF) shl 8)) / 60
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Stays 0 when the range cannot be read, which looks the same as auto-close being off.
        return autoCloseMinutes
    }

    fun parseStatusByte(statusBytes: ByteArray): Int {
        var statusByte: Byte = 0
        try {
            // The byte is signed, so a status above 0x7F is returned as a negative Int; any read
            // failure returns 0.
            statusByte = ByteUtils.copyRange(statusBytes, 3, 1)[0]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return statusByte.toInt()
    }
}
