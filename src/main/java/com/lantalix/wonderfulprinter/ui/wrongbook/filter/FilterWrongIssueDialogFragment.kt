/*
 * Shows a full-width dialog for filtering wrong-book questions, whose content is a stack of child
 * fragments chosen by a page id held in the activity-scoped WrongBookListActivityViewModel. The
 * close icon, the back key and the confirm button only change that page id. The observer reacts by
 * pushing a labels, custom-date or main filter fragment, or by popping back to the main one, and
 * it updates the title and buttons to match. The main filter fragment is taken to be the first
 * child and the current sub-page the last. Confirming on the main page saves state in the fragment
 * and the view model, sends the result to mConfirmFilterCallback if one was set, then dismisses.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.filter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ScreenUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.DialogFilterWrongIssueBinding
import com.lantalix.wonderfulprinter.entity.CommonCallBack
import com.lantalix.wonderfulprinter.entity.TagEntity
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.wrongbook.WrongBookListActivityViewModel
import com.gyf.immersionbar.ImmersionBar

class FilterWrongIssueDialogFragment : DialogFragment() {

    /**
     * Scoped to the host activity, so the page id and filter state live longer than this dialog.
     * It is lazy so that requireActivity runs only once the fragment is attached.
     */
    private val commonViewModel: WrongBookListActivityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(WrongBookListActivityViewModel::class.java)
    }
    private lateinit var dataBinding: DialogFilterWrongIssueBinding
    /**
     * Optional and assigned by the caller. Confirm checks isInitialized, so if it is never set the
     * dialog still saves and dismisses but reports nothing.
     */
    lateinit var mConfirmFilterCallback: CommonCallBack<HashMap<String, Any>>

    /**
     * Hides the current fragment instead of replacing it, so its view and selections stay alive.
     * The back stack entry lets popBackStack remove the added page and show the hidden one again.
     */
    private fun gotoNextFragment(fragment: Fragment) {
        val currentFragment = childFragmentManager.findFragmentById(R.id.fg_container)
        childFragmentManager.beginTransaction().apply {
            if (currentFragment != null) hide(currentFragment)
            addToBackStack(null)
            add(R.id.fg_container, fragment)
            commitAllowingStateLoss()
        }
    }

    /**
     * Listeners and observers are registered before loadIssueLabel, so whatever the load publishes
     * reaches observers that are already attached.
     */
    private fun initView() {
        initViewClick()
        observe()
        //处理返回按钮
        interceptOnBackKeyPress()

        commonViewModel.loadIssueLabel()
    }

    private fun initViewClick() {
        //隐藏 filterView  恢复上次选中状态
        dataBinding.hintText.setClickListener {
            // The first child is the main filter fragment, because it is the one added while the
            // container is empty.
            val fg = childFragmentManager.fragments.firstOrNull()
            if (fg is FilterWrongIssueFragment) {
                fg.reStoryPrevData()
            }
            // Undoes edits that were never confirmed, in both the fragment and the view model,
            // before closing.
            commonViewModel.reStoryPrevData()
            dismissAllowingStateLoss()
        }
        //关闭和返回
        dataBinding.closeIcon.setClickListener {
            commonViewModel.setPageLiveData(FILTER_PAGE_FILTER)
        }
        //重置按钮
        dataBinding.resetText.setClickListener {
            //数据没加载好 不做响应
            if (commonViewModel.hasLoadedLabels().not()) {
                // Labels are not loaded yet, so there is nothing to reset.
                return@setClickListener
            }
            val fg = childFragmentManager.fragments.firstOrNull()
            if (fg is FilterWrongIssueFragment) {
                fg.resetData()
            }
        }
        //确定按钮
        dataBinding.confirmText.setClickListener {
            // The same button means a different thing on each page: save and close, save the date,
            // or apply the chosen labels.
            val value = commonViewModel.pageMutableLiveData().value
            when {
                value != null && value == FILTER_PAGE_FILTER -> {
                    //数据未加载好 不做响应
                    if (commonViewModel.hasLoadedLabels().not()) {
                        return@setClickListener
                    }
                    val fg = childFragmentManager.fragments.firstOrNull()
                    if (fg is FilterWrongIssueFragment) {
                        fg.confirmSaveData()
                    }
                    // The fragment saves first, then the view model commits, so the result built
                    // next reflects the confirmed selections.
                    commonViewModel.confirmSaveData()//把导出的数据更新进去
                    if (::mConfirmFilterCallback.isInitialized) {
                        mConfirmFilterCallback.result(commonViewModel.buildFilterResultCallBack())
                    }
                    dismissAllowingStateLoss()
                }
                value != null && value == FILTER_PAGE_DATE -> {
                    // The date fragment was pushed on top of the main page, so it is the last
                    // child.
                    val fg = childFragmentManager.fragments.lastOrNull()
                    if (fg is FilterWrongIssueCustomDateFragment) {
                        fg.saveCalendar()
                    }
                    commonViewModel.setPageLiveData(FILTER_PAGE_FILTER)
                }
                else -> {
                    // Covers the label pages 2 to 5. The chosen labels are copied into the main
                    // fragment with the page id, so it knows which group they belong to.
                    val fg = childFragmentManager.fragments.lastOrNull()
                    if (fg is FilterWrongIssueLabelsFragment) {
                        val adapterData = fg.getLabelsAdapterData()
                        val firstFilterIssueFg = childFragmentManager.fragments.firstOrNull()
                        if (firstFilterIssueFg is FilterWrongIssueFragment) {
                            firstFilterIssueFg.updateAdapterData(
                                adapterData, commonViewModel.pageMutableLiveData().value!!
                            )
                        }
                        // Only runs when a labels fragment is on top, so in any other case the
                        // page stays where it is.
                        commonViewModel.setPageLiveData(FILTER_PAGE_FILTER)
                    }
                }
            }

        }
    }

    private fun observe() {
        // Example: page 2 sets the reason title and pushes a labels fragment; confirming there
        // sets page 1, so the container is not empty, popBackStack removes the labels page and the
        // hidden main page shows again.
        commonViewModel.pageMutableLiveData().observe(viewLifecycleOwner) {
            when {
                it != null && it == FILTER_PAGE_FILTER -> {//主页面二级
                    // On the first emission the container is empty, so the main fragment is added
                    // instead of popping.
                    if (childFragmentManager.fragments.size == 0) {
                        gotoNextFragment(FilterWrongIssueFragment.newInstance())
                    } else {
                        childFragmentManager.popBackStack()
                    }

                    // Returning to the main page turns confirm back on, in case a sub-page turned
                    // it off through the event bus.
                    if (dataBinding.confirmText.isEnabled.not()) {
                        dataBinding.confirmText.isEnabled = true
                    }
                    dataBinding.titleText.setText(R.string.filter_subject_list)
                }
                it != null && it == FILTER_PAGE_MORE_ACTION_ISSUE -> {//更多原因
                    dataBinding.titleText.setText(R.string.wrong_book_reason)
                    gotoNextFragment(
                        FilterWrongIssueLabelsFragment.newInstance(
                            commonViewModel.mLabelsList as ArrayList<TagEntity>, it
                        )
                    )
                }
                it != null && it == FILTER_PAGE_MORE_ACTION_ISSUE_TYPE -> {//更多题型
                    dataBinding.titleText.setText(R.string.wrong_book_issue_type)
                    gotoNextFragment(
                        FilterWrongIssueLabelsFragment.newInstance(
                            commonViewModel.mLabelsList as ArrayList<TagEntity>, it
                        )
                    )
                }
                it != null && it == FILTER_PAGE_MORE_ACTION_ISSUE_SOURCE -> {//更多题源
                    dataBinding.titleText.setText(R.string.wrong_book_issue_source)
                    gotoNextFragment(
                        FilterWrongIssueLabelsFragment.newInstance(
                            commonViewModel.mLabelsList as ArrayList<TagEntity>, it
                        )
                    )
                }
                it != null && it == FILTER_PAGE_MORE_ACTION_ISSUE_CUSTOM -> {//更多自定义
                    dataBinding.titleText.setText(R.string.hint_custom_tag)
                    gotoNextFragment(
                        FilterWrongIssueLabelsFragment.newInstance(
                            commonViewModel.mLabelsList as ArrayList<TagEntity>, it
                        )
                    )
                }
                it != null && it == FILTER_PAGE_DATE -> {//自定义日期
                    dataBinding.titleText.setText(R.string.custom_date)
                    gotoNextFragment(FilterWrongIssueCustomDateFragment.newInstance())
                }
            }
            // The binding gets the raw page id, including null.
            dataBinding.selectedIndex = it
            // Reset only applies to the main page, so it fades out on every sub-page.
            PrintUtils.setViewVisibilityFade(
                dataBinding.resetText,
                if (it != null && it == FILTER_PAGE_FILTER) View.VISIBLE else View.GONE
            )
        }

        //数据加载完成后修改重置按钮状态
        commonViewModel.isInitDataStatusLiveData().observe(viewLifecycleOwner) {
            // Reset stays disabled while the view model reports initial-data status as true.
            dataBinding.resetText.isEnabled = it.not()
        }

        // Any publisher on this key can turn the confirm button on or off. The observer is bound
        // to the view lifecycle.
        LiveEventBus.get(
            "notify_filter_wrong_issue_dialog_confirm_button_enable", Boolean::class.java
        ).observe(viewLifecycleOwner) {
            dataBinding.confirmText.isEnabled = it
        }
    }

    private fun interceptOnBackKeyPress() {
        // With no dialog there is nothing to listen on, and back keeps its default behaviour.
        dialog?.let { dialog ->
            dialog.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    when {
                        commonViewModel.pageMutableLiveData().value == FILTER_PAGE_FILTER -> {
                            // On the main page, back behaves like tapping the hint area: restore
                            // the previous state and dismiss.
                            dataBinding.hintText.performClick()
                        }
                        else -> {
                            commonViewModel.setPageLiveData(FILTER_PAGE_FILTER)
                        }
                    }
                }
                // 返回true：消费了事件  false:未消费事件
                true
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Removes the title bar and makes the window background transparent, so only the layout's
        // own background shows.
        dialog?.let {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            //设置dialog出现和消失的动画
            it.window?.setWindowAnimations(R.style.popupwindow_anim_style)
        }
        // Inflated with no parent and not attached; the DialogFragment places the returned root
        // itself.
        dataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_filter_wrong_issue, null, false)

        initView()

        return dataBinding.root
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).init()
    }


    /**
     * Window attributes are set here because the dialog window exists by onStart.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            val windowParams = attributes
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
            // Example: a 2400 px screen with a 120 px navigation bar gives a height of 2400 − 240
            // = 2160.
            windowParams.height = ScreenUtils.getScreenHeight() - getNavigationBarHeight() * 2
            attributes = windowParams
        }
    }


    private fun getNavigationBarHeight(): Int {
        // Returns 0 when no navigation bar is present, so the height becomes the full screen
        // height.
        val isNavigationBarShown = ImmersionBar.hasNavigationBar(this)
        return if (isNavigationBarShown) ImmersionBar.getNavigationBarHeight(this) else 0
    }


    companion object {
        /**
         * Page ids 1 to 6 are compared in the observer, the confirm handler and the back handler,
         * so each must stay distinct.
         */
        const val FILTER_PAGE_FILTER = 1
        const val FILTER_PAGE_MORE_ACTION_ISSUE = 2//更多原因
        const val FILTER_PAGE_MORE_ACTION_ISSUE_TYPE = 3//更多题型
        const val FILTER_PAGE_MORE_ACTION_ISSUE_SOURCE = 4//更多题源
        const val FILTER_PAGE_MORE_ACTION_ISSUE_CUSTOM = 5//自定义标签
        const val FILTER_PAGE_DATE = 6
        /**
         * Day counts for a week, a month and half a year: 7, 30 and 180.
         */
        const val WEEK_DAY_COUNT = 7
        const val MONTH_DAY_COUNT = 30
        const val HALF_A_YEAR_DAY_COUNT = 180
    }
}
