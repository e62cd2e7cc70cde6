/*
 * Shows details of the current printer and opens its settings sub-screens. onInit hides rows by
 * printer class, wires click handlers and then calls loadPrinterInfo, which branches on product
 * line. For the L line, stateInfo is fetched with Rx and the printer is pushed into mLiveData,
 * which observe turns into updateUi. For the A line, PrinterManager2 is queried on IO and its
 * callbacks fill battery, close time, firmware and ribbon rows. For the FT line, rows are filled
 * from cached stateInfo. The bus channels "on_close_time_set", "update_printer_color" and
 * "auth_mileage_success" refresh single rows when other screens change printer state.
 */
package com.lantalix.wonderfulprinter.ui.device

import android.Manifest
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import listener.StatusListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.evbelor.lib.mt800.PrinterStatus
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.L9sPrinter
import com.lantalix.printersdk.PrinterManager
import com.lantalix.printersdk.PrinterProductLine
import com.lantalix.printersdk.base.CPCLPrinter
import com.lantalix.printersdk.base.Printer
import com.lantalix.wonderfulprinter.databinding.FragmentDeviceInfoBinding
import com.lantalix.wonderfulprinter.entity.LantalixDeviceColor
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.foundation.utils.trackEvent
import com.lantalix.wonderfulprinter.kotlin.extent.launch
import com.lantalix.wonderfulprinter.kotlin.extent.logError
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.kotlin.extent.setRelativeClickListener
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.lantalix.wonderfulprinter.ui.device.a4check.A4CheckPrinterRibbonActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import printer.PrinterManager2
import printing.PrinterServiceStarter

class DeviceInfoFragment : BaseFragment<DeviceInfoViewModel, FragmentDeviceInfoBinding>() {
    /**
     * Last LED color read in the update_printer_color handler, used only there to choose the
     * device image fill.
     */
    private var mPrinterColorModel: LantalixDeviceColor? = null
    /**
     * Auto power-off minutes shown in the close-time row, starting at 0. It is written by
     * updateUi, the FT loader, the A-line standby callback and the on_close_time_set event, and
     * read when opening SetCloseTimeFragment.
     */
    private var mPrinterDeviceCloseTime = 0
    /**
     * Set only after a successful L-line stateInfo fetch. A non-null value also gates opening the
     * color screen, so other product lines never reach it.
     */
    private val mLiveData = MutableLiveData<Printer>()

    /**
     * Runs block only when CAMERA is granted. A denial shows a toast, and errors are ignored.
     */
    private fun checkCameraPermission(block: () -> Unit) {
        RxPermissions(requireActivity())
            .request(Manifest.permission.CAMERA)
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: Boolean) {
                    if (t) {
                        block.invoke()
                    } else {
                        ToastUtils.showShort(R.string.picture_camera)
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Shows the spinner first, and each branch hides it on its own schedule: L on fetch result or
     * error, A after a fixed delay, FT at once. Other product lines fall into the empty branch.
     */
    private fun loadPrinterInfo() {
        dataBinding.progressBarLoading.visibility = View.VISIBLE
        val printer = PrinterManager.getCurrentPrinter()
        printer ?: return
        dataBinding.imageViewProductPicture.setImageResource(printer.speed)
        when (printer.model.serial.productLine) {
            PrinterProductLine.L -> {
                autoDispose(printer.fetchStateInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The fetched state is stored on the shared printer before publishing, so
                        // updateUi and the color screen both read it from stateInfo.
                        printer.stateInfo = it
                        mLiveData.setValue(printer)
                        dataBinding.progressBarLoading.visibility = View.GONE
                    }) {
                        dataBinding.progressBarLoading.visibility = View.GONE
                        it.logError()
                        ToastUtils.showShort(R.string.fail_to_communication_with_printer)
                    })
            }
            PrinterProductLine.A -> {
                // The ribbon row click is wired only for the A line, and camera permission is
                // requested before the check activity starts.
                dataBinding.itemRibbon.setRelativeClickListener { checkCameraPermission { A4CheckPrinterRibbonActivity.start(requireContext()) } }
                loadPrinterInfoForA(printer)
            }
            PrinterProductLine.FT -> loadPrinterInfoForFT(printer)
            else -> {}
        }
    }

    /**
     * Rows that do not apply to this line are hidden. Version is first shown from cached
     * stateInfo, with "-.-.-" when missing, and is then overwritten by the live firmware query.
     */
    private fun loadPrinterInfoForA(printer: Printer) {
        dataBinding.itemDeviceColor.visibility = View.GONE
        dataBinding.itemPrintCheckSelf.visibility = View.GONE
        dataBinding.itemPrinterBt.visibility = View.GONE
        dataBinding.imageViewDevice.visibility = View.GONE
        dataBinding.itemDeviceName.rightText = printer.name
        dataBinding.textViewVersion.text = printer.stateInfo?.firmwareVersion ?: "-.-.-"
        dataBinding.itemMac.rightText = printer.deviceAddress
        // The MAC row is shown only when the address text is non-empty, which can re-show a row
        // that onInit hid for CPCL printers.
        dataBinding.itemMac.visibility =
            if (!TextUtils.isEmpty(dataBinding.itemMac.rightText)) View.VISIBLE else View.GONE
        dataBinding.itemRibbon.visibility = View.VISIBLE //A4色带信息

        launch({
            // PrinterManager2 queries run on the IO dispatcher. Each callback wraps its view
            // writes in the project's launch helper.
            withContext(Dispatchers.IO) {
                PrinterManager2.sharedInstance.queryPrinterStatus(object : StatusListener {
                    override fun onState(state: Int) {
                    }

                    override fun onBattery(battery: Int) {
                        launch({
                            val current = PrinterManager.getCurrentPrinter()
                            // Battery is written back to the shared stateInfo so later readers see
                            // the live value; 80 is shown as "80%".
                            current?.stateInfo?.battery = battery
                            dataBinding.itemBattery.rightText = "$battery" + "%"
                        })
                    }

                    override fun onStandbyTime(standbyTime: Int) {
                        launch({
                            // Also updates the field so SetCloseTimeFragment opens with the value
                            // just reported by the printer.
                            mPrinterDeviceCloseTime = standbyTime
                            val current = PrinterManager.getCurrentPrinter()
                            current?.stateInfo?.autoCloseTime = standbyTime
                            dataBinding.itemCloseTime.rightText = "$standbyTime" + StringUtils.getString(R.string.minute)

                        })
                    }

                    override fun onTemperature(temperature: Int) {
                    }

                    override fun onDensity(density: Int) {
                    }

                    override fun onPrinterStatus(status: PrinterStatus) {
                    }

                    override fun onMode(mode: Int) {
                    }
                })

                PrinterManager2.sharedInstance.queryFirmware { firmware ->
                    launch({
                        dataBinding.textViewVersion.text = firmware
                    })
                }

                // Ribbon remaining is requested in the same IO block after the status and firmware
                // requests, and before cancelJob is called.
                loadA4CarbonSurplus()
                PrinterManager2.sharedInstance.cancelJob()
            }
        })
        // The spinner is hidden after 250 ms whether or not the query callbacks have arrived.
        dataBinding.progressBarLoading.postDelayed({
            dataBinding.progressBarLoading.visibility = View.GONE
        }, 250)
    }

    /**
     * The FT line issues no live query, so every value comes from cached stateInfo, and the
     * battery row is hidden as well.
     */
    private fun loadPrinterInfoForFT(printer: Printer) {
        dataBinding.itemDeviceColor.visibility = View.GONE
        dataBinding.itemPrintCheckSelf.visibility = View.GONE
        dataBinding.itemPrinterBt.visibility = View.GONE
        dataBinding.imageViewDevice.visibility = View.GONE
        dataBinding.itemBattery.visibility = View.GONE
        dataBinding.itemDeviceName.rightText = printer.name
        dataBinding.itemMac.rightText = printer.deviceAddress
        dataBinding.textViewVersion.text = printer.stateInfo?.firmwareVersion ?: "-.-.-"
        // When autoCloseTime is null, the row shows only the minute suffix while the field falls
        // back to 0.
        dataBinding.itemCloseTime.rightText = "${printer.stateInfo?.autoCloseTime ?: ""}" + getString(R.string.minute)
        mPrinterDeviceCloseTime = printer.stateInfo?.autoCloseTime ?: 0
        dataBinding.progressBarLoading.visibility = View.GONE
    }

    override fun viewModelClass(): Class<DeviceInfoViewModel> = DeviceInfoViewModel::class.java

    override fun observe() {
        // The event's Int payload is ignored, and ribbon remaining is simply queried again.
        LiveEventBus.get("auth_mileage_success", Int::class.java)
            .observe(viewLifecycleOwner, {
                loadA4CarbonSurplus()
            })

        // Posted minutes become both the shown value and the value passed to SetCloseTimeFragment
        // next time; 30 displays as "30" followed by the minute string.
        LiveEventBus.get("on_close_time_set", Int::class.java)
            .observe(this) {
                mPrinterDeviceCloseTime = it
                dataBinding.itemCloseTime.rightText = "$it" + getString(R.string.minute)
                trackEvent(requireContext(), "Dev_连接管理_关机时间", 0.0, mapOf("label" to "${it}时间"))
            }


        // The color is re-read from stateInfo. Custom uses the lazy gradient drawable. Other
        // values clear the drawable and set a solid background, and null or unmatched values use
        // main_color.
        LiveEventBus.get("update_printer_color", Boolean::class.java)
            .observe(viewLifecycleOwner) {
                PrinterManager.getCurrentPrinter()?.stateInfo?.let {
                    mPrinterColorModel = it.ledColor
                    val color = when (mPrinterColorModel) {
                        LantalixDeviceColor.Green -> ColorUtils.getColor(R.color.main_color)
                        LantalixDeviceColor.Blue -> -0xff4f14
                        LantalixDeviceColor.Red -> -0x1bac6
                        LantalixDeviceColor.Yellow -> -0xb37c0
                        LantalixDeviceColor.Pink -> -0xf6770
                        LantalixDeviceColor.White -> -0x460f04
                        else -> ColorUtils.getColor(R.color.main_color)
                    }
                    if (mPrinterColorModel == LantalixDeviceColor.Custom) {
                        dataBinding.imageViewDevice.setImageDrawable(mCustomColorDrawable)
                    } else {
                        dataBinding.imageViewDevice.setImageDrawable(null)
                        dataBinding.imageViewDevice.setBackgroundColor(color)
                    }
                }
            }

        // updateUi runs each time the L-line fetch publishes a printer.
        mLiveData.observe(this@DeviceInfoFragment) {
            updateUi(it)
        }
    }

    /**
     * Fills rows from stateInfo with placeholders when missing: battery 0%, close time 0, and
     * "-.-.-" for both versions. applyLedColor then takes three callbacks: one sets a drawable,
     * one sets an int background color, and one hides the color row and device image.
     */
    private fun updateUi(printer: Printer) {
        dataBinding.itemBattery.rightText = "${printer.stateInfo?.battery ?: 0}" + "%"
        dataBinding.itemDeviceName.rightText = printer.name
        dataBinding.itemPrinterBt.rightText = printer.stateInfo?.bluetoothFirmwareVersion ?: "-.-.-"
        mPrinterDeviceCloseTime = printer.stateInfo?.autoCloseTime ?: 0
        dataBinding.itemCloseTime.rightText = "$mPrinterDeviceCloseTime" + getString(R.string.minute)
        dataBinding.textViewVersion.text = printer.stateInfo?.firmwareVersion ?: "-.-.-"
        dataBinding.itemMac.rightText = printer.deviceAddress

        PrinterManager.applyLedColor({
            dataBinding.imageViewDevice.setImageDrawable(it)
            dataBinding.itemDeviceColor.visibility = View.VISIBLE
            dataBinding.imageViewDevice.visibility = View.VISIBLE
        }, {
            dataBinding.imageViewDevice.setImageDrawable(null)
            dataBinding.imageViewDevice.setBackgroundColor(it)
            dataBinding.itemDeviceColor.visibility = View.VISIBLE
            dataBinding.imageViewDevice.visibility = View.VISIBLE
        }, {
            dataBinding.itemDeviceColor.visibility = View.GONE
            dataBinding.imageViewDevice.visibility = View.GONE
        })
    }

    /**
     * Built on first use by the Custom branch as a linear gradient (type 0) with four stops
     * running from bottom-left to top-right.
     */
    private val mCustomColorDrawable by lazy {
        GradientDrawable().apply {
            colors = intArrayOf(
                0xFFFF9385.toInt(),
                0xFFFFA1EB.toInt(),
                0xFF53C0FD.toInt(),
                0xFFB4EC51.toInt()
            )
            gradientType = 0
            setGradientCenter(0.5f, 0.5f)
            orientation = GradientDrawable.Orientation.BL_TR
        }
    }


    /**
     * Asks PrinterManager2 to connect when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        PrinterManager2.sharedInstance.connect()
    }

    override fun layoutResourseId(): Int = R.layout.fragment_device_info


    override fun onInit() {

        // The disconnect result is not observed, and the screen is left immediately.
        dataBinding.textViewDisconnect.setClickListener {
            PrinterManager.disconnectCurrentPrinter().subscribe()
            activity?.onBackPressed()
        }

        // These class checks run before loadPrinterInfo, so later per-line code can still change
        // the visibility of these rows.
        if (PrinterManager.getCurrentPrinter() is CPCLPrinter) {
            dataBinding.itemPrinterBt.visibility = View.GONE
            dataBinding.itemMac.visibility = View.GONE
        }
        if (PrinterManager.getCurrentPrinter() is L9sPrinter) {
            dataBinding.itemBattery.visibility = View.GONE
        }

        dataBinding.itemCloseTime.setRelativeClickListener {
            // Passes the current close-time value so the setter screen starts from it.
            addNewFragment(SetCloseTimeFragment.newInstance(mPrinterDeviceCloseTime), R.id.fg_container)
        }

        dataBinding.itemPrinterVersion.setClickListener {
            trackEvent(requireContext(), "Dev_连接管理_固件升级", 0.0, null)
            // L1 printers go to PrinterServiceStarter with the top activity. Other printers check
            // for an update only when both serial number and firmware version are non-empty, and
            // the dialog's positive button downloads while the negative button dismisses.
            if (PrinterStateManager.isL1Printer()) {
                if (PrinterManager.getCurrentPrinter() != null) PrinterServiceStarter(ActivityUtils.getTopActivity(), PrinterManager.getCurrentPrinter()!!, true)
            } else {
                PrinterManager.getCurrentPrinter()?.let { printer ->
                    printer.stateInfo?.let { stateInfo ->
                        if (TextUtils.isEmpty(stateInfo.serialNumber)) return@let
                        if (TextUtils.isEmpty(stateInfo.firmwareVersion)) return@let
                        viewModel.checkDevice(stateInfo.serialNumber, printer.model.modelCode, stateInfo.firmwareVersion) {
                            NormalHintDialog().show("", it.description, StringUtils.getString(R.string.update_now), getString(R.string.later),
                                { _, _ -> viewModel.downloadFireware(it) },
                                { dialogInterface, _ -> dialogInterface.dismiss() },
                                childFragmentManager
                            )
                        }
                    }
                }
            }
        }

        dataBinding.itemPrintCheckSelf.setRelativeClickListener {
            // The self-check result is not observed.
            PrinterManager.getCurrentPrinter()?.checkStatus()?.subscribe()
        }

        dataBinding.itemDeviceColor.setRelativeClickListener {
            trackEvent(requireContext(), "Dev_连接管理_灯光调节", 0.0, null)
            // Blocks the color screen until the L-line fetch has published a printer, since that
            // screen reads ledColor from stateInfo.
            if (mLiveData.value == null) return@setRelativeClickListener
            addNewFragment(DeviceColorChangeFragment.newInstance(), R.id.fg_container)
        }

        // Hidden by default, and only the A-line loader shows it again.
        dataBinding.itemRibbon.visibility = View.GONE

        loadPrinterInfo()
    }

    /**
     * 载入A4打印机色带消息
     */
    fun loadA4CarbonSurplus() {
        // Views are updated in lifecycleScope.launch. On first launch the arrow is hidden, the
        // right text is empty and the piece count is omitted. Otherwise the row shows the
        // proofreading text, and the left shows remaining mm and remaining/330 by integer
        // division, so 700 gives 2.
        PrinterManager2.sharedInstance.queryRibbonRemaining { it ->
            lifecycleScope.launch {
                if (PrinterDatabase.firstLaunch)
                    dataBinding.itemRibbon.hideArrow()
                dataBinding.itemRibbon.rightText = if (PrinterDatabase.firstLaunch) "" else StringUtils.getString(R.string.proofreading)
                dataBinding.itemRibbon.findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.tv_left).apply {
                    text = SpanUtils().append(StringUtils.getString(R.string.cr_left))
                        .appendSpace(SizeUtils.dp2px(10.0f))
                        .append("${it}mm")
                        .setFontSize(14, true)
                        .setForegroundColor(ColorUtils.getColor(R.color.text_color_aaaaaa))
                        .appendSpace(SizeUtils.dp2px(10.0f))
                        .append(if (!PrinterDatabase.firstLaunch) "(${it / 330}${StringUtils.getString(R.string.piece)})" else "")
                        .setFontSize(14, true)
                        .setForegroundColor(ColorUtils.getColor(R.color.text_color_aaaaaa))
                        .create()
                }
                dataBinding.itemRibbon.findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.tv_left).movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): DeviceInfoFragment = DeviceInfoFragment()
    }
}
