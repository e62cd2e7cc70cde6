/*
 * Drives a Bluetooth printer through the static HPRTPrinterHelper port. connect opens the port,
 * the setters and queries write raw commands to it, and disconnect closes it. Most public
 * operations wrap a companion helper in Single.fromCallable, so the port I/O runs only when the
 * Single is subscribed. fetchStateInfo instead runs four queries in order through a Publisher. A
 * ListenDisconnectProxy is registered only after the port opens successfully, and it is
 * unregistered before the port is closed.
 */
package com.lantalix.printersdk.base

import HPRTAndroidSDK.HPRTPrinterHelper
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.ConvertUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.ListenDisconnectProxy
import com.lantalix.printersdk.PrinterManager
import com.lantalix.printersdk.PrinterStatusListener
import com.lantalix.wonderfulprinter.entity.LantalixDeviceColor
import com.lantalix.wonderfulprinter.foundation.utils.ByteUtils
import com.lantalix.wonderfulprinter.foundation.utils.Logger
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper
import io.reactivex.Single
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

abstract class CPCLPrinter : Printer {

    /**
     * The proxy is created on first access and then reused, so the register call in
     * openBluetoothPort and the unregister call in disconnect act on the same object.
     */
    private val _listenDisconnectProxy by lazy { ListenDisconnectProxy(this) }


    val disconnectProxy: ListenDisconnectProxy
        get() = _listenDisconnectProxy

    /**
     * The proxy is unregistered before the port is closed and PrinterStatusListener is cleared. A
     * failure only prints the error and shows a toast, and the Single emits true either way. This
     * work runs when the method is called, not when the Single is subscribed.
     */
    override fun disconnect(): Single<Boolean> {
        disconnectProxy.unregister()
        try {
            HPRTPrinterHelper.PortClose()
            PrinterStatusListener.clearStatus()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastHelper.showToastRes(R.string.disconnect_failed)
        }
        return Single.just(true)
    }

    companion object {

        /**
         * Puts the level as a byte at index 19 of the command and writes it. Success needs
         * WriteData to return a positive value, after which ReadData(3) is called and its result
         * is ignored. Any exception is logged and gives false.
         */
        private fun setDensity2(level: Int): Boolean {
            return try {
                val CMD_Density = byteArrayOf()
                CMD_Density[19] = level.toByte()
                val ret = HPRTPrinterHelper.WriteData(CMD_Density)
                if (ret > 0) {
                    HPRTPrinterHelper.ReadData(3)
                    return true
                }
                false
            } catch (e: Exception) {
                Logger.errorWithThrowable("", e)
                false
            }

        }

        private fun setAutoCloseTime2(time: Int): Boolean {

            val CMD_CLOSETIME = byteArrayOf()
            // Only 60, 120, 180 and 240 fill bytes 19 and 20, and any other value sends the
            // command unchanged. Values above 127 wrap under toByte, so 180 is stored as -76 and
            // the byte carries the value in its unsigned form.
            when (time) {
                60 -> {
                    CMD_CLOSETIME[19] = 60
                    CMD_CLOSETIME[20] = 0
                }
                120 -> {
                    CMD_CLOSETIME[19] = 120.toByte()
                    CMD_CLOSETIME[20] = 0
                }
                180 -> {
                    CMD_CLOSETIME[19] = 180.toByte()
                    CMD_CLOSETIME[20] = 0
                }
                240 -> {
                    CMD_CLOSETIME[19] = 240.toByte()
                    CMD_CLOSETIME[20] = 0
                }
            }

            return try {
                val ret = HPRTPrinterHelper.WriteData(CMD_CLOSETIME)
                // Any result other than -1 counts as success, a looser test than the ret > 0 used
                // in setDensity2. After the reply is read, an empty write is sent before true is
                // returned.
                if (ret != -1) {
                    HPRTPrinterHelper.ReadData(3)
                    HPRTPrinterHelper.WriteData(byteArrayOf())
                    return true
                } else {
                    false
                }
            } catch (e: Exception) {
                Logger.errorWithThrowable("", e)
                return false
            }

        }

        /**
         * Opens the port with the string "Bluetooth,<address>" and passes closePort as the
         * callback. A PortOpen result of 0 means success, and only then is the disconnect proxy
         * registered.
         */
        private fun openBluetoothPort(printer: CPCLPrinter): Boolean {
            val success = HPRTPrinterHelper.PortOpen("Bluetooth,${printer.deviceAddress}", { CPCLPrinter.closePort() }) == 0
            if (success) {
                printer.disconnectProxy.register()
            }
            return success
        }

        /**
         * Closes the port and clears the connection held by PrinterManager. Exceptions are printed
         * and swallowed.
         */
        private fun closePort() {
            try {
                HPRTPrinterHelper.PortClose()
                PrinterManager.clearConnection()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun feedPaper(printer: CPCLPrinter): Boolean {
            // The feed amount is copies times paperWidth, so 2 copies at width 50 sends "! U1 FEED
            // 100". The write result is ignored and true is returned.
            val content = "! U1 FEED ${printer.copies * printer.paperWidth}\r\n"
            HPRTPrinterHelper.WriteData(content.toByteArray())
            return true
        }

        private fun checkConnection(): Boolean {
            return try {
                // Probes the link with an empty write, and either a -1 result or an exception
                // reports the printer as unreachable.
                HPRTPrinterHelper.WriteData(byteArrayOf()) != -1
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * On each subscribe this queries the model, firmware version, battery and auto-close time, in
     * that order and on the calling thread. It emits one PrinterStateInfo and completes, or calls
     * onError at the first reply that is too short. Exceptions are wrapped and passed on as the
     * error's cause.
     */
    private class PrinterInfoSubscriber : Publisher<PrinterStateInfo> {
        override fun subscribe(subscriber: Subscriber<in PrinterStateInfo>) {

            try {
                //获取打印机型号
                val bytes = HPRTPrinterHelper.customCommand(byteArrayOf())
                if (bytes.isEmpty()) {
                    subscriber.onError(Exception(""))
                    return
                }
                // The last byte of the reply is dropped before the model name is decoded.
                val subBytes = ByteUtils.copyRange(bytes, 0, bytes.size - 1)
                val printerName = String(subBytes)

                //获取固件版本号
                val retValue = HPRTPrinterHelper.customCommand(byteArrayOf())
                if (retValue.isEmpty()) {
                    subscriber.onError(Exception(""))
                    return
                }
                val version = ByteUtils.copyRange(retValue, 0, retValue.size - 1)
                // Falls back to "0.0.0" when the trimmed version bytes are null or empty.
                val versionString =
                    if (version == null || version.isEmpty()) {
                        "0.0.0"
                    } else {
                        String(version)
                    }

                //获取电量
                val returnData = HPRTPrinterHelper.customCommand(byteArrayOf())
                if (returnData.size <= 3) {
                    subscriber.onError(Exception(""))
                    return
                }
                // The first four bytes hold the voltage as text and are parsed as a float. Text
                // that cannot be parsed throws, which ends in onError.
                val batteryVoltageBytes = byteArrayOf(returnData[0], returnData[1], returnData[2], returnData[3])
                val readVoltage = java.lang.Float.parseFloat(java.lang.String.valueOf(ConvertUtils.bytes2String(batteryVoltageBytes))).toDouble()
                // Maps 6.9 to 8.2 volts linearly onto 0 to 100 and clamps values outside that
                // range. For example, 7.55 gives 0.65 / 1.3 * 100 = 50, truncated by toInt.
                val batteryIndex = if (readVoltage > 8.2) {
                    100
                } else if (readVoltage < 6.9) {
                    0
                } else {
                    ((readVoltage - 6.9) / 1.299999999999999 * 100).toInt()
                }

                //获取关机时间
                val autoCloseResponse = HPRTPrinterHelper.customCommand(byteArrayOf())
                if (autoCloseResponse != null && autoCloseResponse.isNotEmpty()) {
                    // Only the first byte is used; it is turned into a hex string and read back as
                    // base 16 to give autoCloseTime.
                    val timeStr = ByteUtils.toHexString(autoCloseResponse[0])
                    val time = timeStr.toInt(16)
                    val info = PrinterStateInfo(printerName, versionString, battery = batteryIndex, autoCloseTime = time)
                    subscriber.onNext(info)
                    subscriber.onComplete()

                } else {
                    subscriber.onError(Exception("读取关机时间失败"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                subscriber.onError(Exception("", e))
            }
        }
    }


    @get:DrawableRes
    override val signalIcon: Int
        get() = super.signalIcon

    /**
     * The port opens on subscription, and the Single emits whether PortOpen succeeded.
     */
    override fun connect(): Single<Boolean> = Single.fromCallable { openBluetoothPort(this) }

    /**
     * In this class startScan feeds paper rather than scanning.
     */
    override fun startScan(): Single<Boolean> = Single.fromCallable { feedPaper(this) }

    /**
     * This is the backing field for stateInfo. Nothing in this class fills it, so it stays null
     * unless it is set from outside.
     */
    var printerInfo: PrinterStateInfo? = null
    override var stateInfo: PrinterStateInfo?
        get() = printerInfo
        set(value) {
            printerInfo = value
        }

    override fun checkStatus(): Single<Boolean> {
        return Single.fromCallable { checkConnection() }
    }

    override fun setAutoCloseTime(autoCloseTimeMinutes: Int): Single<Boolean> {
        return Single.fromCallable {
            setAutoCloseTime2(autoCloseTimeMinutes)
        }
    }

    /**
     * The colour arguments are not used, and setRgb always returns false.
     */
    override fun setLedRgb(redValue: Int, greenValue: Int, blueValue: Int): Single<Boolean> {
        return Single.fromCallable {
            setRgb()
        }
    }

    override fun setDensity(density: Int): Single<Boolean> {
        return Single.fromCallable {
            setDensity2(density)
        }
    }

    /**
     * The colour is not used, and setColor always returns false.
     */
    override fun setLedColor(color: LantalixDeviceColor): Single<Boolean> {
        return Single.fromCallable {
            setColor()
        }
    }

    override fun fetchStateInfo(): Single<PrinterStateInfo> {
        // Each subscription reruns all four port queries on the same publisher instance.
        return Single.fromPublisher(PrinterInfoSubscriber())
    }

    private fun setColor(): Boolean {
        return false
    }

    private fun setRgb(): Boolean {
        return false
    }

    /**
     * Starts as Disconnected, and nothing in this class changes it.
     */
    var printerState: PrinterState = PrinterState.Disconnected

}
