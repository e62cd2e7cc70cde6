/*
 * Builds the A-series home screen: it sizes a banner and title bar to the screen, wires feature
 * tiles to document, scan, question-bank and picture flows, and shows a one-time hint beside the
 * model label. onInit registers for EventBus, sets click handlers, asks the view model to load the
 * banner, live info and printer power, then fixes view sizes and the label text. observe turns the
 * view model's LiveData into the power icon, banner adapter and live widget. EventBus is
 * registered in onInit and unregistered in onDestroy. Page tracking starts in onResume and ends in
 * onPause, under a name chosen by isA4Printer.
 */
package com.lantalix.wonderfulprinter.ui.homepage

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.activity.LoginActivity
import com.lantalix.wonderfulprinter.activity.MainActivity
import com.lantalix.wonderfulprinter.databinding.FragmentHomeModelABinding
import com.lantalix.wonderfulprinter.entity.HomePageBannerEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore
import com.lantalix.wonderfulprinter.foundation.utils.PictureSelectorHelper
import com.lantalix.wonderfulprinter.foundation.utils.handleDocUri
import com.lantalix.wonderfulprinter.foundation.utils.createDocumentPickerIntent
import com.lantalix.wonderfulprinter.foundation.utils.getWriteImagePermission
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.foundation.utils.trackPageEnd
import com.lantalix.wonderfulprinter.foundation.utils.trackPageStart
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.popups.ChangePrinterSeriesModelPopup
import com.lantalix.wonderfulprinter.repository.legacy.db.Event
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity
import com.lantalix.wonderfulprinter.ui.device.DeviceInfoFragment
import com.lantalix.wonderfulprinter.ui.knowslib.KnowsLibHomeActivity
import com.lantalix.wonderfulprinter.ui.printdocument.DocumentFragment
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanManuscriptsActivity
import com.lantalix.wonderfulprinter.widget.LiveWidget
import com.lantalix.wonderfulprinter.widget.addWidgetToContainer
import com.youth.banner.listener.OnBannerListener
import kotlin.math.roundToInt
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.qmuiteam.qmui.widget.popup.QMUIPopups

/**
 * A 系列首页
 */
class ADeviceHomePageFragment : BaseFragment<AHomePageViewModel, FragmentHomeModelABinding>() {

    /**
     * Holds the document-picker launcher registered in init; the divider1 tile launches it on
     * first launch.
     */
    var launcher: ActivityResultLauncher<*>

    /**
     * Registration runs during construction because AndroidX only allows registerForActivityResult
     * before the fragment is created; registering later, such as inside a click handler, throws.
     */
    init {
       launcher = registerForActivityResult(object : ActivityResultContract<Any?, Uri?>() {
            override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
                // Null when the picker is cancelled or returns no intent; the result callback
                // still receives it through handleDocUri.
                return intent?.data
            }

            override fun createIntent(context: Context, input: Any?): Intent {
                // The input passed to launch is ignored; every launch opens the same
                // document-picker intent.
                return createDocumentPickerIntent()
            }
        }) { result ->
            handleDocUri(result, requireActivity())
        }
    }

    override fun layoutResourseId(): Int {
        return com.lantalix.beautifulprinter.R.layout.fragment_home_model_a
    }

    override fun viewModelClass(): Class<AHomePageViewModel> {
        return AHomePageViewModel::class.java
    }

    override fun initImmersionBar() {
        // fitsSystemWindows(false) lets the layout draw under the status bar, so initViewParams
        // pads the title bar by the status-bar height to keep its content below it.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .fitsSystemWindows(false)
            .init()
    }

    /**
     * Sizes views from screen width so the banner keeps a fixed ratio and overlapping views follow
     * it.
     */
    private fun initViewParams() {

        // Worked example: a 1080 px wide screen gives 1080 / 1.4423077 ≈ 748.8, rounded to 749 px.
        val bannerHeight = (ScreenUtils.getScreenWidth() / 1.4423077f).roundToInt()
        val statusBarHeight = BarUtils.getStatusBarHeight()
        dataBinding.frameLayout2.layoutParams.apply {
            height = SizeUtils.dp2px(44f) + statusBarHeight
            dataBinding.frameLayout2.layoutParams = this
        }
        dataBinding.frameLayout2.setPadding(
            0, statusBarHeight, 0, 0
        )
        dataBinding.banner.apply {
            val layoutParams = layoutParams
            layoutParams.height = bannerHeight
            this.layoutParams = layoutParams
        }
        // divider3 gets the banner's height so it covers the same area behind the banner.
        dataBinding.divider3.apply {
            val layoutParams = layoutParams
            layoutParams.height = bannerHeight
            this.layoutParams = layoutParams
        }
        dataBinding.constraintLayout.apply {
            val layoutParams = layoutParams
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The content block starts 39 dp above the banner's bottom so it overlaps the
                // banner; at density 3 with a 749 px banner that is 749 − 117 = 632 px.
                topMargin = bannerHeight - SizeUtils.dp2px(39f)
                dataBinding.constraintLayout.layoutParams = this
            }
        }
        dataBinding.indicator.apply {
            val layoutParams = layoutParams
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The indicator sits 51 dp above the banner's bottom, higher than the 39 dp
                // overlap of the content block, so it stays visible over the banner.
                topMargin = bannerHeight - SizeUtils.dp2px(51f)
                dataBinding.indicator.layoutParams = this
            }
        }

    }

    override fun onInit() {
        //EventBus类似RxBus的东西,广播事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // On first launch the group view is hidden, and the divider1 tile opens the document
        // picker directly.
        if (PrinterDatabase.firstLaunch) {
            dataBinding.group.visibility = View.GONE
        }

        dataBinding.tvLabel1.setClickListener({
            //弹出型号选择
            ChangePrinterSeriesModelPopup(requireContext()).run {


                XPopup.Builder(requireContext()).setPopupCallback(object :
                    XPopupCallback {
                    override fun beforeDismiss(popupView: BasePopupView) {

                    }

                    override fun beforeShow(popupView: BasePopupView) {
                    }

                    override fun onBackPressed(popupView: BasePopupView): Boolean {
                        return false
                    }

                    override fun onCreated(popupView: BasePopupView) {
                    }

                    override fun onDismiss(popupView: BasePopupView) {
                        // After the model popup closes, the label is reread from PrinterManager so
                        // it shows whatever series the popup chose.
                        dataBinding.tvLabel1.setText(PrinterManager.getSerialsOrDefault()!!.serialNameRes)
                    }

                    override fun onDrag(
                        popupView: BasePopupView,
                        value: Int,
                        percent: Float,
                        upOrLeft: Boolean
                    ) {
                    }

                    override fun onKeyBoardStateChanged(
                        popupView: BasePopupView,
                        height: Int
                    ) {
                    }

                    override fun onShow(popupView: BasePopupView) {

                    }
                }).asCustom(this).show()
            }
        })

        dataBinding.titleText.setClickListener({
            // Tapping the title opens the device connection screen.
            ConnectDeviceActivity.startActivity(requireActivity())
        })

        // Shows the hint bubble only once; see showChangeDeviceTypePopups.
        showChangeDeviceTypePopups()

        dataBinding.ivIcon9.setClickListener({
            requireActivity().apply {
                // Only a MainActivity host can swap in the device info fragment; under any other
                // activity the tap does nothing.
                if (this is MainActivity) {
                    showFragment(DeviceInfoFragment.newInstance(), null, false)
                }
            }
        })
        //文稿扫描
        dataBinding.divider2.setClickListener({
            trackEventBasic(requireContext(), "H_首页_文稿扫描")

            // The scan screen opens only through the login check, so users who are not logged in
            // are sent to log in first.
            LoginActivity.startLoginIfNeeded(requireContext()) {
                ScanManuscriptsActivity.start(requireContext())
            }
        })

       // Uses the layout's own indicator view, whose position is set in initViewParams.
       dataBinding.banner.setIndicator(dataBinding.indicator, false)

        viewModel.loadBanner()
       dataBinding.banner.setBannerRound(SizeUtils.dp2px(12f).toFloat())

        viewModel.loadLiveInfo()

        //打文档
       dataBinding.divider1.setClickListener({
            // First launch skips DocumentFragment and opens the system document picker through
            // launcher.
            if (PrinterDatabase.firstLaunch) {
                //选择本地文档
                launcher.launch(null)
            } else {
                if (requireActivity() is MainActivity) {
                    (requireActivity() as MainActivity).showFragment(DocumentFragment(), null, false)
                }
            }
            // Event names differ by series, so the same tile logs separate A-series and HY-series
            // events.
            val id = if (PrinterStateManager.isA4Printer()) "H_首页_打文档_seriesA" else "H_首页_打文档_seriesHY"
            trackEventBasic(requireContext(), id)
        })

        //真题库
       dataBinding.divider4.setClickListener({
            val id =
                if (PrinterStateManager.isA4Printer()) "H_首页_真题库_seriesA" else "H_首页_真题库_seriesHY"
            trackEventBasic(requireContext(), id)
            KnowsLibHomeActivity.start(requireActivity())
        })

        //打图片
       dataBinding.divider5.setClickListener({
            val id = if (PrinterStateManager.isA4Printer()) "H_首页_打图片_seriesA" else "H_首页_打图片_seriesHY"
            trackEventBasic(requireContext(), id)

            // The picker opens only when storage permission is granted, with request code 188,
            // which onActivityResult matches; on refusal a toast is shown.
            checkPermissions({
                PictureSelectorHelper.buildSinglePicker(this@ADeviceHomePageFragment).forResult(188)
            }, {
                ToastUtils.showShort(R.string.permission_hint)
            }, R.string.write_storage_for_picture, getWriteImagePermission())


        })

        //监听scrollView的滚动
        var titleBarIsWhite = false

        // Example: scrolling to 15 px turns the bar white once; moving back to 8 px makes it
        // transparent again, while scrolls between 11 and 500 px change nothing.
        dataBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY <= 10 && titleBarIsWhite) {
                dataBinding.frameLayout2.setBackgroundColor(ColorUtils.getColor(R.color.transparent))
                titleBarIsWhite = false
            } else if (scrollY > 10 && !titleBarIsWhite) {
                titleBarIsWhite = true
                dataBinding.frameLayout2.setBackgroundColor(ColorUtils.getColor(com.just.agentweb.R.color.white))
            }
        })

        // Reads the printer power level, which observe maps to the ivIcon9 image.
        viewModel.updatePrinterPower()

        // View sizes are set after listeners and data requests; they depend only on screen and
        // status-bar sizes.
        initViewParams()
        initDeviceTypeTextContent()
    }

    private fun showChangeDeviceTypePopups() {


        // The stored flag keeps the hint to one showing; once set, later calls return at once.
        if (KeyValueStore.getBoolean(
                "CHANGE_DEVICE_TYPE_KEY", false
            )
        ) return

        val textView = TextView(context)
        textView.setPadding(SizeUtils.dp2px(10f), SizeUtils.dp2px(15f), SizeUtils.dp2px(10f), SizeUtils.dp2px(15f))
        textView.setText(com.lantalix.beautifulprinter.R.string.click_here_change_device_type)
        textView.setTextColor(Color.WHITE)

        // The bubble is 180 dp wide, with a rounded dark background, a shadow and an arrow
        // pointing at the model label.
        val build =
            QMUIPopups.popup(requireContext(), SizeUtils.dp2px(180f)).preferredDirection(1)
                .view(textView)
                .bgColor(
                    ColorUtils.getColor(R.color.text_color_2d2d2d)
                ).radius(
                    SizeUtils.dp2px(20f)
                )
                .shadow(true)
                .arrow(true)
                .animStyle(3)

        // Posting waits until tvLabel1 is laid out so the bubble can anchor to its position, and
        // the bubble closes itself after 1.5 seconds.
        dataBinding.tvLabel1.post {
            build.show(dataBinding.tvLabel1)

            dataBinding.tvLabel1.postDelayed({ build.dismiss() }, 1500L)

        }

        // The flag is saved right after posting, before the bubble appears, so it counts as shown
        // even if the screen closes first.
        KeyValueStore.putBoolean("CHANGE_DEVICE_TYPE_KEY", true)


    }

    override fun observe() {
        // Other screens can post a new model name on this channel; it replaces the label text
        // while this view exists.
        LiveEventBus.get("on_change_printer_type", String::class.java)
            .observe(viewLifecycleOwner, Observer {
                dataBinding.tvLabel1.setText(it);
            })

        viewModel.printerPowerStatus.observe(viewLifecycleOwner, Observer {
            // Max, middle and least levels map to three printer icons; any other value leaves the
            // current icon in place.
            when (it) {
                HomePageViewModel.PrinterPower.PrinterPowerMax -> {
                   dataBinding.ivIcon9.setImageResource(com.lantalix.beautifulprinter.R.drawable.shouye_dayinji_lvse)
                }
                HomePageViewModel.PrinterPower.PrinterPowerMiddle -> {
                    dataBinding.ivIcon9.setImageResource(com.lantalix.beautifulprinter.R.drawable.shouye_dayinji_huangse)
                }
                HomePageViewModel.PrinterPower.PrinterPowerLeast -> {
                    dataBinding.ivIcon9.setImageResource(com.lantalix.beautifulprinter.R.drawable.shouye_dayinji_hongse)

                }
                else -> {

                }
            }
        })

        viewModel.bannerEntity.observe(viewLifecycleOwner, Observer {
            // Each banner emission builds a new adapter around the latest list.
            val adapter = HomePageBannerAdapter(it, false)
            adapter.setOnBannerListener(OnBannerListener<HomePageBannerEntity> { data, position ->
                if (data.id != -1) {
                    PrintUtils.handleJumpAction(
                        false,
                        data.action,
                        data.action_param
                    )
                }
            })
            dataBinding.banner.setAdapter(adapter)
        })

        viewModel.liveInfoData.observe(viewLifecycleOwner, Observer {

            // A null value adds nothing; each non-null value builds a new LiveWidget and adds it
            // to frameLayout.
            if (it == null) return@Observer
            val liveWidget = LiveWidget(it, requireContext())
            liveWidget.addWidgetToContainer(dataBinding.frameLayout)
        })


    }

    override fun onDestroy() {
        // Matches the registration in onInit, so this fragment stops receiving EventBus events
        // once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }


    /**
     * Runs on the main thread and rereads the printer power each time the service start or stop
     * event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getStartOrStopServiceEvent(event: Event.StartOrStopService) {
        viewModel.updatePrinterPower()
    }

    companion object {
        fun newInstance(): ADeviceHomePageFragment {
            return ADeviceHomePageFragment()
        }
    }

    private fun initDeviceTypeTextContent() {
        // Sets the model label from the current series, the same source used when the model popup
        // closes.
        dataBinding.tvLabel1.setText(PrinterManager.getSerialsOrDefault()!!.serialNameRes)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Cleared in both onPause and onResume, while this fragment logs its own page start and
        // end.
        baseFragmentHandleTCAgentEvent = false
        if (PrinterStateManager.isA4Printer()) {
            // Ends the page named in onResume; both methods choose the name from isA4Printer.
            trackPageEnd(requireContext(), "H_banner_series_A")

        } else {
            trackPageEnd(requireContext(), "H_banner_series_HY")
        }

    }

    override fun onResume() {
        baseFragmentHandleTCAgentEvent = false
        if (PrinterStateManager.isA4Printer()) {
            // Logs the page start before super.onResume, and onPause logs the end after
            // super.onPause.
            trackPageStart(requireContext(), "H_banner_series_A")
        } else {
            trackPageStart(requireContext(), "H_banner_series_HY")
        }
        super.onResume()
    }

    /** The picture picked from the "print picture" block goes on to the picture screen, as the picture home's tile does. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 188 from the picture picker, RESULT_OK and a non-null
        // intent start the picture screen, with all of the result's extras copied over.
        if (requestCode == 188 && resultCode == android.app.Activity.RESULT_OK && data != null) {
            startActivity(Intent(requireContext(), com.lantalix.wonderfulprinter.ui.printpiture.PrintPictureActivity::class.java).putExtras(data))
        }
    }
}
