package printer

import android.bluetooth.BluetoothDevice
import app.callback.CountCallback
import app.callback.LabelCallback
import app.callback.ModeCallback
import app.callback.PrintJobCallback
import app.callback.PrinterConnectListener
import app.callback.ReplyCallback
import app.callback.ResultCallback
import app.callback.StatusCallback
import app.printer.BluetoothPrinter
import com.blankj.utilcode.util.Utils
import com.evbelor.lib_ft800.operator.wifi.WifiPrinter
import com.evbelor.lib_ft800.utils.ThreadPools
import java.io.InputStream

/**
 * The FT800 link: Bluetooth for reading the printer's Wi-Fi state and sending it the phone's Wi-Fi,
 * then the Wi-Fi link (WifiPrinter) for status, settings, firmware and printing.
 * kotlin.extent.FTHelperExtKt adds the status checks and the Wi-Fi info polling to it.
 */
object FTHelper {

    val btPrinter = BluetoothPrinter()

    @Volatile
    var wifiPrinter: WifiPrinter? = null
        private set

    fun connectBluetooth(device: BluetoothDevice): Boolean = btPrinter.connectClassic(device)

    fun getWiFiInfo(listener: ModeCallback) = btPrinter.requestInfo(listener)

    fun configNetwork(ssid: String, password: String, securityType: Int, listener: ResultCallback): Boolean =
        btPrinter.configWifi(ssid, password, securityType, listener)

    /** Drops the Bluetooth link once the printer is reached over Wi-Fi. */
    fun release() = btPrinter.disconnect()

    /** Opens the Wi-Fi link to the printer at [ip] off the calling thread; listener gets the result. */
    fun connect(ip: String, listener: PrinterConnectListener) {
        val printer = wifiPrinter ?: WifiPrinter(Utils.getApp()).also { wifiPrinter = it }
        ThreadPools.poolExecutor.execute { printer.connect(ip, listener) }
    }

    fun disconnect() {
        wifiPrinter?.disconnect()
    }

    fun prepare() {
        wifiPrinter?.preparePrint()
    }

    /** Status reports arrive every 2 s while the Wi-Fi link is up. */
    fun getStatus(listener: StatusCallback) {
        wifiPrinter?.addListener(listener)
    }

    fun setAutoCloseTime(seconds: Int) {
        wifiPrinter?.setStandbyTime(seconds)
    }

    fun setDensity(density: Int) {
        wifiPrinter?.setDarkness(density)
    }

    fun readSerialNumber(listener: ReplyCallback) {
        wifiPrinter?.queryInfo(listener)
    }

    fun readFirmwareVersion(listener: LabelCallback) {
        wifiPrinter?.queryFirmwareVersion(listener)
    }

    fun readAutoCloseTime(listener: CountCallback) {
        wifiPrinter?.queryStandbyTime(listener)
    }

    fun setPrintJobCallback(callback: PrintJobCallback) {
        wifiPrinter?.setUpgradeListener(callback)
    }

    fun upgradeFirmware(firmware: InputStream) {
        wifiPrinter?.upgradeFirmware(firmware)
    }
}
