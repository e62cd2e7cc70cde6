/*
 * Shows a paper's detail page in a WebView with a JavaScript bridge attached, and the title bar's
 * right button pushes ChoosePrintIssueFragment for the same paper. The id and title arrive through
 * the arguments set by newInstance; onInit also copies the id into the companion's paperId. That
 * field lives in the companion object, so every instance shares it and the last to initialise
 * overwrites it. Page tracking starts in onResume and ends in onPause under the same label.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.paperlib

import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentPaperDetailBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.trackPageEnd
import com.lantalix.wonderfulprinter.foundation.utils.trackPageStart
import com.lantalix.wonderfulprinter.ui.knowslib.KnowsLibWeViewBridge

class PaperDetailFragment :
    BaseFragment<BaseViewModel, FragmentPaperDetailBinding>() {

    companion object {
        const val PAPER_ID = "PAPER_ID"
        const val TITLE_NAME = "TITLE_NAME"
        var paperId: Int = 0
        fun newInstance(paperId: Int?, titleName: String?): PaperDetailFragment {
            val fragment = PaperDetailFragment()
            val bundle = Bundle()
            bundle.putString(TITLE_NAME, titleName)
            // A null id is stored as -1, so the page URL would carry paperId=-1.
            bundle.putInt(PAPER_ID, paperId ?: -1)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dataBinding.webView.destroyWebView()
    }

    override fun onInit() {
        // The !! throws if the fragment was created without arguments, that is, other than through
        // newInstance.
        paperId = arguments?.getInt(PAPER_ID)!!
        dataBinding.titleBar.setTitleTxt(arguments?.getString(TITLE_NAME))

        dataBinding.titleBar.setRightBtnOnclickListener {
            addNewFragment(
                ChoosePrintIssueFragment.newInstance(
                    arguments?.getInt(
                        PAPER_ID
                    )!!
                ), R.id.fg_container
            )
        }
        dataBinding.webView.webView.apply {
            // This page gets its own bridge instance; it does not share state with the one in
            // ChoosePrintIssueFragment.
            addJavascriptInterface(KnowsLibWeViewBridge(requireActivity()), "lantalixApp")
        }
        dataBinding.webView.loadUrlWithHeaders(getUrl())
    }

    override fun onPause() {
        super.onPause()
        trackPageEnd(requireContext(), "PaperDetailFragment 试卷详情")
    }

    override fun onResume() {
        super.onResume()
        trackPageStart(requireContext(), "PaperDetailFragment 试卷详情")
    }

    private fun getUrl(): String {
        return "https://api.paper-service.example/api/v2_0/knowledge/paper/html/paperDetail" + "?paperId=${arguments?.getInt(
            PAPER_ID
        )}"
    }

    override fun layoutResourseId(): Int = R.layout.fragment_paper_detail
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java
}
