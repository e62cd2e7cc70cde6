package printing

import android.app.Activity
import android.content.Intent
import com.lantalix.printersdk.base.Printer
import com.lantalix.wonderfulprinter.Service.PrinterListenService

/**
 * Starts the printer status watch (PrinterListenService) for [printer] once it is connected;
 * [fromUser] tells whether a person asked for it (device page) or the connection did.
 */
class PrinterServiceStarter(activity: Activity?, val printer: Printer, val fromUser: Boolean) {
    init {
        activity?.startService(Intent(activity, PrinterListenService::class.java))
    }
}
