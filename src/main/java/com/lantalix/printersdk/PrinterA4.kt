/*
 * Represents the A4 model as an MtPrinter built from a scanned device name, Bluetooth address and
 * signal strength. Each override simply reads a private field, a constructor argument or
 * PrinterManager, so nothing here talks to the device.
 */
package com.lantalix.printersdk

import androidx.annotation.DrawableRes
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.base.MtPrinter

class PrinterA4(
    override val name: String,
    private val bluetoothMac: String,
    private var rssi: Int,
) :
    MtPrinter() {

    private val modelName = "A4"

    @DrawableRes
    private val iconRes = R.drawable.ic_device_a

    @DrawableRes
    private val imageRes = R.drawable.boli_a4
    /**
     * The model is fixed to A4 whatever name the scan reported.
     */
    override val model: PrinterModel
        get() = PrinterModel.A4
    override val isPrinting: Boolean
        get() = busy
    override val battery: Int
        get() = printWidth
    override val signalStrength: Int
        get() = rssi
    override val isReady: Boolean
        get() = enabled
    /**
     * Compared by reference, so a second PrinterA4 built for the same address by a later scan
     * reads as not connected.
     */
    override val isConnected: Boolean
        get() = PrinterManager.getCurrentPrinter() === this
    override val firmwareVersion: String
        get() = modelName
    override val paperWidth: Int
        get() = paperMargin

    override val headTemperature: Int
        get() = iconRes
    override val speed: Int
        get() = imageRes
    override val copies: Int
        get() = statusCode

    override val density: Int
        get() = printHeight

    override val deviceAddress: String
        get() = bluetoothMac

    /**
     * These are initialised after the MtPrinter constructor runs, so any override read from that
     * constructor would see 0 or false.
     */
    private val paperMargin = 12
    private val printWidth = 2336
    private val printHeight = 3304
    private var statusCode = 0
    private var busy = false
    private var enabled = false
}
