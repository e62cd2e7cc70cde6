/*
 * Shows a knowledge question page in a WebView, lets the user pick questions on it and change the
 * text zoom, then opens a print preview of the picked content. onInit wires every control around
 * one local fontSize, a zoom percent kept between 50 and 200 and shared by the font buttons, the
 * seekbar listener and the page-finished listener. The page loads with the bridge attached and
 * stays invisible until it has finished and a script has switched its selection mode on. The title
 * bar button asks the page for its print content, then reads the list the bridge holds and picks a
 * preview fragment by printer type.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.paperlib

import android.os.Bundle
import android.view.View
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
import com.lantalix.wonderfulprinter.ui.knowslib.KnowsLibWeViewBridge
import com.lantalix.wonderfulprinter.ui.knowslib.print.PaperPrintPreviewFragment
import com.lantalix.wonderfulprinter.ui.knowslib.print.a4.A4PaperPrintPreviewFragment
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar
import kotlin.jvm.internal.Ref

/**
 * 点击知识库详情页面选择
 */
class ChooseMaterialIssueFragment : BaseFragment<BaseViewModel, FragmentChooseIssueBinding>() {

    companion object {
        private const val QUESTION_URL = "QUESTION_URL"

        /**
         * Stores the URL under QUESTION_URL, which is the key the url getter reads back.
         */
        fun newInstance(url: String)= ChooseMaterialIssueFragment().apply {
           arguments = Bundle().apply {
                putString(QUESTION_URL,url)
            }
        }

        /**
         * The page-finished step with the font size held in [fontSize]: restores it, enables the
         * font button, switches selection on and shows the page.
         */
        @JvmStatic
        fun onPageLoaded(fragment: ChooseMaterialIssueFragment, fontSize: Ref.IntRef, view: WebView, url: String) {
            fragment.dataBinding.seekbarFontSize.progress = fontSize.element.toFloat()
            fragment.dataBinding.fontSize.isEnabled = true
            fragment.dataBinding.commonWebview.evaluateJs("window.lantalixWeb.knowledgeQuestionShowSelect(1)") {
                PrintUtils.setViewVisibilityFade(fragment.dataBinding.commonWebview.webView, View.VISIBLE)
            }
        }
    }



    override fun layoutResourseId(): Int= R.layout.fragment_choose_issue
    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun onDestroyView() {
        super.onDestroyView()

    }
    override fun onDestroy() {
        super.onDestroy()
        dataBinding.commonWebview.destroyWebView()
    }

    /**
     * Built on first use, which happens in onInit, so it needs the fragment attached to an
     * activity; requireActivity throws otherwise.
     */
    private val knowsLibWeViewBridge: KnowsLibWeViewBridge by lazy {
        KnowsLibWeViewBridge(requireActivity())
    }

    private val url: String
        get() = arguments?.getString(QUESTION_URL) ?: ""

    /**
     * 如果有打印页，则直接跳到打印预览页面
     */
    private fun gotoPrintPreview() {
        // A null list leads to no action at all, while an empty list shows a toast instead of a
        // preview.
        val list = knowsLibWeViewBridge.paperPrintEntityList
        if (null != list) {
            if (list.size == 0) {
                ToastUtils.showShort(R.string.empty_print_content)
            } else {
                // Both branches pass the same list and the WebView's current textZoom, so the
                // preview opens at the zoom the user chose here; only the fragment type depends on
                // the printer.
                if (PrinterStateManager.isL1Printer()) {
                    addNewFragment(
                        PaperPrintPreviewFragment.newInstance(
                            list,
                            dataBinding.commonWebview.webView.settings.textZoom  //获取WebView当前的字体大小
                        ),
                        R.id.fg_container
                    )
                } else {
                    addNewFragment(
                        A4PaperPrintPreviewFragment.newInstance(
                            list,
                            dataBinding.commonWebview.webView.settings.textZoom
                        ),
                        R.id.fg_container
                    )
                }
            }
        }
    }


    override fun onInit() {
        // Captured by all the listeners below, so a change made through one control is seen by the
        // others; 125 matches the seekbar's starting progress.
        var fontSize = 125

        // Stays disabled until the page-finished listener enables it, so the font panel can't be
        // opened before the page has loaded.
        dataBinding.fontSize.isEnabled = false //不能调整字体大小

        dataBinding.titleBar.setRightBtnOnclickListener{
            // A selectedState of 0 stops the click with a toast before any script runs.
            if(knowsLibWeViewBridge.selectedState==0){
                ToastUtils.showShort("打印内容不能为空")
                return@setRightBtnOnclickListener
            }

            // gotoPrintPreview runs only in the script callback, after the page has been asked to
            // hand its print content to the bridge.
            dataBinding.commonWebview.evaluateJs("window.lantalixWeb.knowledgeTrigNotifyPrintContent()") {
                gotoPrintPreview()
            }
        }

        //点击增加字体大小
        dataBinding.biggerFont.setClickListener {
            // Clamps rather than steps: at 198, adding 5 would give 203, so fontSize becomes 200
            // and the largest-size toast shows.
            if (fontSize + 5 > 200) {
                fontSize = 200
                ToastHelper.showToastRes(R.string.the_font_size_is_already_the_largest)
            } else
                fontSize += 5
            dataBinding.seekbarFontSize.progress = fontSize.toFloat()
        }

        //点击减小字体大小
        dataBinding.smallerFont.setClickListener {
            // Mirrors the upper bound: at 52, subtracting 5 would give 47, so fontSize becomes 50
            // and the smallest-size toast shows.
            if (fontSize - 5 < 50) {
                fontSize = 50
                ToastHelper.showToastRes(R.string.the_font_size_is_already_the_smallest)
            } else
                fontSize -= 5
            dataBinding.seekbarFontSize.progress = fontSize.toFloat()
        }
        //重置字体大小按钮
        dataBinding.resetBlock.setClickListener {
            // Sets only the seekbar and relies on its listener to carry 125 into fontSize and
            // textZoom.
            dataBinding.seekbarFontSize.progress = 125f
        }

        //字体大小调整seekbar
        dataBinding.seekbarFontSize.setForEditPaper(true)
        dataBinding.seekbarFontSize.progress = 125f
        dataBinding.seekbarFontSize.setOnProgressChangedListener(object :
            CustomSeekBar.OnProgressChangedListener() {
            override fun onProgressChanged(
                seekBar: CustomSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                super.onProgressChanged(seekBar, progress, progressFloat, fromUser)
                // Both buttons are re-enabled first, so moving off a bound restores the button
                // that the bound had disabled.
                dataBinding.biggerFont.isEnabled = true
                dataBinding.smallerFont.isEnabled = true
                fontSize = progress
                // textZoom is a percentage, so 125 draws the page text at one and a quarter times
                // its normal size.
                dataBinding.commonWebview.webView.settings.textZoom = fontSize
                // A button is disabled only at the exact values 200 and 50; any value in between
                // leaves both buttons enabled.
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
            //点击字体按钮显示或隐藏字号面板，并切换按钮选中状态
            val isShow=dataBinding.fontSizeBlock.visibility==View.VISIBLE
            PrintUtils.setViewVisibilityFade(dataBinding.fontSizeBlock, if (isShow) View.GONE else View.VISIBLE)
            dataBinding.fontSize.isSelected = !isShow
        }

        dataBinding.selectAll.setClickListener {
            // Sends 1 to select everything when the button is not selected and 0 to clear the
            // selection; the label then names the next action before the selected state flips.
            dataBinding.commonWebview.evaluateJs("window.lantalixWeb.knowledgeQuestionSelectAll(${if (!it.isSelected) 1 else 0})") {}
            dataBinding.selectAll.text = StringUtils.getString( if (it.isSelected) R.string.select_all else R.string.unselected_all)
            it.isSelected = !it.isSelected
        }

        dataBinding.commonWebview.webView.isVerticalScrollBarEnabled = false

        //原生js交互
        dataBinding.commonWebview.webView.addJavascriptInterface(knowsLibWeViewBridge, "lantalixApp")
        // The bridge is added before loading, so the page can call lantalixApp from its first
        // script.
        dataBinding.commonWebview.loadUrl(url)
        // Hides the page while it loads; it is faded back in only after the select-mode script has
        // returned.
        dataBinding.commonWebview.webView.visibility = View.INVISIBLE
        //页面加载完成后恢复字体大小并显示网页
        dataBinding.commonWebview.setPageStatusListener { _, _ ->
            dataBinding.seekbarFontSize.progress = fontSize.toFloat()
            // The seekbar is reset from the captured fontSize, so a zoom chosen during loading is
            // applied to the finished page.
            dataBinding.fontSize.isEnabled = true
            dataBinding.commonWebview.evaluateJs("window.lantalixWeb.knowledgeQuestionShowSelect(1)") {
                PrintUtils.setViewVisibilityFade(dataBinding.commonWebview.webView, View.VISIBLE)
            }
        }
    }

}
