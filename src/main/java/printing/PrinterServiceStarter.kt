package printing

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.StringUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.base.Printer
import com.lantalix.wonderfulprinter.Service.PrinterListenService
import com.lantalix.wonderfulprinter.ui.device.DeviceInfoViewModel
import com.lantalix.wonderfulprinter.ui.device.NormalHintDialog

/**
 * Starts the printer status watch (PrinterListenService) for [printer] once it is connected;
 * [fromUser] tells whether a person asked for it (the device page's firmware row) or the
 * connection did. When a person asked, it also checks the server for newer firmware, as the row
 * does for the other product lines: a newer one is offered, downloaded and flashed, and "no new
 * firmware" is told otherwise.
 */
class PrinterServiceStarter(activity: Activity?, val printer: Printer, val fromUser: Boolean) {
    init {
        activity?.startService(Intent(activity, PrinterListenService::class.java))
        val info = printer.stateInfo
        if (fromUser && activity is FragmentActivity && info != null) {
            val viewModel = ViewModelProvider(activity).get(DeviceInfoViewModel::class.java)
            viewModel.checkDevice(info.serialNumber, printer.model.modelCode, info.firmwareVersion) {
                NormalHintDialog().show("", it.description, StringUtils.getString(R.string.update_now), StringUtils.getString(R.string.later),
                    { _, _ -> viewModel.downloadFireware(it) },
                    { dialogInterface, _ -> dialogInterface.dismiss() },
                    activity.supportFragmentManager
                )
            }
        }
    }
}
