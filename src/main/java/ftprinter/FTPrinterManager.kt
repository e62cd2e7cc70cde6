package ftprinter

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import app.callback.PrintJobCallback
import com.blankj.utilcode.util.Utils
import com.lantalix.wonderfulprinter.kotlin.extent.checkPrinterStatusForPrintNext
import printer.BitmapConverter
import printer.FTHelper

/** One FT800 print job over FTHelper's Wi-Fi link: prepare, page header, raster data, release. */
class FTPrinterManager {
    companion object {
        fun prepare() = FTHelper.prepare()

        fun setPrintCallback(callback: PrintJobCallback) = FTHelper.setPrintJobCallback(callback)

        fun checkPrinterStatusForPrintNext(fragment: Fragment, nextPrintBlock: () -> Unit, timeOutBlock: (() -> Unit)?) =
            FTHelper.checkPrinterStatusForPrintNext(fragment, nextPrintBlock, timeOutBlock)

        /** True while no data packet is waiting for the printer's answer. */
        fun canPrint(): Boolean = FTHelper.wifiPrinter?.idle ?: true

        /** Sends the page header; [id] is also the task id that the printer reports when the page is done. */
        fun setupPage(id: Int, index: Int, count: Int, width: Int, height: Int, ctl: Int, copy: Int, compress: Boolean): Boolean =
            FTHelper.wifiPrinter?.printPage(id, index, count, width, height, ctl.toByte(), copy, compress, id) ?: false

        /** Sends the page as 1-bit raster rows for task [taskId]. */
        fun printBitmap(bitmap: Bitmap, taskId: Int, mode: Int, compress: Boolean, reverse: Boolean): Boolean {
            val printer = FTHelper.wifiPrinter ?: return false
            val data = BitmapConverter(Utils.getApp()).toRasterBytes(bitmap) ?: return false
            return printer.sendPrintData(taskId, data, bitmap.height, compress)
        }

        fun release() {
            FTHelper.wifiPrinter?.reset()
        }
    }
}
