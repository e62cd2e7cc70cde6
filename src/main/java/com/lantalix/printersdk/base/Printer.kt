/*
 * Declares what each printer exposes: read-only status values, a mutable cached stateInfo, and
 * operations returning RxJava Singles. Commands yield a Boolean, and the state query yields a
 * PrinterStateInfo. signalIcon and isL3 are derived from signalStrength and model, and
 * isSupportLed defaults to false, so implementers need not supply them.
 */
package com.lantalix.printersdk.base

import androidx.annotation.DrawableRes
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterModel
import com.lantalix.wonderfulprinter.entity.LantalixDeviceColor
import io.reactivex.Single
import java.io.InputStream
import kotlin.math.abs

interface Printer {

    val name: String

    val model: PrinterModel

    val deviceAddress: String

    val signalStrength: Int

    val battery: Int

    val density: Int

    val headTemperature: Int

    val paperWidth: Int

    val firmwareVersion: String

    val isConnected: Boolean

    val isPrinting: Boolean

    val isReady: Boolean

    val copies: Int

    val speed: Int

    /**
     * The only mutable property here; BasePrinter reads it and replaces it through copy().
     */
    var stateInfo: PrinterStateInfo?

    /** Whether the printer has a settable LED; only the HPRT L line has. */
    val isSupportLed: Boolean
        get() = false

    fun startScan(): Single<Boolean>

    fun connect(): Single<Boolean>

    fun checkStatus(): Single<Boolean>

    fun disconnect(): Single<Boolean>

    fun setAutoCloseTime(autoCloseTimeMinutes: Int): Single<Boolean>

    fun setDensity(density: Int): Single<Boolean>

    fun updateFirmware(firmware: InputStream, progressCallback: (Int) -> Unit): Single<Boolean>

    fun updateBluetoothFirmware(firmware: InputStream, progressCallback: (Int) -> Unit): Single<Boolean>

    fun setLedRgb(redValue: Int, greenValue: Int, blueValue: Int): Single<Boolean>

    fun setLedColor(color: LantalixDeviceColor): Single<Boolean>

    fun fetchStateInfo(): Single<PrinterStateInfo>

    // A larger absolute signal value means a weaker signal and fewer bars.
    @get:DrawableRes
    val signalIcon: Int
        get() {
            // Taking abs lets negative readings map too: -45 gives three bars, -60 gives two and
            // -80 gives one. The values 50 and 70 are the inclusive upper bounds of the three-bar
            // and two-bar bands.
            val signal = abs(signalStrength)
            return when {
                signal in 0..50 -> R.drawable.ic_signal_three
                signal in 51..70 -> R.drawable.ic_signal_two
                else -> R.drawable.ic_signal_one
            }
        }

    /** True when this printer's model belongs to the L3 series. */
    val isL3: Boolean
        get() = model.serial === com.lantalix.printersdk.PrinterSerials.L3Serials
}
