/*
 * L8 profile for the Bluetooth printer base class. The state fields act as plain storage that the
 * overridden getters read back. The other values are constants or drawable resource ids.
 */
package com.lantalix.printersdk

import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.base.BlPrinter

/**
 * L8 profile. The ready and printing flags and darkness are all writable from outside.
 */
class L8Printer2(
    val printerName: String,
    val macAddress: String,
    private var rssi: Int,
) : BlPrinter() {

    var ready = false
    var printing = false
    /**
     * Starts at 0 and is returned directly as density.
     */
    var darkness = 0


    /**
     * Only the instance that PrinterManager currently holds reports as connected.
     */
    override val isConnected: Boolean
        get() = PrinterManager.getCurrentPrinter() === this


    override val isReady: Boolean
        get() = ready


    override val signalStrength: Int
        get() = rssi

    override val name: String
        get() = printerName

    override val firmwareVersion: String = "L8"

    override val density: Int
        get() = darkness

    /**
     * Returns a drawable resource id rather than a temperature reading.
     */
    override val headTemperature: Int
        get() = R.drawable.icon_device_l8

    override val battery: Int
        get() = 384

    override val paperWidth: Int
        get() = 8


    override val deviceAddress: String
        get() = macAddress

    override val isPrinting: Boolean
        get() = printing

    override val model: PrinterModel
        get() = PrinterModel.LantalixL8


    override val speed: Int
        get() = R.drawable.boli_l8

    override val copies: Int
        get() = 10
}
