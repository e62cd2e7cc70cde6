/*
 * Fixed L1 profile for the Bluetooth printer base class. Connection is decided by identity against
 * PrinterManager's current printer, and density reports the writable darkness field.
 */
package com.lantalix.printersdk

import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.base.BlPrinter

/**
 * L1 profile with fixed values. Only the printing flag and darkness can change from outside.
 */
class L1Printer2(
    val printerName: String,
    val macAddress: String,
    private var rssi: Int,
) : BlPrinter() {

    /**
     * This flag is private and is never reassigned here, so isReady always reports true.
     */
    private var ready = true
    var printing = false
    /**
     * Starts at 0 and is returned as density, so whatever a caller writes here is reported
     * directly.
     */
    var darkness = 0


    /**
     * True only when PrinterManager's current printer is this same object, not merely one with the
     * same address.
     */
    override val isConnected: Boolean
        get() = PrinterManager.getCurrentPrinter() === this


    override val isReady: Boolean
        get() = ready


    override val signalStrength: Int
        get() = rssi

    override val name: String
        get() = printerName

    override val firmwareVersion: String = "L1"

    override val density: Int
        get() = darkness

    override val headTemperature: Int
        get() = R.drawable.bt_printer_default

    override val battery: Int
        get() = 384

    override val paperWidth: Int
        get() = 8


    override val deviceAddress: String
        get() = macAddress

    override val isPrinting: Boolean
        get() = printing

    override val model: PrinterModel
        get() = PrinterModel.LantalixL1


    override val speed: Int
        get() = R.drawable.boli_l1

    override val copies: Int
        get() = 10
}
