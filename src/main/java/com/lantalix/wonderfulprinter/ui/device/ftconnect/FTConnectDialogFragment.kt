/*
 * Pairs an FT printer over Bluetooth, checks which Wi-Fi network it is on, and either connects to
 * it over the network by IP or first sends it the phone's current 2.4 GHz Wi-Fi name and password.
 * All progress goes through one LiveData status in the view model. Coroutines, Rx callbacks,
 * listener callbacks and a Wi-Fi broadcast receiver write that status, and observer() is the one
 * place that turns each status into visible views. newInstance must be called first: it stores the
 * printer in a companion field that btPrinter reads lazily. onInit reads the phone's Wi-Fi state
 * and starts connectDevice, whose Bluetooth queries lead to a direct IP connect or to the Wi-Fi
 * screen, from which configWifi sends credentials and waits for an IP.
 */
package com.lantalix.wonderfulprinter.ui.device.ftconnect

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.provider.Settings
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.printersdk.base.BasePrinter
import com.lantalix.wonderfulprinter.databinding.FragmentConnectFtDeviceBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseDialogFragment
import com.lantalix.wonderfulprinter.kotlin.extent.launch
import com.lantalix.wonderfulprinter.kotlin.extent.logError
import com.lantalix.wonderfulprinter.kotlin.extent.getWiFiInfoBluetooth
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import app.callback.ResultCallback
import app.callback.PrinterConnectListener
import printer.FTHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FTConnectDialogFragment :
    BaseDialogFragment<FTConnectDialogViewModel, FragmentConnectFtDeviceBinding>() {

    /**
     * Set to true only in the state-info success path of mConnectListener. onDestroyView reads it
     * to decide whether to disconnect the printer.
     */
    var connectSuccess = false
    /**
     * The phone's current Wi-Fi connection. It is first assigned in onInit and refreshed by the
     * receiver and by configWifi, so wifiSSID, the frequency checks and the receiver all depend on
     * onInit having run.
     */
    private lateinit var mWifiInfo: WifiInfo
    /**
     * Reads the companion printer on first access and keeps that instance, so a later newInstance
     * call with another printer does not change it. onDestroyView reads the companion field
     * directly instead.
     */
    private val btPrinter: BasePrinter by lazy {
        printer
    }

    companion object {
        const val NONE = "<unknown ssid>"
        /**
         * One field shared by every instance of this class; reading it before newInstance has run
         * throws, because it is lateinit.
         */
        lateinit var printer: BasePrinter
        /**
         * Stores the given printer in the shared companion field before returning the new
         * fragment.
         */
        fun newInstance(
            btPrinter: BasePrinter
        ): FTConnectDialogFragment {
            val args = FTConnectDialogFragment()
            printer = btPrinter
            return args
        }
    }

    /**
     * Refreshes mWifiInfo on every Wi-Fi or network state broadcast. It only moves the status
     * between WifiIsDisconnect and WifiIsConnect; under any other status it just updates the shown
     * network name.
     */
    private val wifiBroadCast = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val wifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            mWifiInfo = wifiManager.connectionInfo
            // Example: the status is WifiIsDisconnect and the phone joins Home, so the status
            // becomes WifiIsConnect and the label shows Home; the return skips the second check,
            // which would otherwise read the status just set.
            if (viewModel.ftConnectStatusMutableLiveData.value == FTConnectStatus.WifiIsDisconnect) {
                if (mWifiInfo.ssid != NONE) {
                    viewModel.ftConnectStatusMutableLiveData.value =
                        FTConnectStatus.WifiIsConnect
                    dataBinding.textViewWifiName.text = wifiSSID
                    return
                }
            }

            // Only a drop to the unknown-SSID value sends the dialog back from the password screen
            // to the no-Wi-Fi screen.
            if (viewModel.ftConnectStatusMutableLiveData.value == FTConnectStatus.WifiIsConnect) {
                if (mWifiInfo.ssid == NONE) {
                    viewModel.ftConnectStatusMutableLiveData.value =
                        FTConnectStatus.WifiIsDisconnect
                }
            }
            dataBinding.textViewWifiName.text = wifiSSID
        }
    }

    /**
     * Passed to FTHelper.connect from both configWifi and nextStep. onDeviceLost and onFail do
     * their toast and status work inside launch.
     */
    private val mConnectListener = object : PrinterConnectListener {
        override fun onSuccess() {
            // The printer counts as connected only after its state info arrives. On error a toast
            // and the config-failed view are shown, and connectSuccess stays false.
            btPrinter.fetchStateInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ o ->
                    connectSuccess = true
                    // connectSuccess is set before the dismiss below, so onDestroyView, which
                    // follows dismissal, leaves the printer connected. The state info is stored on
                    // the printer before PrinterManager is given it.
                    btPrinter.stateInfo = o
                    viewModel.ftConnectStatusMutableLiveData.value =
                        FTConnectStatus.ConnectedSuccess
                    FTHelper.release()
                    // Runs the runnable directly, so the dialog is dismissed at once, before
                    // PrinterManager.updateConnection runs.
                    mConnectSuccessRunnable.run()
                    PrinterManager.updateConnection(btPrinter)
                }, { throwable ->
                    ToastUtils.showShort(R.string.connect_failed)
                    viewModel.ftConnectStatusMutableLiveData.value =
                        FTConnectStatus.ConfigNetWorkFailed
                })
                .let { autoDispose(it) }
        }

        override fun onDeviceLost(e: Exception) {
            launch({
                ToastUtils.showShort(R.string.device_lost)
                // The returned stream is subscribed with no handlers, only to trigger the
                // disconnect of PrinterManager's current printer.
                PrinterManager.disconnectCurrentPrinter().subscribe()
                viewModel.ftConnectStatusMutableLiveData.value =
                    FTConnectStatus.ConfigNetWorkFailed
                e.logError()
            })
        }

        override fun onFail(e: Exception) {
            launch({
                ToastUtils.showShort(R.string.connect_failed)
                viewModel.ftConnectStatusMutableLiveData.value =
                    FTConnectStatus.ConfigNetWorkFailed
                e.logError()
            })
        }
    }

    /**
     * Run directly from onSuccess. dismiss also removes any posting of it from
     * textViewConnectFailed's queue.
     */
    private val mConnectSuccessRunnable = Runnable {
        dismissAllowingStateLoss()
    }

    override fun dismiss() {
        super.dismiss()
        dataBinding.textViewConnectFailed.removeCallbacks(mConnectSuccessRunnable)
    }

    /**
     * Any exit before the state info arrives, through the close button, a failure or a dismissal,
     * disconnects the shared printer.
     */
    override fun onDestroyView() {
        if (!connectSuccess) {
            printer.disconnect()
        }
        super.onDestroyView()
    }

    /**
     * Sets ConfigNetwork first, so the observer shows progress while the IO work runs.
     * executeResult is false for a 5 GHz network; otherwise it is whatever FTHelper.configNetwork
     * returns.
     */
    private fun configWifi() {
        viewModel.ftConnectStatusMutableLiveData.value = FTConnectStatus.ConfigNetwork
        launch({
            val executeResult = withContext(Dispatchers.IO) {
                val wifiManager =
                    requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                mWifiInfo = wifiManager.connectionInfo
                // 5 GHz means a frequency of 4901 to 5899 MHz. For example, 5180 is rejected and
                // leads to ConfigNetWorkFailed, while 2437 goes on. A frequency outside both
                // ranges also goes on.
                if (is5GWifi()) {
                    // 只支持2.4 G Wifi
                    ToastUtils.showShort(R.string.wifi_no_suppourt)
                    return@withContext false
                }
                val configuredNetworks = wifiManager.scanResults
                // The default of 3 stays when no scan result matches both the unquoted SSID and
                // the BSSID, for example when the scan list is empty. If several results match,
                // the last one wins.
                var securityType = 3
                for (result in configuredNetworks) {
                    // scan results carry the SSID without the quotes that WifiInfo adds
                    if (result.SSID == wifiSSID && result.BSSID == mWifiInfo.bssid) {
                        securityType = getSecurityType(result)
                    }
                }

                FTHelper.configNetwork(
                    wifiSSID,
                    dataBinding.editTextWifiPassword.text.toString(),
                    securityType,
                    object : ResultCallback {
                        override fun onResult() {
                        }
                    }
                )
            }

            // After the credentials are sent, the printer is polled over Bluetooth for its IP with
            // repeatCount 30 and delayTime 2000. An IP leads straight to FTHelper.connect. A
            // timeout uses postValue, so the failed status can be set from whichever thread the
            // helper calls back on.
            if (executeResult) {
                FTHelper.getWiFiInfoBluetooth(viewModel, ipAddressBlock = {
                    FTHelper.connect(
                        it,
                        mConnectListener
                    )
                }, timeOutBlock = {
                    viewModel.ftConnectStatusMutableLiveData.postValue(
                        FTConnectStatus.ConfigNetWorkFailed
                    )
                }, repeatCount = 30, delayTime = 2000, maxInvokeSuccessCount = 2)
            } else {
                // Covers both the 5 GHz rejection and configNetwork returning false.
                viewModel.ftConnectStatusMutableLiveData.value =
                    FTConnectStatus.ConfigNetWorkFailed
            }
        })
    }


    /**
     * wifi安全类型
     */
    private fun getSecurityType(result: ScanResult): Int {
        // The order of checks matters, because a mixed network lists both strings. For example,
        // "[WPA-PSK-CCMP][WPA2-PSK-CCMP][ESS]" gives 3, "[WPA2-PSK-CCMP][ESS]" gives 2,
        // "[WPA-PSK-TKIP][ESS]" gives 4, and "[ESS]" gives 3.
        val capabilities = result.capabilities
        val securityType: Int = if (capabilities.contains("WPA2-PSK")
            && capabilities.contains("WPA-PSK")
        ) {
            3
        } else if (capabilities.contains("WPA2-PSK")) {
            2
        } else if (capabilities.contains("WPA-PSK")) {
            4
        } else {
            3
        }
        return securityType
    }

    private fun nextStep(
        getSSIDSuccess: Boolean,
        getIPAddressSuccess: Boolean,
        ftPrinterWifiInfo: FTPrinterWifiInfo
    ) {
        LogUtils.eTag("FTConnect", "FTConnect nextStep $getSSIDSuccess  $getIPAddressSuccess")
        if (getSSIDSuccess && getIPAddressSuccess) {
            if (ftPrinterWifiInfo.ssid == wifiSSID && !TextUtils.isEmpty(ftPrinterWifiInfo.ipAddress)) {
                FTHelper.connect(ftPrinterWifiInfo.ipAddress, mConnectListener)
            } else {
                viewModel.ftConnectStatusMutableLiveData.postValue(
                    if (wifiSSID == NONE) {
                        FTConnectStatus.WifiIsDisconnect
                    } else {
                        FTConnectStatus.WifiIsConnect
                    }
                )
            }
        }
    }

    /**
     * The flags and the info holder are locals captured by the callbacks, so each call, including
     * a retry, starts from a clean state. The Bluetooth connect runs on IO, and its Boolean result
     * chooses the next status.
     */
    private fun connectDevice() {
        var getSSIDSuccess = false
        var getIPAddressSuccess = false
        val wifiInfo = FTPrinterWifiInfo()

        launch({
            viewModel.ftConnectStatusMutableLiveData.value = FTConnectStatus.Connection
            val blConnectResult = withContext(Dispatchers.IO) {
                FTHelper.connectBluetooth(btPrinter.getDevice())
            }

            if (blConnectResult) {
                // Uses mWifiInfo as last read by onInit or the receiver. It is not refreshed here.
                if (mWifiInfo.ssid == NONE) {
                    viewModel.ftConnectStatusMutableLiveData.value =
                        FTConnectStatus.WifiIsDisconnect
                } else {
                    FTHelper.getWiFiInfoBluetooth(
                        viewModel,
                        ssidBlock = {
                            // 获取设备正在连接的网络SSID
                            getSSIDSuccess = true
                            wifiInfo.ssid = it
                            nextStep(getSSIDSuccess, getIPAddressSuccess, wifiInfo)
                        },
                        ipAddressBlock = {
                            // 获取设备IP地址
                            if (!getIPAddressSuccess) {
                                // The guard lets only the first reported IP count, so a second
                                // report (maxInvokeSuccessCount is 2) cannot call nextStep again.
                                getIPAddressSuccess = true
                                wifiInfo.ipAddress = it
                                nextStep(getSSIDSuccess, getIPAddressSuccess, wifiInfo)
                            }
                        },
                        timeOutBlock = {
                            // 重试完成
                            if (TextUtils.isEmpty(wifiInfo.ipAddress)) {
                                // With no IP after the retries, the IP step is marked done with an
                                // empty address, so nextStep goes to the Wi-Fi screen. This
                                // happens only if the SSID arrived; otherwise nextStep does
                                // nothing and the status stays Connection.
                                getIPAddressSuccess = true
                                nextStep(getSSIDSuccess, true, wifiInfo)
                            }
                        },
                        repeatCount = 10,
                        maxInvokeSuccessCount = 2
                    )
                }
            } else {
                viewModel.ftConnectStatusMutableLiveData.value =
                    FTConnectStatus.ConnectFailed
            }

        }, {
            // Any exception thrown in the coroutine is logged and turned into ConnectFailed, which
            // shows the Bluetooth retry button. The third block is empty.
            it.logError()
            viewModel.ftConnectStatusMutableLiveData.postValue(FTConnectStatus.ConnectFailed)
        }, {

        })
    }

    /**
     * Filled in by the connectDevice callbacks. Its empty defaults mean that a timeout without an
     * IP fails nextStep's non-empty check.
     */
    inner class FTPrinterWifiInfo(
        var ssid: String = "",
        var ipAddress: String = ""
    )


    override fun onPause() {
        super.onPause()
        /**
         * Pairs with the registration in onResume, so Wi-Fi changes are only received while the
         * dialog is resumed.
         */
        context?.unregisterReceiver(wifiBroadCast)
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            val intentFilter = IntentFilter()
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            // Both actions are sticky broadcasts, so registering delivers the latest intent at
            // once. That refreshes the status when the user comes back from the Wi-Fi settings
            // screen.
            it.registerReceiver(
                wifiBroadCast,
                intentFilter
            )
        }

    }

    override fun onInit() {
        // Captured by the close and ask listeners, it remembers which screen to return to when the
        // help view is left.
        var prevFTConnectStatus = FTConnectStatus.Connection
        val wifiManager =
            requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Must run before connectDevice, which reads mWifiInfo.ssid.
        mWifiInfo = wifiManager.connectionInfo

        dataBinding.viewTwoAndThree.setBackgroundColor(ColorUtils.getColor(R.color.selector_74c955_to_dadada))
        dataBinding.viewOneAndTwo.setBackgroundColor(ColorUtils.getColor(R.color.selector_74c955_to_dadada))
        dataBinding.textViewStepOne.isSelected = true
        dataBinding.textViewStepOneTip.isEnabled = true
        dataBinding.textViewStepTwoTip.isEnabled = false
        dataBinding.textViewStepThreeTip.isEnabled = false

        val spanUtils = SpanUtils()
        // Builds the tip as the string resource, then "2.4GHz" coloured by a span whose click does
        // nothing, then " Wi-Fi".
        spanUtils.append(StringUtils.getString(R.string.pls_connection_wifi_tip))
            .append("2.4GHz")
            .setClickSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ColorUtils.getColor(R.color.text_color_ff4338)
                }

                override fun onClick(widget: View) {

                }
            })
            .append(" Wi-Fi")
            .create()
            .apply {
                dataBinding.textViewConnectWifiTip.text = this
            }

        dataBinding.imageViewClose.setClickListener {
            // While help is shown, close acts as back and restores the status saved by the ask
            // button. Otherwise it dismisses the dialog, and onDestroyView then disconnects unless
            // the printer connected.
            if (viewModel.ftConnectStatusMutableLiveData.value == FTConnectStatus.ConnectASK) {
                viewModel.ftConnectStatusMutableLiveData.value = prevFTConnectStatus
            } else {
                dismissAllowingStateLoss()
            }
        }

        dataBinding.textViewConnectFailedRetry.setClickListener {
            // Retry after a Bluetooth failure: it hides the failure views and runs the whole
            // connectDevice flow again.
            it.visibility = View.GONE
            dataBinding.textViewConnection.visibility = View.VISIBLE
            dataBinding.textViewConnectFailed.visibility = View.GONE
            connectDevice()
        }

        dataBinding.textViewGotoConnectWifi.setClickListener {
            context?.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }

        dataBinding.textViewChangeNetwork.setClickListener {
            context?.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }

        dataBinding.textViewHint.setClickListener {
            // Hides the keyboard if it is visible, then sends the credentials.
            if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
                KeyboardUtils.toggleSoftInput()
            }
            configWifi()
        }

        dataBinding.textViewConfigFailedRetry.setClickListener {
            // Does not send the credentials again; it returns to the no-Wi-Fi or password screen,
            // chosen from mWifiInfo.
            viewModel.ftConnectStatusMutableLiveData.value = if (mWifiInfo.ssid == NONE) {
                FTConnectStatus.WifiIsDisconnect
            } else {
                FTConnectStatus.WifiIsConnect
            }
        }

        dataBinding.textViewAsk.setClickListener {
            // Throws if no status has been set yet.
            prevFTConnectStatus = viewModel.ftConnectStatusMutableLiveData.value!!
            viewModel.ftConnectStatusMutableLiveData.value = FTConnectStatus.ConnectASK
        }

        connectDevice()
    }

    /**
     * WifiInfo puts double quotes around UTF-8 names, so "\"Home\"" becomes Home. The unknown
     * value has no quotes and is returned unchanged.
     */
    private val wifiSSID: String
        get() = mWifiInfo.ssid
            .removePrefix("\"")
            .removeSuffix("\"")

    private val is24GWifi: Boolean
        get() = mWifiInfo.frequency in 2401 until 2500

    private fun is5GWifi() = mWifiInfo.frequency in 4901 until 5900


    /**
     * Colours a step connector line green when selected and grey otherwise.
     */
    private fun viewStepLineIsSelect(view: View, isSelect: Boolean) {
        val color =
            ColorUtils.getColor(if (isSelect)
                R.color.color_74c955
            else
                R.color.color_dadada)
        view.setBackgroundColor(color)

    }

    override fun layoutResourseId() = R.layout.fragment_connect_ft_device

    override fun viewModelClass(): Class<FTConnectDialogViewModel> = FTConnectDialogViewModel::class.java

    override fun observer() {
        // The only place that maps a status to views. The header icon, the title and the help
        // group switch on ConnectASK alone. Each branch sets just the views it names, so views it
        // leaves out keep their previous state, and ConnectASK changes nothing below the header.
        viewModel.ftConnectStatusMutableLiveData.observe(viewLifecycleOwner) {
            dataBinding.groupConnectHelp.visibility = if (it == FTConnectStatus.ConnectASK) {
                View.VISIBLE
            } else {
                View.GONE
            }
            dataBinding.imageViewClose.setImageResource(if (it == FTConnectStatus.ConnectASK) {
                R.drawable.icon_back
            } else {
                R.drawable.ic_close
            })
            dataBinding.textViewTitle.setText(if (it == FTConnectStatus.ConnectASK) {
                R.string.help_text
            } else {
                R.string.connect_devices_toolbar
            })
            when (it) {
                FTConnectStatus.Connection -> {
                    dataBinding.textViewConnection.setText(R.string.ft800_is_connection)
                    dataBinding.connectionDevice.visibility = View.VISIBLE
                }
                // The Bluetooth failure screen; its retry button runs connectDevice again.
                FTConnectStatus.ConnectFailed -> {
                    dataBinding.textViewConnection.visibility = View.GONE
                    dataBinding.connectionDevice.visibility = View.GONE
                    dataBinding.textViewConnectFailedTip.visibility = View.GONE
                    dataBinding.textViewConfigFailedRetry.visibility = View.GONE
                    dataBinding.textViewConnectFailed.text =
                        StringUtils.getString(R.string.connect_failed)
                    dataBinding.textViewConnectFailed.visibility = View.VISIBLE
                    dataBinding.textViewConnectFailedRetry.visibility = View.VISIBLE
                }
                // Shows the no-Wi-Fi group, with its settings button, and marks step two.
                FTConnectStatus.WifiIsDisconnect -> {
                    viewStepLineIsSelect(dataBinding.viewOneAndTwo, true)
                    dataBinding.textViewStepTwo.isSelected = true
                    dataBinding.textViewStepTwoTip.isEnabled = true
                    dataBinding.textViewConnection.visibility = View.GONE
                    dataBinding.textViewConnectFailedRetry.visibility = View.GONE
                    dataBinding.textViewAsk.visibility = View.GONE
                    dataBinding.textViewConfigFailedRetry.visibility = View.GONE
                    dataBinding.textViewConnectFailedTip.visibility = View.GONE
                    dataBinding.connectionDevice.visibility = View.GONE
                    dataBinding.textViewConnectFailed.visibility = View.GONE
                    dataBinding.groupConfigNetwork.visibility = View.GONE
                    dataBinding.groupNoConnectWifi.visibility = View.VISIBLE
                }
                // Shows the password group, whose hint button runs configWifi, and hides the
                // no-Wi-Fi group.
                FTConnectStatus.WifiIsConnect -> {
                    viewStepLineIsSelect(dataBinding.viewOneAndTwo, true)
                    dataBinding.textViewStepTwo.isSelected = true
                    dataBinding.textViewStepTwoTip.isEnabled = true
                    dataBinding.textViewConnectFailedRetry.visibility = View.GONE
                    dataBinding.textViewAsk.visibility = View.GONE
                    dataBinding.textViewConfigFailedRetry.visibility = View.GONE
                    dataBinding.textViewConnectFailedTip.visibility = View.GONE
                    dataBinding.textViewConnection.visibility = View.GONE
                    dataBinding.connectionDevice.visibility = View.GONE
                    dataBinding.textViewConnectFailed.visibility = View.GONE
                    dataBinding.groupNoConnectWifi.visibility = View.GONE
                    dataBinding.groupConfigNetwork.visibility = View.VISIBLE
                }
                FTConnectStatus.ConfigNetwork -> {
                    dataBinding.groupNoConnectWifi.visibility = View.GONE
                    dataBinding.groupConfigNetwork.visibility = View.GONE
                    dataBinding.textViewConnection.setText(R.string.configuration_network)
                    dataBinding.textViewConnection.visibility = View.VISIBLE
                    dataBinding.connectionDevice.visibility = View.VISIBLE
                }
                FTConnectStatus.ConfigNetWorkFailed -> {
                    dataBinding.textViewStepTwo.isSelected = true
                    dataBinding.textViewStepTwoTip.isEnabled = true
                    viewStepLineIsSelect(dataBinding.viewOneAndTwo, true)
                    // The tip is formatted with the raw mWifiInfo.ssid, which keeps the quotes
                    // that wifiSSID removes.
                    dataBinding.textViewConnectFailed.text = StringUtils.getString(R.string.config_network_failed)
                    val formatString =
                        StringUtils.getString(R.string.connect_failed_pls_retry, mWifiInfo.ssid)
                    dataBinding.textViewConnectFailedTip.text = formatString
                    dataBinding.textViewConnection.visibility = View.GONE
                    dataBinding.connectionDevice.visibility = View.GONE
                    dataBinding.textViewAsk.visibility = View.VISIBLE
                    dataBinding.textViewConnectFailed.visibility = View.VISIBLE
                    dataBinding.textViewConnectFailedTip.visibility = View.VISIBLE
                    dataBinding.textViewConfigFailedRetry.visibility = View.VISIBLE
                }
                // Marks step three as done. onSuccess dismisses the dialog right after setting
                // this status.
                FTConnectStatus.ConnectedSuccess -> {
                    viewStepLineIsSelect(dataBinding.viewOneAndTwo, true)
                    dataBinding.textViewStepTwoTip.isEnabled = true
                    dataBinding.textViewStepTwo.isSelected = true
                    dataBinding.groupNoConnectWifi.visibility = View.GONE
                    dataBinding.groupConfigNetwork.visibility = View.GONE
                    viewStepLineIsSelect(dataBinding.viewTwoAndThree, true)
                    dataBinding.textViewConnection.visibility = View.GONE
                    dataBinding.connectionDevice.visibility = View.GONE
                    dataBinding.textViewStepThree.isSelected = true
                    dataBinding.textViewStepThreeTip.isEnabled = true
                    dataBinding.textViewConnection.visibility = View.GONE
                    dataBinding.connectionDevice.visibility = View.GONE
                    dataBinding.textViewConnectSuccess.visibility = View.VISIBLE
                }
                else -> {
                }
            }

        }
    }

}
