/*
 * Holds a snapshot of printer identity and settings. Only serialNumber is required, and the other
 * fields default to placeholder values or zero.
 */
package com.lantalix.printersdk.base

import com.lantalix.wonderfulprinter.entity.LantalixDeviceColor

data class PrinterStateInfo(
    val serialNumber: String,
    val firmwareVersion: String = "0.0.0",
    val bluetoothFirmwareVersion: String = "0.0.0",
    val board: String = "0.00.00",
    var battery: Int = 0,
    var autoCloseTime: Int = 0,
    val ledColor: LantalixDeviceColor = LantalixDeviceColor.White,
    val ledRedValue: Int = 0,
    val ledGreenValue: Int = 0,
    val ledBlueValue: Int = 0,
)
