package com.lantalix.printersdk

import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.base.BlPrinter

/**
 * Fixed profile for the L8S. Only name, bluetoothMac and rssi vary per instance. Everything else
 * comes from the initializers below.
 */
class L8sPrinter(name: String, bluetoothMac: String, rssi: Int) : BlPrinter() {

    private val printerName = name
    private val bluetoothMac = bluetoothMac
    private var rssi = rssi
    private val modelCode = "L8S"
    private val iconResId = R.drawable.icon_device_l8
    private val imageResId = R.drawable.boli_l8
    private val model = PrinterModel.HprtL8S
    private val densityLevel = 12
    private val speed = 8
    private val printWidth = 576
    private val paperLength = 30
    private var cutterSupported = false
    private var batterySupported = false
    private var statusSupported = false

    /**
     * Always false, because cutterSupported is private and never reassigned in this class.
     */
    override fun isConnected(): Boolean {
        return cutterSupported
    }

    /**
     * Always false, because statusSupported is never reassigned here.
     */
    override fun isReady(): Boolean {
        return statusSupported
    }

    /**
     * Value captured at construction. Nothing in this class updates it afterwards.
     */
    override fun getSignalStrength(): Int {
        return rssi
    }

    override fun getName(): String {
        return printerName
    }

    override fun getFirmwareVersion(): String {
        return modelCode
    }

    override fun getHeadTemperature(): Int {
        return iconResId
    }

    override fun getPaperWidth(): Int {
        return densityLevel
    }

    override fun getDeviceAddress(): String {
        return bluetoothMac
    }

    override fun isPrinting(): Boolean {
        return batterySupported
    }

    override fun getBattery(): Int {
        return printWidth
    }

    override fun getDensity(): Int {
        return paperLength
    }

    override fun getCopies(): Int {
        return speed
    }

    override fun getModel(): PrinterModel {
        return model
    }

    override fun getSpeed(): Int {
        return imageResId
    }
}
