/*
 * Turns the printer SDK's callback-based status query into RxJava Singles that return either the
 * battery level or the printer state. Each getter creates a Single whose subscription work runs on
 * the io scheduler. That work builds a listener bound to the emitter, passes it to
 * PrinterManager2.sharedInstance.queryPrinterStatus, then calls cancelJob. Results are observed on
 * the Android main thread. getStatusMessage separately maps a numeric status code to a localized
 * message.
 */
package com.lantalix.wonderfulprinter.foundation.utils

import com.blankj.utilcode.util.StringUtils
import com.evbelor.lib.mt800.PrinterStatus
import com.lantalix.beautifulprinter.R
import listener.StatusListener
import io.reactivex.Single
import io.reactivex.SingleEmitter
import printer.PrinterManager2

/**
 * Reacts only to onBattery and ignores every other status callback. If no battery reading arrives,
 * the Single never emits, because this code sets no timeout.
 */
private class BatteryCallback(private val emitter: SingleEmitter<Int>) : StatusListener {
    override fun onBattery(battery: Int) {
        PrinterManager2.sharedInstance.connect()
        // Only the first value completes the Single; RxJava ignores later onSuccess calls on the
        // same emitter.
        emitter.onSuccess(battery)
    }

    override fun onDensity(p0: Int) {}
    override fun onMode(p0: Int) {}
    override fun onPrinterStatus(p0: PrinterStatus) {}
    override fun onStandbyTime(p0: Int) {}
    override fun onState(p0: Int) {}
    override fun onTemperature(p0: Int) {}
}

/**
 * Mirror of BatteryCallback that completes the Single only from onState.
 */
private class StateCallback(private val emitter: SingleEmitter<Int>) : StatusListener {
    override fun onBattery(p0: Int) {}
    override fun onDensity(p0: Int) {}
    override fun onMode(p0: Int) {}
    override fun onPrinterStatus(p0: PrinterStatus) {}
    override fun onStandbyTime(p0: Int) {}
    override fun onState(state: Int) {
        PrinterManager2.sharedInstance.connect()
        emitter.onSuccess(state)
    }
    override fun onTemperature(p0: Int) {}
}

fun getBatteryLevel(): Single<Int> {
    return Single.create<Int> { emitter: SingleEmitter<Int> ->
        requestBattery(emitter)
    }
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

}

private fun requestBattery(emitter: SingleEmitter<Int>) {
    val callback = BatteryCallback(emitter)

    // Registers the callback through queryPrinterStatus and then calls cancelJob on the same
    // shared manager, in that order.
    with(PrinterManager2.sharedInstance) {
        queryPrinterStatus(callback)
        cancelJob()
    }
}

fun getPrinterState(): Single<Int> {
    return Single.create<Int> { emitter: SingleEmitter<Int> ->
        requestState(emitter)
    }
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

}

private fun requestState(emitter: SingleEmitter<Int>) {
    val callback = StateCallback(emitter)

    with(PrinterManager2.sharedInstance) {
        queryPrinterStatus(callback)
        cancelJob()
    }
}

/**
 * Codes 1 to 8 each map to their own message, with 8 being the normal state. Any other value, such
 * as 0 or -1, falls back to the generic error message. For example, getStatusMessage(6) returns
 * the paper-missing string.
 */
fun getStatusMessage(status: Int): String {
    return when (status) {
        1 -> StringUtils.getString(R.string.printer_status_high_temp)
        2 -> StringUtils.getString(R.string.printer_status_low_power)
        3 -> StringUtils.getString(R.string.printer_status_uncap)
        4 -> StringUtils.getString(R.string.printer_status_carbon_miss)
        5 -> StringUtils.getString(R.string.printer_status_no_official_carbon)
        6 -> StringUtils.getString(R.string.printer_status_paper_miss)
        7 -> StringUtils.getString(R.string.printer_status_paper_error)
        8 -> StringUtils.getString(R.string.printer_status_normal)
        else -> StringUtils.getString(R.string.printer_status_error)
    }
}
