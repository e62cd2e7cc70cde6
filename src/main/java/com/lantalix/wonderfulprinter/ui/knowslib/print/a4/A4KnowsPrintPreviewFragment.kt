/*
 * Loads a question page into a WebView, switches it to print preview, captures it into a sequence
 * of bitmap files, shows them in a ViewPager and prints them. The page status listener in
 * initWebView starts the first capture. Toggling the heading or answer option rewrites the script
 * that runs before each capture and then asks for a recapture. The view model's picPathList is the
 * one list shared by the capture callback, the pager adapter and the print paths. A recapture
 * asked for while a capture is running is only flagged, and the running capture's final callback
 * restarts it.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.print.a4

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lantalix.wonderfulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentPrintPreviewIssueDeatilBinding
import com.lantalix.wonderfulprinter.entity.IssueContent
import com.lantalix.wonderfulprinter.entity.PrintArg
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.foundation.utils.manuallyAdjustZoomForWebView
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.kotlin.extent.printForASeries
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.printproxy.PrintDataSource
import com.lantalix.wonderfulprinter.printproxy.PrintProxyFactory

class A4KnowsPrintPreviewFragment :
    BaseFragment<A4KnowsPrintPreviewViewModel, FragmentPrintPreviewIssueDeatilBinding>() {

    /**
     * Built in onInit over the same list picPathList holds, so appending a path and notifying is
     * enough to show a new page.
     */
    lateinit var mKnowsPaperAdapter: A4KnowsPrintAdapter
    lateinit var mWebView: WebView

    /**
     * Set by recapture while a capture is still running; startCapture's final callback checks it
     * and restarts instead of marking the capture finished.
     */
    private var needReCapture = false
    /**
     * One-shot continuation run after each new path is appended; printByIndex sets it while
     * waiting for a page, and recapture clears it so a waiting print chain does not resume on
     * images from a new capture.
     */
    private var onPicPathAddListener: (() -> Unit)? = null
    /**
     * Written in onPause from isCaptureFinished and read in onResume.
     */
    var shouldRecaptureWhenBack = false // 当重新进入该页面，并且还未截图完成时，是否截取

    /**
     * The list must be emptied before startCapture, because the capture callback only appends
     * paths.
     */
    private fun doOnRecapture() {
        needReCapture = false
        viewModel.isCaptureFinished = false
        viewModel.picPathList.value!!.clear()
        mKnowsPaperAdapter.notifyDataClear()
        startCapture()
    }

    /**
     * Runs before every capture; each call takes 1 or 0, and both start at 1 to match the two
     * options being selected in initPrintSettingView.
     */
    var totalJsCode =
        "window.lantalixWeb.knowledgeQuestionShowQuestion(1);window.lantalixWeb.knowledgeQuestionShowAnswer(1)"

    private fun onContentChange(content: IssueContent) {
        when (content) {
            is IssueContent.Heading -> {
                // Replaces the opposite value with the new one, e.g. Heading(selected=false) turns
                // knowledgeQuestionShowQuestion(1) into (0); if the string already holds the new
                // value, nothing matches and it stays unchanged.
                totalJsCode = totalJsCode.replace(
                    "knowledgeQuestionShowQuestion(${if (!content.selected) 1 else 0})",
                    "knowledgeQuestionShowQuestion(${if (content.selected) 1 else 0})"
                )
            }

            is IssueContent.Answer -> {
                totalJsCode = totalJsCode.replace(
                    "knowledgeQuestionShowAnswer(${if (!content.selected) 1 else 0})",
                    "knowledgeQuestionShowAnswer(${if (content.selected) 1 else 0})"
                )
            }

            else -> {}
        }
        // Runs for every content type, including the ones that leave the script unchanged.
        recapture()
    }

    /**
     * Prints page i, then moves on to i + 1 from the completion callback of printForASeries.
     */
    private fun printByIndex(i: Int, arg: PrintArg) {
        // With 3 pages captured and the capture finished, i = 3 gives 3 > 2, so the chain ends and
        // the screen is left.
        if (viewModel.isCaptureFinished && i > (viewModel.getRealCount() - 1)) {
            dismissCustomProgressDialog()
            requireActivity().onBackPressed()
        } else {
            if (viewModel.getRealCount() - 1 >= i) {
                // Drops any pending wait so that later path additions do not re-enter this chain
                // for the page being printed.
                onPicPathAddListener = null
                BitmapFactory.decodeFile(viewModel.picPathList.value!![i])
                    .printForASeries(this, arg) {
                        printByIndex(i + 1, arg)
                    }
            } else {
                // Page not captured yet: continue once its image path arrives
                onPicPathAddListener = { printByIndex(i, arg) }
            }
        }
    }

    /**
     * If a capture is running, this only sets the flag, and the restart happens when that capture
     * reports its last page.
     */
    private fun recapture() {
        onPicPathAddListener = null
        needReCapture = true
        if (viewModel.isCaptureFinished) {
            doOnRecapture()
        }
    }

    private fun startCapture() {
        // Clears the printBmps folder under the external-first cache path before each new capture.
        com.blankj.utilcode.util.FileUtils.deleteAllInDir("${com.blankj.utilcode.util.PathUtils.getCachePathExternalFirst()}/printBmps")

        // The capture begins 150 ms after the script's result callback, not right after the call.
        mWebView.evaluateJavascript(totalJsCode) {
            mWebView.postDelayed({
                viewModel.getWebViewBmpPath(
                    mWebView,
                    originLimit = 3304
                ) { path, _, isFinished ->
                    if (isFinished) {
                        // On the final callback of a stale run, this restarts, and the return
                        // drops that run's last path so it never reaches the cleared list.
                        if (needReCapture) {
                            doOnRecapture()
                            return@getWebViewBmpPath
                        } else {
                            // This is the only place the flag becomes true, and it is set before
                            // the last path is appended.
                            viewModel.isCaptureFinished = true
                        }
                    }
                    // Appending comes before the listener call so a waiting printByIndex finds its
                    // page in the list.
                    viewModel.picPathList.value!!.add(path)
                    onPicPathAddListener?.invoke()
                    mKnowsPaperAdapter.notifyDataSetChanged()
                    if (isFinished) {
                        onCaptureFinish()
                    }
                }
            }, 150)
        }
    }

    private fun onCaptureFinish() {}

    override fun viewModelClass(): Class<A4KnowsPrintPreviewViewModel> {
        return A4KnowsPrintPreviewViewModel::class.java
    }

    override fun layoutResourseId(): Int {
        return com.lantalix.beautifulprinter.R.layout.fragment_print_preview_issue_deatil
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be called before any WebView exists, so it comes before super inflates the layout
        // that holds one.
        WebView.enableSlowWholeDocumentDraw()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Skips the first onResume, because the page load already starts a capture at that point.
     */
    var isFirst = true
    val mCheckedSet by lazy { mutableSetOf<Int>() }

    override fun onInit() {
        mWebView = dataBinding.commonWebView.webView
        dataBinding.viewPager.offscreenPageLimit = 2
        mKnowsPaperAdapter = A4KnowsPrintAdapter(viewModel, viewModel.picPathList.value!!)
        // Let touches on the pager's parent scroll the pager
        (dataBinding.viewPager.parent as ViewGroup).setOnTouchListener { _, event ->
            dataBinding.viewPager.dispatchTouchEvent(event)
        }
        dataBinding.viewPager.pageMargin = SizeUtils.dp2px(12f)
        dataBinding.viewPager.adapter = mKnowsPaperAdapter
        initWebView()
        initPrintSettingView()
    }


    override fun onPause() {
        super.onPause()
        // Remembers whether leaving the screen interrupted an unfinished capture, so onResume can
        // start it again.
        shouldRecaptureWhenBack = !viewModel.isCaptureFinished
    }

    override fun onResume() {
        super.onResume()
        if (!isFirst) {
            if (shouldRecaptureWhenBack) {
                recapture()
            }
        }
        isFirst = false
    }

    private fun initWebView() {
        mWebView.setVerticalScrollBarEnabled(false)
        // Loads the string that newInstance stored under ISSUE_URL.
        dataBinding.commonWebView.loadUrlWithHeaders(arguments?.getString(ISSUE_URL))
        // Applies the font zoom, fixes the capture width, turns on print preview and only then
        // starts the capture.
        dataBinding.commonWebView.setPageStatusListener { _, _ ->
            manuallyAdjustZoomForWebView(
                mWebView,
                requireArguments().getInt(ISSUE_WEB_FONT_SIZE)
            )
            PrintUtils.setViewWidth(
                dataBinding.commonWebView,
                2336
            )
            dataBinding.commonWebView.evaluateJs("javascript:window.lantalixWeb.knowledgePaperPrintPreview(" + "1" + ")") {
                startCapture()
            }
        }
    }

    /**
     * Only prints once capture has finished, otherwise it shows a toast; the tracking event name
     * depends on isA4Printer.
     */
    fun print(printArg: PrintArg) {
        val trackEvent = if (PrinterStateManager.isA4Printer()) {
            "L_真题库_试题立即打印_series_A"
        } else {
            "L_真题库_试题立即打印_series_HY"
        }
        trackEventBasic(requireContext(), trackEvent)

        if (viewModel.isCaptureFinished) {
            // Exposes the captured files to the print proxy, with count taken from getRealCount.
            val dataSource = object : PrintDataSource {
                override val printFuncType: String get() {
                    return "15"
                }

                override val count: Int get() {
                    return viewModel.getRealCount()
                }

                override fun getBmp(index: Int): io.reactivex.Single<Bitmap> {
                    // Decodes the file at that index when getBmp is called, not when the data
                    // source is built.
                    return io.reactivex.Single.just(BitmapFactory.decodeFile(viewModel.picPathList.value!![index]))
                }
            }
            // If the factory returns null for the current product line, nothing is printed.
            PrintProxyFactory.createProxy(dataSource, PrinterStateManager.currentProductLine)?.printFromFragment(this,printArg)
        } else {
            ToastUtils.showShort("图片加载中,请稍后再试")
        }
    }

    private fun initPrintSettingView() {
        with(dataBinding.printSettingView) {
            addLayout(com.lantalix.beautifulprinter.R.layout.layout_set_knows_content)
        }
        // INVISIBLE keeps this option out of exeWithcheck's search for other selected visible
        // options.
        this.requireView().findViewById<TextView>(R.id.tv_material).visibility = View.INVISIBLE
        this.requireView().findViewById<TextView>(R.id.tv_heading).setClickListener {
            exeWithcheck(it) {
                // The block runs after the toggle, so isSelected here is already the new state.
                onContentChange(IssueContent.Heading(it.isSelected))
                dataBinding.printSettingView.refreshUi()
            }
        };
        this.requireView().findViewById<TextView>(R.id.tv_answer).setClickListener {
            exeWithcheck(it) {
                onContentChange(IssueContent.Answer(it.isSelected))
                dataBinding.printSettingView.refreshUi()
            }
        };
        // Both options start selected, which matches the 1 values in totalJsCode.
        this.requireView().findViewById<TextView>(R.id.tv_heading).isSelected = true
        this.requireView().findViewById<TextView>(R.id.tv_answer).isSelected = true

        // Returns the option's label when it is selected and an empty string otherwise, for the
        // print settings tags.
        fun getHeadingText(): String {
            return if (requireView().findViewById<TextView>(R.id.tv_heading).isSelected) {
                requireView().findViewById<TextView>(R.id.tv_heading).text.toString()
            } else {
                ""
            }
        }

        fun getAnswerText(): String {
            return if (requireView().findViewById<TextView>(R.id.tv_answer).isSelected) {
                requireView().findViewById<TextView>(R.id.tv_answer).text.toString()
            } else {
                ""
            }
        }

        // Ordered as density, heading, answer.
        dataBinding.printSettingView.tagTexts =
            listOf(
                { dataBinding.printSettingView.densityText },
                ::getHeadingText,
                ::getAnswerText
            )
        dataBinding.printSettingView.printEvent = { print(it) }
    }

    // Toggles the option, but refuses to deselect the last selected visible one
    private fun exeWithcheck(view: TextView, block: () -> Unit) {
        // Selecting always goes ahead; deselecting is checked below.
        if (!view.isSelected) {
            view.isSelected = view.isSelected.not()
            block.invoke()
        } else {
            // Example: with both heading and answer selected, tapping heading deselects it, but
            // then tapping answer only shows the toast.
            if (this.requireView().findViewById<LinearLayout>(R.id.ll_set_knows_content).children.none { it != view && it.visibility == View.VISIBLE && it.isSelected } == true) {
                ToastUtils.showShort("请至少选择一项")
            } else {
                view.isSelected = view.isSelected.not()
                block.invoke()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ISSUE_URL = "ISSUE_URL"
        private const val QUESTION_ID = "QUESTION_ID"
        private const val ISSUE_WEB_FONT_SIZE = "ISSUE_WEB_FONT_SIZE"

        /**
         * Stores html under ISSUE_URL, where initWebView reads it as the URL to load.
         */
        fun newInstance(
            html: String,
            fontSize: Int,
            questionId: Int
        ) =
            A4KnowsPrintPreviewFragment().apply {
                arguments = Bundle().apply {
                    putString(ISSUE_URL, html)
                    putInt(ISSUE_WEB_FONT_SIZE, fontSize)
                    putInt(QUESTION_ID, questionId)
                }
            }

        /**
         * The page-finished step: applies the zoom, sets the capture width, switches the page to
         * print preview and then starts the capture.
         */
        @JvmStatic
        fun handlePageFinished(fragment: A4KnowsPrintPreviewFragment, view: WebView, url: String) {
            manuallyAdjustZoomForWebView(
                fragment.mWebView,
                fragment.requireArguments().getInt(ISSUE_WEB_FONT_SIZE)
            )
            // Uses the same width of 2336 as initWebView.
            PrintUtils.setViewWidth(
                fragment.dataBinding.commonWebView,
                2336
            )
            fragment.dataBinding.commonWebView.evaluateJs("javascript:window.lantalixWeb.knowledgePaperPrintPreview(" + "1" + ")") {
                fragment.startCapture()
            }
        }
    }
}
