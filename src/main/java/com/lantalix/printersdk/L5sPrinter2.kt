/*
 * L5s profile for the Bluetooth printer base class. Most values are constants, and density comes
 * from a read-only darkness property. Connection state comes from comparing identity with
 * PrinterManager's current printer.
 */
package com.lantalix.printersdk

import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.base.BlPrinter

/**
 * L5s profile. The ready and printing flags are writable from outside, but density is fixed.
 */
class L5sPrinter2(
    val printerName: String,
    val macAddress: String,
    private var rssi: Int,
) : BlPrinter() {


    /**
     * Both flags start false, and no code here changes them.
     */
    var ready = false
    var printing = false


    override val isConnected: Boolean
        get() = PrinterManager.getCurrentPrinter() === this


    override val isReady: Boolean
        get() = ready


    override val signalStrength: Int
        get() = rssi

    override val name: String
        get() = printerName

    override val firmwareVersion: String = "L5s"

    /**
     * Reads the darkness property declared below, so density is always 10.
     */
    override val density: Int
        get() = darkness

    override val headTemperature: Int
        get() = R.drawable.icon_device_l5s

    override val battery: Int
        get() = 640

    override val paperWidth: Int
        get() = 12


    override val deviceAddress: String
        get() = macAddress

    override val isPrinting: Boolean
        get() = printing

    /**
     * A getter with no backing field, so it cannot be assigned and always returns 10.
     */
    val darkness: Int
        get() = 10

    override val model: PrinterModel
        get() = PrinterModel.LantalixL5S


    override val speed: Int
        get() = R.drawable.boli_l5

    /**
     * Reports 8, which differs from the 10 used by the L5 profile.
     */
    override val copies: Int
        get() = 8
}
