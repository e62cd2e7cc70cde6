/*
 * L2 Pro profile for the Bluetooth printer base class. Its state flags are private, so the only
 * values that vary between instances come from the constructor: name, address and signal strength.
 * Connection state comes from comparing identity with PrinterManager's current printer.
 */
package com.lantalix.printersdk

import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.base.BlPrinter

class L2ProPrinter(
    val printerName: String,
    val macAddress: String,
    private var rssi: Int,
) : BlPrinter() {

    /**
     * As a result, isReady is always true, isPrinting is always false and density is always 30.
     */
    private var ready = true
    private var printing = false
    private var darkness = 30


    /**
     * Only this exact instance counts as connected when PrinterManager returns it.
     */
    override val isConnected: Boolean
        get() = PrinterManager.getCurrentPrinter() === this


    override val isReady: Boolean
        get() = ready


    override val signalStrength: Int
        get() = rssi

    override val name: String
        get() = printerName

    override val firmwareVersion: String = "L2 Pro"

    override val density: Int
        get() = darkness

    /**
     * Returns a drawable resource id, the same one the L1 and L2 profiles use.
     */
    override val headTemperature: Int
        get() = R.drawable.bt_printer_default

    override val battery: Int
        get() = 640

    override val paperWidth: Int
        get() = 12


    override val deviceAddress: String
        get() = macAddress

    override val isPrinting: Boolean
        get() = printing

    override val model: PrinterModel
        get() = PrinterModel.LantalixL2Pro


    override val speed: Int
        get() = R.drawable.boli_l2

    override val copies: Int
        get() = 6
}
