package app.printer.protocol

import app.callback.CountCallback
import app.callback.LabelCallback
import app.callback.PrintJobCallback
import app.callback.PrinterConnectListener
import app.callback.ReplyCallback
import app.callback.StatusCallback
import java.io.InputStream

/** What an FT800 link (Wi-Fi: WifiPrinter) offers to the print layer. */
interface PrinterLink {
    fun connect(ipaddr: String, listener: PrinterConnectListener): Boolean
    fun disconnect()
    fun preparePrint()
    fun sendPrintData(taskId: Int, data: ByteArray, height: Int, compress: Boolean): Boolean
    fun printPage(id: Int, index: Int, count: Int, width: Int, height: Int, ctl: Byte, copy: Int, compress: Boolean, taskId: Int): Boolean
    fun queryStandbyTime(listener: CountCallback)
    fun setStandbyTime(time: Int)
    fun queryInfo(listener: ReplyCallback)
    fun queryFirmwareVersion(listener: LabelCallback)
    fun setDarkness(darkness: Int)
    fun ping()
    fun reset()
    fun upgradeFirmware(inputStream: InputStream)
    fun addListener(listener: StatusCallback)
    fun setUpgradeListener(listener: PrintJobCallback)
}
