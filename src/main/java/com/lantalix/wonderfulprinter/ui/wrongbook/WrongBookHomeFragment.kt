/*
 * Drives the wrong-book home screen: a collapsing header with a take-photo entry above a
 * three-column grid of the user's wrong books, reloaded by a pull-to-refresh layout. The book list
 * lives in a WrongBookCommonViewModel shared through the host activity, so loads started here, by
 * LiveEventBus messages or by an EventBus event all reach the same list observer. A separate page
 * status in this fragment's own view model picks between the normal list (0), a not-logged-in
 * prompt (1) and a load-error prompt (2). onInit chooses the starting status and may start the
 * first refresh, and the tip text reuses the status to decide whether a tap logs in or retries.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook

import com.lantalix.wonderfulprinter.entity.CommonCallBack
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.activity.LoginActivity
import com.lantalix.wonderfulprinter.databinding.WrongBookHomeFragmentBinding
import com.lantalix.wonderfulprinter.entity.NetworkOperationEvent
import com.lantalix.wonderfulprinter.entity.UserWrongBookEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.repository.legacy.db.Event
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.lantalix.wonderfulprinter.ui.question.QuestionCameraActivity
import com.lantalix.wonderfulprinter.ui.wrongbook.adapter.WrongBookListAdapter
import com.lantalix.wonderfulprinter.ui.wrongbook.dialog.WrongBookIconListDialogFragment
import com.lantalix.wonderfulprinter.ui.wrongbook.manager.ManagerWrongBookFragment
import org.greenrobot.eventbus.EventBus
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class WrongBookHomeFragment : BaseFragment<WrongBookHomeViewModel, WrongBookHomeFragmentBinding>(),
    OnRefreshListener {

    /**
     * Created on first use; a tap opens the detail activity for the tapped book and logs a
     * tracking event, and does nothing when getItem returns null for that position.
     */
    private val mWrongBookListAdapter: WrongBookListAdapter by lazy {
        WrongBookListAdapter().apply {
            openLoadAnimation()
            setOnItemClickListener { _, _, position ->
                getItem(position)?.let {
                    WrongBookListActivity.start(requireContext(), it)
                    trackEventBasic(requireContext(), "W_\u6253\u9519\u9898_\u9519\u9898\u672c\u8be6\u60c5")
                }
            }
        }
    }

    companion object {
        fun newInstance(): WrongBookHomeFragment {
            return WrongBookHomeFragment()
        }
    }

    /**
     * Scoped to the host activity rather than this fragment, so any fragment of the same activity
     * that asks the provider gets this same instance; the cast throws ClassCastException if
     * another activity type hosts this fragment.
     */
    private val commonViewModel: WrongBookCommonViewModel by lazy {
        ViewModelProvider(requireActivity() as WrongBookHomeActivity)[WrongBookCommonViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun viewModelClass(): Class<WrongBookHomeViewModel> =
        WrongBookHomeViewModel::class.java

    override fun layoutResourseId(): Int = R.layout.wrong_book_home_fragment

    override fun onInit() {
        initViewParams()
        initViewClickListener()
        dataBinding.smartRefreshLayout.setOnRefreshListener(this)
        dataBinding.recyclerView.apply {
            adapter = mWrongBookListAdapter
            layoutManager = GridLayoutManager(this@WrongBookHomeFragment.context, 3)
        }
        // Only a logged-in user with a connection gets an automatic refresh, which ends in
        // onRefresh; without login the page goes to status 1, and without network it goes to
        // status 2.
        if (PrinterDatabase.peekInstance().isLoggedIn()) {
            if (NetworkUtils.isConnected()) {
                dataBinding.smartRefreshLayout.autoRefresh()
            } else {
                viewModel.updateWrongBookPageStatus(2)
            }
        } else {
            viewModel.updateWrongBookPageStatus(1)
        }
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // onInit from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun observe() {
        super.observe()
        // Every new list, whatever started the load, moves the page back to status 0 and ends both
        // the refresh and load-more indicators.
        commonViewModel.getUserWrongBookList().observe(viewLifecycleOwner) {
            if (viewModel.wrongPageStatus.value != 0) {
                //show normal
                viewModel.updateWrongBookPageStatus(0)
            }
            // Books whose hidden is not 0 are dropped, so count and the empty check see only
            // visible books; a list of 5 with 2 hidden shows 3.
            mWrongBookListAdapter.setNewData(it.filter { filter -> filter.hidden == 0 })
            dataBinding.count = mWrongBookListAdapter.data.size
            // The empty case reuses the tip text, with a smaller title in a different color.
            if (mWrongBookListAdapter.data.size == 0) {
                //show empty item and change textColor and textSize
                dataBinding.tipHint = StringUtils.getString(R.string.wrong_book_empty)
                dataBinding.title.setTextColor(ColorUtils.getColor(R.color.seektext))
                dataBinding.title.textSize = 14f
            }
            // finish refresh
            dataBinding.smartRefreshLayout.finishRefresh()
            dataBinding.smartRefreshLayout.finishLoadMore()
        }
        // Status 1 disables pull-to-refresh because loading needs a login; status 2 keeps it on so
        // the user can retry; any other value, including 0, only re-enables refresh.
        viewModel.wrongPageStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                1 -> {
                    dataBinding.smartRefreshLayout.setEnableRefresh(false)
                    dataBinding.tipHint = StringUtils.getString(R.string.wrongbook_no_login_tips)
                    dataBinding.tip = StringUtils.getString(R.string.login_title)
                    dataBinding.title.setTextColor(ColorUtils.getColor(R.color.topic_tab))
                    dataBinding.title.textSize = 15f
                }
                2 -> {
                    dataBinding.smartRefreshLayout.setEnableRefresh(true)
                    dataBinding.tipHint =
                        StringUtils.getString(R.string.load_wrong_book_subject_error_pls_reload)
                    dataBinding.tip = StringUtils.getString(R.string.click_refersh)
                    dataBinding.title.setTextColor(ColorUtils.getColor(R.color.topic_tab))
                    dataBinding.title.textSize = 15f
                }
                else -> {
                    dataBinding.smartRefreshLayout.setEnableRefresh(true)
                }
            }
        }
        // Any post on this key reloads the list as a pull would, including the offline check in
        // onRefresh; the posted Int is ignored.
        LiveEventBus.get("notify_refresh_wrong_book_list_data", Int::class.java).observe(viewLifecycleOwner) {
            onRefresh(dataBinding.smartRefreshLayout)
        }
        // A changed book entity goes to the shared view model, and its updated list then reaches
        // the list observer above.
        LiveEventBus.get("notify_wrong_book_entity_change", UserWrongBookEntity::class.java)
            .observe(viewLifecycleOwner) {
                commonViewModel.updateWrongBookData(it)
            }
        // Only FAILED events are handled: the page switches to the error prompt and the spinner is
        // stopped here, because no list arrives to stop it.
        viewModel.networkOperationEventMutableLiveData.observe(this.viewLifecycleOwner) {
            if (it.status == NetworkOperationEvent.Status.FAILED) {
                viewModel.updateWrongBookPageStatus(2)
                // finish refresh
                dataBinding.smartRefreshLayout.finishRefresh()
                dataBinding.smartRefreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * Sets the status-bar spacer to the status bar height, then scales header views by the ratio
     * of screen width to 375dp. For a 1080px screen at density 3, 375dp is 1125px, so the ratio is
     * 0.96 and the header image becomes dp2px(259.2).
     */
    private fun initViewParams() {
        val screenWidth = ScreenUtils.getScreenWidth()
        var statusHeight = BarUtils.getStatusBarHeight()
        var params = dataBinding.titleBarHeight.layoutParams
        params.height = statusHeight
        dataBinding.titleBarHeight.layoutParams = params
        // scale the header to the screen width relative to a 375dp design
        val ratio = 1.0f * screenWidth / SizeUtils.dp2px(375f)
        params = dataBinding.imageViewHeaderBg.layoutParams
        params.height = SizeUtils.dp2px(270 * ratio)
        dataBinding.imageViewHeaderBg.layoutParams = params
        params = dataBinding.imageViewTake.layoutParams as ViewGroup.MarginLayoutParams
        params.width = SizeUtils.dp2px(178 * ratio)
        params.height = SizeUtils.dp2px(178 * ratio)
        // Margins multiply a value already converted to pixels by the ratio, while the sizes above
        // scale the dp value before converting; both give the same scaling up to rounding.
        params.topMargin = (SizeUtils.dp2px(32f) * ratio).toInt()
        dataBinding.imageViewTake.layoutParams = params
        params = dataBinding.tvTip.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = (SizeUtils.dp2px(206f) * ratio).toInt()
        dataBinding.tvTip.layoutParams = params

        // Title bar alpha follows how far the app bar has collapsed: with a scroll range of 400px
        // and an offset of -100 it is 0.25. The bottom toolbar view shows only at full collapse
        // and hides once the bar starts to expand; the visibility checks avoid reassigning it on
        // every callback.
        dataBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val maxOffset = appBarLayout.totalScrollRange
            val fraction = Math.abs(verticalOffset)
            // fade in the title bar while collapsing
            dataBinding.titleBarAlpha.alpha = fraction * 1.0f / (maxOffset * 1.0f)
            // show the bottom toolbar view only when fully collapsed
            if (dataBinding.toolbarViewBottom.visibility == View.VISIBLE && fraction < maxOffset) {
                dataBinding.toolbarViewBottom.visibility = View.GONE
            } else if (dataBinding.toolbarViewBottom.visibility == View.GONE && fraction == maxOffset) {
                dataBinding.toolbarViewBottom.visibility = View.VISIBLE
            }
        })
        // show the search tip bubble only once
        if (SPUtils.getInstance().getBoolean("SEARCH_TAKE_TIP_HAS_SHOW", false)) {
            return
        }
        // Reached only while the SharedPreferences flag is unset; tapping the bubble's close
        // button sets the flag, so later visits return above before the mask is shown.
        params = dataBinding.imgCloseBubble.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = SizeUtils.dp2px(145 * ratio)
        dataBinding.imgCloseBubble.layoutParams = params

        PrintUtils.setViewVisibilityFade(dataBinding.rlvMask, View.VISIBLE)
    }

    /**
     * Called by the refresh layout and directly by the LiveEventBus observer. Online, it asks the
     * shared view model to load, and the list or failure observers end the spinner; offline, it
     * ends the spinner at once and leaves the page status unchanged.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (NetworkUtils.isConnected()) {
            commonViewModel.loadUserWrongBook()
        } else {
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
        }
    }

    private fun initViewClickListener() {
        dataBinding.imageViewTake.setClickListener {
            trackEventBasic(requireContext(), "W_\u6253\u9519\u9898_\u62cd\u9898_\u641c\u9898")
            QuestionCameraActivity.start(requireActivity())
        }
        dataBinding.imageViewBack.setClickListener {
            // A back button rotated to 270 degrees expands the app bar instead of leaving the
            // screen.
            if (it.rotation == 270f) {
                dataBinding.appBarLayout.setExpanded(true);
            } else {
                requireActivity().onBackPressed()
            }
        }
        dataBinding.managerBlock.setClickListener {
            addNewFragment(ManagerWrongBookFragment.newInstance(), com.google.android.material.R.id.container)
            trackEventBasic(requireContext(), "W_\u6253\u9519\u9898_\u9519\u9898\u672c\u5217\u8868_\u7ba1\u7406\u9519\u9898\u672c")
        }
        dataBinding.createBlock.setClickListener {
            showCreateWrongBookDialogFragment()
            trackEventBasic(requireContext(), "W_\u6253\u9519\u9898_\u9519\u9898\u672c\u5217\u8868_\u521b\u5efa\u9519\u9898\u672c")
        }
        // The tip acts on the page status: 2 retries with an auto-refresh, 1 starts login, and in
        // status 0 a tap does nothing.
        dataBinding.tvTipHint.setClickListener {
            when (viewModel.wrongPageStatus.value) {
                2 -> {
                    dataBinding.smartRefreshLayout.autoRefresh()
                }
                1 -> LoginActivity.startLoginIfNeeded(context) { }
            }
        }
        // Saving the flag is what keeps initViewParams from showing the mask again.
        dataBinding.imgCloseBubble.setClickListener {
            PrintUtils.setViewVisibilityFade(dataBinding.rlvMask, View.GONE)
            SPUtils.getInstance().put("SEARCH_TAKE_TIP_HAS_SHOW", true)
        }
    }

    /**
     * The dialog's success callback hands its result to the shared view model, which adds the new
     * book; showing it on the child fragment manager ties the dialog to this fragment.
     */
    private fun showCreateWrongBookDialogFragment() {
        WrongBookIconListDialogFragment.onInstance().apply {
            successCallback = CommonCallBack {
                commonViewModel.addNewWrongBook(it)
            }
        }.show(childFragmentManager, "WrongBookIconListDialogFragment")
    }

    /**
     * Delivered on the main thread; only events with fromPlayPaper set reload the list, and they
     * skip the network check in onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun autoRefresh(event: Event.PlayPaperGotoMyMaterial) {
        if (event.fromPlayPaper) {
            commonViewModel.loadUserWrongBook()
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(dataBinding.toolbar).statusBarDarkFont(true).fitsSystemWindows(false).keyboardEnable(true).init()
    }

    /**
     * Unregisters in onDestroy to match the registration in onInit, so the bus keeps no reference
     * to a destroyed fragment; the guard covers the case where registration never happened.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
