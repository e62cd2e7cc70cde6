/*
 * Shows a paper's HTML page in a WebView so the user can pick which parts to print, change the
 * page's text zoom, and then open a print preview. onInit wires everything: the font buttons and
 * reset only move the seek bar, and the seek bar listener is the one place that writes fontSize
 * into textZoom. The page stays invisible until the page-status listener has re-applied the zoom
 * and asked the page to show its selection controls. Selection flows both ways through the bridge:
 * page callbacks update the select-all toggle, and printing first asks the page to notify its
 * content before gotoPrintPreview reads the bridge's list.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.paperlib

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentChooseIssueBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity
import com.lantalix.wonderfulprinter.ui.knowslib.KnowsLibWeViewBridge
import com.lantalix.wonderfulprinter.ui.knowslib.print.PaperPrintPreviewFragment
import com.lantalix.wonderfulprinter.ui.knowslib.print.a4.A4PaperPrintPreviewFragment
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar
import kotlin.jvm.internal.Ref

class ChoosePrintIssueFragment : BaseFragment<BaseViewModel, FragmentChooseIssueBinding>() {

    /**
     * One lazily built bridge is both registered with the page as "lantalixApp" and read here for
     * selectedState and paperPrintEntityList, so page and fragment share its state.
     */
    private val knowsLibWeViewBridge by lazy {
        KnowsLibWeViewBridge(requireActivity())
    }

    companion object {
        private const val PAPER_ID = "PAPER_ID"
        /**
         * The id goes into arguments rather than a field so that getUrl can read it again after
         * the fragment is recreated.
         */
        fun newInstance(paperId: Int): ChoosePrintIssueFragment {
            val fragment = ChoosePrintIssueFragment()
            val bundle = Bundle()
            bundle.putInt(PAPER_ID, paperId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The page-finished step with the font size held in [fontSize]: applies it, enables
         * selection and reveals the page.
         */
        @JvmStatic
        fun onPageLoaded(fragment: ChoosePrintIssueFragment, fontSize: Ref.IntRef, view: WebView, url: String) {
            fragment.dataBinding.seekbarFontSize.setProgress(fontSize.element.toFloat())
            fragment.dataBinding.fontSize.isEnabled = true
            fragment.dataBinding.commonWebview.evaluateJs("window.lantalixWeb.knowledgePaperShowSelect(1)") {
                PrintUtils.setViewVisibilityFade(fragment.dataBinding.commonWebview.webView, View.VISIBLE)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun gotoPrintPreview() {
        // A null list does nothing, and an empty list only shows a toast. Otherwise L1 printers
        // get PaperPrintPreviewFragment and all others get the A4 preview; both receive the
        // current textZoom, for example 135, so the preview uses the zoom the user chose.
        val paperPrintEntityList = knowsLibWeViewBridge.paperPrintEntityList
        paperPrintEntityList?.let { papers ->
            when {
                papers.size == 0 -> ToastUtils.showShort(R.string.empty_print_content)
                PrinterStateManager.isL1Printer() -> addNewFragment(
                    PaperPrintPreviewFragment.newInstance(
                        papers,
                        dataBinding.commonWebview.webView.settings.textZoom
                    ), R.id.fg_container
                )
                else -> {
                    addNewFragment(
                        A4PaperPrintPreviewFragment.newInstance(
                            papers,
                            dataBinding.commonWebview.webView.settings.textZoom
                        ),
                        R.id.fg_container
                    )

                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The static switch has to be set before any WebView exists in the process, so it runs
        // before super inflates the layout; it lets the whole page be drawn rather than only its
        // visible part.
        android.webkit.WebView.enableSlowWholeDocumentDraw()
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView after the base class has finished its own teardown.
        dataBinding.commonWebview.destroyWebView()
    }

    override fun onInit() {
        // A local captured by every listener below; it starts at 125 to match the seek bar's reset
        // value, and the buttons keep it between 50 and 200 in steps of 5.
        var fontSize = 125
        dataBinding.fontSize.isEnabled = false
        dataBinding.selectAll.visibility = View.VISIBLE
        dataBinding.titleBar.setRightBtnOnclickListener {
            // Selection state 0 means nothing is selected, so printing is refused. Otherwise, once
            // a device is connected, the page is asked to send its print content, and the preview
            // opens only in that script's callback.
            if (knowsLibWeViewBridge.selectedState == 0) {
                ToastUtils.showShort("打印内容不能为空")
            } else {
                ConnectDeviceActivity.doWithCheckConnect(requireActivity(), true){
                    dataBinding.commonWebview.evaluateJs("window.lantalixWeb.knowledgeTrigNotifyPrintContent()"){
                        gotoPrintPreview()
                    }
                }
            }
        }
        dataBinding.biggerFont.setClickListener {
            // At 200, 200 + 5 = 205 exceeds the cap, so it stays at 200 with a toast; at 195 it
            // simply becomes 200.
            if (fontSize + 5 > 200) {
                fontSize = 200
                ToastHelper.showToastRes(R.string.the_font_size_is_already_the_largest)
            } else {
                fontSize += 5
            }
            dataBinding.seekbarFontSize.setProgress(fontSize.toFloat())
        }

        dataBinding.smallerFont.setClickListener {
            // At 50, 50 - 5 = 45 is below the floor, so it stays at 50 with a toast; at 55 it
            // becomes 50.
            if (fontSize - 5 < 50) {
                fontSize = 50
                ToastHelper.showToastRes(R.string.the_font_size_is_already_the_smallest)
            } else {
                fontSize -= 5
            }
            dataBinding.seekbarFontSize.setProgress(fontSize.toFloat())
        }

        // Only moves the seek bar; the progress listener then updates fontSize and the zoom.
        dataBinding.resetBlock.setClickListener {
            dataBinding.seekbarFontSize.setProgress(125f)
        }

        dataBinding.seekbarFontSize.setForEditPaper(true)
        dataBinding.seekbarFontSize.setProgress(125f)
        dataBinding.seekbarFontSize.setOnProgressChangedListener(object :
            CustomSeekBar.OnProgressChangedListener() {
            override fun onProgressChanged(
                bar: CustomSeekBar?,
                element: Int,
                progress: Float,
                fromUser: Boolean
            ) {
                super.onProgressChanged(bar, element, progress, fromUser)
                // Both buttons are re-enabled first, then the one at a limit is turned off, so
                // leaving 200 or 50 restores it. The integer element, not the float progress,
                // becomes the new textZoom percentage.
                dataBinding.biggerFont.isEnabled = true
                dataBinding.smallerFont.isEnabled = true
                fontSize = element
                dataBinding.commonWebview.webView.settings.textZoom = fontSize
                when (fontSize) {
                    200 -> {
                        dataBinding.biggerFont.isEnabled = false
                    }
                    50 -> {
                        dataBinding.smallerFont.isEnabled = false
                    }
                }
            }
        })

        dataBinding.fontSize.setClickListener {
            // Toggles the font panel with a fade and marks the button selected while the panel is
            // shown.
            val isVisibility = dataBinding.fontSizeBlock.visibility == View.VISIBLE
            PrintUtils.setViewVisibilityFade(
                dataBinding.fontSizeBlock,
                if (isVisibility) View.GONE else View.VISIBLE
            )
            dataBinding.fontSize.isSelected = !isVisibility
        }

        dataBinding.selectAll.setClickListener {
            // isSelected still holds the old value on these lines: true means everything was
            // selected, so the state becomes 0, the page gets 0 and the label returns to
            // select_all. false gives state 2, argument 1 and the unselected_all label. The flag
            // is flipped last for that reason.
            knowsLibWeViewBridge.selectedState =
                if (it.isSelected) 0 else 2
            dataBinding.commonWebview.evaluateJs("window.lantalixWeb.knowledgePaperSelectAll(${if (it.isSelected) 0 else 1})") {

            }
            it.text =
                StringUtils.getString(if (it.isSelected) R.string.select_all else R.string.unselected_all)
            it.isSelected = !it.isSelected
        }

        // 0 and 1: nothing or only part selected; 2: everything selected
        knowsLibWeViewBridge
            .addSelectStateListener { state ->
                when (state) {
                    0, 1 -> {
                        dataBinding.selectAll.isSelected = false
                        (dataBinding.selectAll).text = StringUtils.getString(R.string.select_all)
                    }
                    2 -> {
                        dataBinding.selectAll.isSelected = true
                        (dataBinding.selectAll).text = StringUtils.getString(R.string.unselected_all)
                    }

                }
            }
        // The bridge is added before loadUrlWithHeaders so that page scripts can reach
        // "lantalixApp" while the page loads.
        dataBinding.commonWebview.webView.apply {
            isVerticalScrollBarEnabled = false
        }.addJavascriptInterface(knowsLibWeViewBridge, "lantalixApp")
        dataBinding.commonWebview.loadUrlWithHeaders(getUrl())
        // Kept hidden until the page-status callback fades it in, so the page is not shown before
        // its zoom and selection mode are applied.
        dataBinding.commonWebview.webView.visibility = View.INVISIBLE

        // After the page has loaded, apply the font size, enable selection and reveal the page
        dataBinding.commonWebview.setPageStatusListener { _, _ ->
            dataBinding.seekbarFontSize.setProgress(fontSize.toFloat())
            // The font-size button, disabled at the start of onInit, becomes usable only here.
            dataBinding.fontSize.isEnabled = true
            dataBinding.commonWebview.evaluateJs("window.lantalixWeb.knowledgePaperShowSelect(1)") {
                PrintUtils.setViewVisibilityFade(
                    dataBinding.commonWebview.webView,
                    View.VISIBLE
                )
            }
        }
    }

    private fun getUrl(): String {
        // The id comes from arguments; if arguments were null, the query would read
        // "paperId=null".
        return "https://api.paper-service.example/api/v2_0/knowledge/paper/html/paperDetail" + "?paperId=${arguments?.getInt(
            PAPER_ID
        )}"
    }

    private fun restoreSelectedState() {
        dataBinding.commonWebview.evaluateJs("window.lantalixWeb.knowledgePaperShowSelect(1)") {
        }
    }


    override fun layoutResourseId(): Int {
        return R.layout.fragment_choose_issue
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

}
