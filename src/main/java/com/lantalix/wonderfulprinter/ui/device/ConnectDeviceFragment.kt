/*
 * Lists nearby printers found over Bluetooth, shows the printer already connected in a separate
 * block, and connects to a printer the user taps. searchWitchCheck checks runtime permissions and,
 * below Android 12, the location service before it starts a scan. Scan results stream into
 * mAdapter, and a timer ends the scan after 20 seconds through stopScan. Taps on FT product-line
 * entries open a dedicated connect dialog, while other entries call PrinterManager.connectPrinter;
 * connectingAddress and isConnecting block further taps and back navigation meanwhile. The bus
 * observers in observe move a newly connected printer from the list into the block, switch the
 * product line when needed and run ConnectDeviceActivity.actionOnConnected.
 */
package com.lantalix.wonderfulprinter.ui.device

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DividerItemDecoration
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.printersdk.PrinterProductLine
import com.lantalix.printersdk.PrinterScanner
import com.lantalix.printersdk.Ft800Printer
import com.lantalix.printersdk.base.Printer
import com.lantalix.wonderfulprinter.activity.CustomCaptureActivity
import com.lantalix.wonderfulprinter.adapter.DeviceAdapter
import com.lantalix.wonderfulprinter.databinding.FragmentConnectDeviceBinding
import com.lantalix.wonderfulprinter.entity.AppConfiguration
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore
import com.lantalix.wonderfulprinter.foundation.utils.ThrottledItemClickListener
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.kotlin.extent.logError
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.lantalix.wonderfulprinter.ui.device.ftconnect.FTConnectDialogFragment
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment
import io.reactivex.disposables.Disposable
import java.util.Timer
import java.util.TimerTask

class ConnectDeviceFragment : BaseFragment<DeviceViewModel, FragmentConnectDeviceBinding>() {

    /**
     * A single lazily created dialog is reused for every mismatch. Its agreeBlock is reassigned
     * before each show, so agreeing always acts on the latest printer.
     */
    private val changeProductLineDialog: ConnectOtherProductLineDeviceTipDialogFragment by lazy {
        ConnectOtherProductLineDeviceTipDialogFragment()
    }

    /**
     * When the printer's product line differs from the current one, only the dialog is shown: the
     * line switches only if the user agrees, and callback never runs on that path. On a match, the
     * current printer name string is posted on "on_change_printer_type" before callback runs.
     */
    private fun changePrinterSerialIfNeed(printer: Printer, callback: (() -> Unit)? = null) {
        if (printer.model.serial.productLine != PrinterStateManager.currentProductLine) {
            changeProductLineDialog.agreeBlock = {
                printerChangeAction(printer)
            }
            changeProductLineDialog.show(childFragmentManager, "changeProductLineDialog")
        } else {
            LiveEventBus.get("on_change_printer_type", String::class.java)
                .post(StringUtils.getString(PrinterStateManager.getPrinterNameRes()))
            callback?.invoke()
        }
    }

    /**
     * A null printer only sets the default L line when no line has been chosen yet; if a line is
     * already set, null does nothing. A non-null printer always imposes its own product line.
     */
    private fun printerChangeAction(printBean: Printer?) {
        if (printBean == null && PrinterStateManager.isProductLineUnset()) {
            PrinterStateManager.setProductLine(PrinterProductLine.L)
            return
        }
        if (printBean == null) return
        PrinterStateManager.setProductLine(printBean.model.serial.productLine)
    }

    /**
     * True from a tap on a non-FT entry until that connect call reports a result or an error; the
     * back-press handler in onInit reads it.
     */
    private var isConnecting = false

    /**
     * Lets an Rx chain end in .autoDispose() by forwarding to the one-argument autoDispose. The
     * JvmName keeps this extension's JVM signature apart from the method it calls.
     */
    @JvmName("autoDisposeSelf")
    private fun Disposable.autoDispose() = autoDispose(this)

    /**
     * One timer thread serves every scan. stopScanTask holds the pending auto-stop, so a manual
     * stop or a new scan can cancel it before it fires.
     */
    private val scannerTimer: Timer by lazy { Timer() }
    private var stopScanTask: TimerTask? = null

    /**
     * Cancels the pending auto-stop, purges cancelled tasks from the timer queue, stops the
     * spinner and then stops the scanner. Because grantAction calls it first, a fresh scan never
     * inherits an older 20-second deadline.
     */
    internal fun stopScan() {
        stopScanTask?.cancel()
        scannerTimer.purge()
        dataBinding.imgSearchDevice.clearAnimation()
        // The empty state is shown only when both hold: no device was found and no connected
        // printer is displayed.
        if (mAdapter.data.isNullOrEmpty() && dataBinding.blockConnected.visibility == View.GONE) {
            showEmptyUi()
        }
        // On Android 12 and above, stopping the scan needs BLUETOOTH_SCAN, so the call is skipped
        // when that permission is missing. Older versions always stop the scanner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_SCAN)) {
                PrinterScanner.stopScan(context).subscribe()
                    .autoDispose()
            }
        } else {
            PrinterScanner.stopScan(context)
                .subscribe().autoDispose()
        }
    }

    /**
     * The required permissions depend on the API level. Android 12 and above need
     * BLUETOOTH_CONNECT and BLUETOOTH_SCAN. Older versions need fine location and, in addition, an
     * enabled location service; if the service is off, the tip dialog is shown instead of
     * scanning.
     */
    private fun searchWitchCheck() {
        fun grantAction() {
            // Clears the previous results so entries from an earlier scan are not duplicated by
            // addData.
            mAdapter.setNewData(mutableListOf<Printer>())

            stopScan()
            dataBinding.imgSearchDevice.startAnimation(
                AnimationUtils.loadAnimation(
                    requireContext(), R.anim.rotate_search_device))
            // 处理界面
            // 预显示空界面
            if (!isEmptyUiVisible && (mAdapter.data.isNullOrEmpty() && dataBinding.blockConnected.visibility == View.GONE)) {
                showEmptyUi()
            }
            @Suppress("DuplicatedCode")
            PrinterScanner.scanDevices(requireContext())
                .subscribe({
                    // Each discovered printer is appended. The empty state is hidden as soon as
                    // there is at least one entry or a connected block.
                    mAdapter.addData(it)
                    if (isEmptyUiVisible && (!mAdapter.data.isNullOrEmpty() || dataBinding.blockConnected.visibility == View.VISIBLE)) {
                        hideEmptyUi()
                    }
                }, {
                    it.logError()
                }).autoDispose()
            // After 20000 ms the timer thread posts stopScan to the UI thread. If the fragment is
            // detached by then, activity is null and nothing runs.
            scannerTimer.schedule(object : TimerTask() {
                override fun run() {
                    activity?.run {
                        runOnUiThread {
                            stopScan()
                        }
                    }
                }
            }.also { stopScanTask = it }, 20000)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkPermissions(
                {
                    grantAction()
                }, {
                    ToastUtils.showShort(R.string.need_bluetooth_permission)
                },
                R.string.location_permission_intent,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN
            )
        } else {
            checkPermissions(
                {
                    if (!isLocationServiceEnable()) {
                        showTipDialog()
                    } else {
                        grantAction()
                    }
                },
                { ToastUtils.showShort(R.string.location_service_tip) },
                R.string.location_permission_intent,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    /**
     * Requires fine location and an enabled location service. It first disconnects the current
     * printer and, once that succeeds, opens the FT connect dialog for the entry. The entry at
     * position must be an Ft800Printer, or the cast throws inside the success callback.
     */
    @SuppressLint("MissingPermission")
    private fun connectFTDevices(adapter: DeviceAdapter, position: Int) {
        checkPermissions({
            if (!isLocationServiceEnable()) {
                showTipDialog()
                return@checkPermissions
            }
            PrinterManager.disconnectCurrentPrinter()
                .subscribe({
                    val port = adapter.data[position] as Ft800Printer
                    FTConnectDialogFragment.newInstance(port)
                        .show(
                            childFragmentManager, "FTConnectDialogFragment"
                        )
                }) {
                    it.logError()
                }.autoDispose()
        }, {
            Toast.makeText(requireContext(), R.string.location_service_tip, Toast.LENGTH_SHORT).show()
        }, R.string.location_permission_intent,*arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION)
        )
    }

    /**
     * On API 26 and above, the service counts as enabled when either the GPS provider or the
     * network provider is on. Below API 26 it is always treated as enabled.
     */
    private fun isLocationServiceEnable(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsProvider: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val networkProvider: Boolean = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            gpsProvider || networkProvider
        } else {
            true
        }
    }

    /**
     * Built lazily over the view model's device list; the !! requires mDeviceList to hold a value
     * on first access. Taps go through ThrottledItemClickListener.
     */
    val mAdapter: DeviceAdapter by lazy {
        DeviceAdapter(viewModel.mDeviceList.value!!).apply deviceAdapter@{
            setOnItemClickListener(ThrottledItemClickListener { _, _, position ->
                getItem(position)?.apply {
                    // Only one connect runs at a time: any non-empty connectingAddress rejects
                    // further taps with a toast.
                    if (connectingAddress.isNotEmpty()) {
                        ToastUtils.showShort(R.string.is_connecting)
                        return@apply
                    }

                    trackEventBasic(requireContext(), "Dev_添加设备_未链接设备条目")

                    // 处理 FT 系列
                    if (model.serial.productLine == PrinterProductLine.FT) {
                        connectFTDevices(this@deviceAdapter, position)
                        return@apply
                    }

                    // 如果不是FT
                    connectingAddress = deviceAddress
                    // Redraws the tapped row after connectingAddress is set, so the row can
                    // reflect the pending connection.
                    notifyItemChanged(position)
                    isConnecting = true
                    // The connect call runs on the io scheduler and delivers its result on the
                    // main thread, so the callbacks can touch views. The success branch only
                    // clears connectingAddress. The device_connect_or_disconnect handler in
                    // observe is what removes the row and fills the connected block.
                    PrinterManager.connectPrinter(this)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe({
                            isConnecting = false
                            if (it) {
                                connectingAddress = ""
                            } else {
                                connectingAddress = ""
                                notifyItemChanged(position)
                                hideConnectedDeviceBlock()

                                ToastUtils.showShort(R.string.connect_failed)
                            }
                        }, { throwable ->
                            isConnecting = false
                            throwable.logError()
                            connectingAddress = ""
                            notifyItemChanged(position)
                            hideConnectedDeviceBlock()
                            // One specific error message gets its own retry toast and a
                            // fire-and-forget disconnect on io. Every other error shows the
                            // generic connect_failed toast.
                            if (throwable.message == "获取信息失败") {
                                ToastUtils.showShort("与打印机通信失败,请重试")
                                PrinterManager.disconnectCurrentPrinter().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe()
                            } else {
                                ToastUtils.showShort(R.string.connect_failed)
                            }
                        }).autoDispose()
                }
            })
        }

    }

    /**
     * 是否空页面
     */
    private var isEmptyUiVisible = true
    /**
     * PrinterDatabase.firstLaunch chooses the variant: the description text alone, or the empty
     * icon together with the shop link.
     */
    private fun showEmptyUi() {
        isEmptyUiVisible = true
        if (PrinterDatabase.firstLaunch) {
            dataBinding.textViewShopDesc.visibility = View.VISIBLE
            dataBinding.imageViewEmptyDeviceIcon.visibility = View.GONE
            dataBinding.textViewShop.visibility = View.GONE
        } else {
            dataBinding.textViewShopDesc.visibility = View.GONE
            dataBinding.imageViewEmptyDeviceIcon.visibility = View.VISIBLE
            dataBinding.textViewShop.visibility = View.VISIBLE
        }
    }

    internal fun hideEmptyUi() {
        isEmptyUiVisible = false
        dataBinding.textViewShopDesc.visibility = View.GONE
        dataBinding.imageViewEmptyDeviceIcon.visibility = View.GONE
        dataBinding.textViewShop.visibility = View.GONE
    }

    /**
     * 去商城
     */
    private fun gotoLantalixShop() {
        // Uses the mall action from the AppConfiguration stored under "APP_CONFIGURATION". If that
        // configuration or its mall action is missing, it falls back to the default web page.
        val cfg = KeyValueStore.getObjectByClass("APP_CONFIGURATION", AppConfiguration::class.java)
        cfg?.lantalix_mall_action?.let {
            @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            PrintUtils.handleJumpAction(false, it.action, it.action_param)
        } ?: run {
            gotoDefaultLantalixShop()
        }
    }

    /**
     * Opens the default page with ACTION_VIEW only when some activity can handle the intent;
     * otherwise nothing happens.
     */
    private fun gotoDefaultLantalixShop() {
        Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse("https://store.example")
            if (IntentUtils.isIntentAvailable(this)) {
                startActivity(this)
            }
        }
    }

    /**
     * 隐藏已连接设备的Block
     */
    internal fun hideConnectedDeviceBlock() {
        // Hides the connected block and its label. The empty state appears only if the scan list
        // is also empty.
        dataBinding.blockConnected.visibility = View.GONE
        dataBinding.tvHasConnected.visibility = View.GONE
        if (mAdapter.data.isNullOrEmpty()) {
            showEmptyUi()
        }
    }

    /**
     * 显示已连接设备的 Block
     */
    private fun showConnectedDeviceBlock(printer: Printer) {
        // The empty state is hidden first so that it and the connected block are never shown
        // together.
        if (isEmptyUiVisible) {
            hideEmptyUi()
        }

        dataBinding.blockConnected.apply {
            // 填充 已链接的相关信息
            visibility = View.VISIBLE
            findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.tv_name).text = printer.name
            findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.tv_address).text = printer.deviceAddress
            findViewById<ImageView>(com.lantalix.wonderfulprinter.R.id.img_device).setImageResource(printer.headTemperature)
            // Shows 0% when stateInfo or its battery is null; for example, a battery of null shows
            // "0%" and 57 shows "57%".
            findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.text_view_power).text = "${printer.stateInfo?.battery ?: 0}%"
            findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.tv_name).setCompoundDrawablesWithIntrinsicBounds(
                0, 0, printer.signalIcon, 0)

            // INVISIBLE keeps the device group's space in the layout, whereas GONE would collapse
            // it.
            findViewById<Group>(com.lantalix.wonderfulprinter.R.id.group_devices).visibility = View.INVISIBLE
            findViewById<Group>(com.lantalix.wonderfulprinter.R.id.group_connect_block).visibility = View.VISIBLE

            // Runs after the current layout pass. The power label is hidden for Ft800Printer and
            // shown for any other printer.
            findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.text_view_power).post {
                dataBinding.blockConnected.findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.text_view_power).apply {
                    visibility = if (printer is Ft800Printer) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }
        }

        // The LED colour row is refreshed every time the block is filled.
        updatePrinterColor()
    }

    /**
     * Confirming the dialog opens the system location settings and sets mGoLocationSetting, so
     * onResume restarts the search when the user returns.
     */
    private fun showTipDialog() {
        val dialog = CommonDialogFragment.newNormalInstance(R.layout.dialog_location_service_tip)
        dialog.setOnViewCreateListener { view ->
            view.findViewById<View>(R.id.tv_sure).setOnClickListener {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                dialog.dismissDialog()
                mGoLocationSetting = true
            }
        }
        dialog.show(parentFragmentManager, "")
    }

    override fun layoutResourseId(): Int {
        return R.layout.fragment_connect_device
    }

    @SuppressLint("MissingPermission")
    override fun onInit() {
        // Tied to viewLifecycleOwner, so the callback goes away with the view. While a connect is
        // pending, back is refused with a toast. Otherwise the callback disables itself before
        // re-dispatching; if it stayed enabled, onBackPressed would route straight back into it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isConnecting) {
                    ToastUtils.showShort(R.string.connecting_device_dont_exit)
                } else {
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        })

        setClickListener(dataBinding.tvSearchQuestion) {
            trackEventBasic(requireContext(), "Dev_添加设备_连接教程")
            addNewFragment(ConnectCourseFragment.newInstance(), R.id.fg_container)
        }

        setClickListener(dataBinding.imgBack) {
            requireActivity().onBackPressed()
        }

        setClickListener(dataBinding.textViewShop) {
            trackEventBasic(requireContext(), "Dev_添加设备_跳转商城")
            gotoLantalixShop()
        }

        dataBinding.blockConnected.setOnClickListener {
            addNewFragment(DeviceInfoFragment.newInstance(), R.id.fg_container)
            trackEventBasic(requireContext(), "Dev_添加设备_已链接设备条目")
        }

        setClickListener(dataBinding.imgSearchDevice) {
            searchWitchCheck()
            trackEventBasic(requireContext(), "Dev_添加设备_查找设备")
        }

        setClickListener(dataBinding.imgScanDevice) {
            checkPermissions({
                if (context != null) {
                    startActivity(Intent(context, CustomCaptureActivity::class.java))
                }
            }, {
                ToastUtils.showShort(R.string.picture_camera)
            }, R.string.camera_permission_intent, Manifest.permission.CAMERA)
            trackEventBasic(requireContext(), "Dev_添加设备_扫描二维码")
        }

        // The connected block is filled before the list exists, and a scan starts only when no
        // printer is connected.
        val connectedPrinter = PrinterManager.getCurrentPrinter()
        connectedPrinter?.let {
            showConnectedDeviceBlock(it)
        }

        initRecyclerView()

        // 搜索设备
        if (connectedPrinter == null) {
            searchWitchCheck()
        }

        // Posted so it runs after layout. It sets the empty background's height to the screen
        // height minus 86 dp.
        dataBinding.viewEmptyBg.post {
            dataBinding.viewEmptyBg.layoutParams = (dataBinding.viewEmptyBg.layoutParams as ViewGroup.LayoutParams).apply {
                height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(86f)
            }
        }
    }

    private fun initRecyclerView() {
        // 设置分割线
        DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            .apply {
                setDrawable(
                    resources.getDrawable(R.drawable.shape_rclv_divider_12_ffffff, null)
                )
            }
            .also {
                dataBinding.rclvDevice.addItemDecoration(it)
            }

        // 设置adapter
        dataBinding.rclvDevice.adapter = mAdapter
        mAdapter.openLoadAnimation(2)
    }

    /**
     * Clears the image and resets the label first, so a previous printer's colour does not linger.
     * The three lambdas set a drawable, set a background colour, or clear both the background and
     * the label text.
     */
    private fun updatePrinterColor() {
        dataBinding.blockConnected.findViewById<ImageView>(com.lantalix.wonderfulprinter.R.id.image_view_device_color).setImageDrawable(null)
        dataBinding.blockConnected.findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.text_view_light_color).setText(R.string.color_of_light)
        PrinterManager.applyLedColor({
            dataBinding.blockConnected.findViewById<ImageView>(com.lantalix.wonderfulprinter.R.id.image_view_device_color).setImageDrawable(it)
        }, {
            dataBinding.blockConnected.findViewById<ImageView>(com.lantalix.wonderfulprinter.R.id.image_view_device_color).setBackgroundColor(it)
        }, {
            dataBinding.blockConnected.findViewById<ImageView>(com.lantalix.wonderfulprinter.R.id.image_view_device_color).setBackgroundColor(0)
            dataBinding.blockConnected.findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.text_view_light_color).text = ""
        })
    }

    override fun observe() {
        // A null payload means disconnected and hides the block. A printer payload clears the
        // pending address, fills the block and removes the first list row whose deviceAddress
        // matches.
        LiveEventBus.get("device_connect_or_disconnect", Printer::class.java).observe(viewLifecycleOwner) {
            if (it == null) {
                hideConnectedDeviceBlock()
            } else {
                mAdapter.connectingAddress = ""
                showConnectedDeviceBlock(it)
                if (mAdapter.data.any { node ->
                        node.deviceAddress == it.deviceAddress
                    }) {
                    val printer = mAdapter.data.filter { node ->
                        node.deviceAddress == it.deviceAddress
                    }[0]

                    val indexOf = mAdapter.data.indexOf(printer)
                    if (indexOf != -1 && indexOf < mAdapter.data.size) {
                        mAdapter.remove(indexOf)
                        // After the removal, the name comes from the removed list entry, while the
                        // image still comes from the event's printer.
                        dataBinding.blockConnected.findViewById<TextView>(com.lantalix.wonderfulprinter.R.id.tv_name).text = printer.name
                        dataBinding.blockConnected.findViewById<ImageView>(com.lantalix.wonderfulprinter.R.id.img_device)
                            .setImageResource(it.headTemperature)
                    }
                }
            }
        }

        // A null payload is ignored. A printer payload fills the block; then, only when its
        // product line already matches, any pending actionOnConnected runs once, the activity
        // finishes and the action is cleared.
        LiveEventBus.get("on_printer_bean_change", Printer::class.java).observe(viewLifecycleOwner) {
            // 成功后-->
            if (it == null) {
                return@observe
            }
            showConnectedDeviceBlock(it)
            changePrinterSerialIfNeed(it) {
                val action = ConnectDeviceActivity.actionOnConnected
                if (action != null) {
                    action.invoke()
                    requireActivity().finish()
                    ConnectDeviceActivity.actionOnConnected = null
                }
            }
        }

        // Expects at least three ';'-separated parts, with the second part starting with "BT:" in
        // any letter case. Every failed check shows the same empty-info toast.
        LiveEventBus.get("on_scan_ft_device_qrcode", String::class.java).observe(viewLifecycleOwner) {
            if (TextUtils.isEmpty(it)) {
                ToastUtils.showShort(R.string.qrcode_info_is_empty)
                return@observe
            }

            val split = it.split(";")

            if (split.size < 3) {
                ToastUtils.showShort(R.string.qrcode_info_is_empty)
                return@observe
            }

            if (!split[1].startsWith("BT:", true)) {
                ToastUtils.showShort(R.string.qrcode_info_is_empty)
                return@observe
            }

            // Insert ':' after every two characters to build the device address.
            var address = ""
            // Groups the characters after "BT:" in pairs joined by ':' and adds no trailing colon.
            // For example, "BT:AABB" gives "AA:BB", and an odd count such as "BT:ABC" gives
            // "AB:C".
            split[1].substring(3).forEachIndexed { index, c ->
                address += c
                if ((index + 1) % 2 == 0) {
                    if (index != split[1].substring(3).lastIndex) {
                        address += ":"
                    }
                }
            }

            // Empty when nothing follows "BT:".
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showShort(R.string.qrcode_info_is_empty)
                return@observe
            }

            // Check device.
            run {
                // An empty list returns without any toast. Otherwise the first entry whose
                // deviceAddress equals the parsed address goes to connectFTDevices; if none
                // matches, a not-found toast is shown.
                if (mAdapter.data.size <= 0) return@observe

                mAdapter.data.forEachIndexed { index, addressIter: Printer ->
                    if (addressIter.deviceAddress == address) {
                        connectFTDevices(mAdapter, index)
                        return@observe
                    }
                }

                ToastUtils.showShort(R.string.search_device_is_empty)
            }
        }

        // The Boolean payload is ignored; any post simply refreshes the colour row.
        LiveEventBus.get("update_printer_color", Boolean::class.java).observe(viewLifecycleOwner) {
            updatePrinterColor()
        }
    }

    override fun viewModelClass(): Class<DeviceViewModel> = DeviceViewModel::class.java

    /**
     * Clearing actionOnConnected keeps it from firing after this fragment is gone, and stopScan
     * cancels the pending timer task and stops the scanner.
     */
    override fun onDestroy() {
        super.onDestroy()
        ConnectDeviceActivity.actionOnConnected = null
        stopScan()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Set only by the location tip dialog's confirm button.
     */
    private var mGoLocationSetting = false

    override fun onResume() {
        super.onResume()
        // The flag is consumed once, so later resumes do not start another scan.
        if (mGoLocationSetting) {
            mGoLocationSetting = false
            searchWitchCheck()
        }
    }

    companion object {
        fun newInstance(): ConnectDeviceFragment = ConnectDeviceFragment()
    }
}
