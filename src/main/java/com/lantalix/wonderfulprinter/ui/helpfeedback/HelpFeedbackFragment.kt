/*
 * Shows an FAQ page in a web view and sends the feedback button to one of two feedback screens.
 * onInit lowers the web view's minimum font sizes, then loads the FAQ address with
 * PrinterDatabase.lastVersion appended as the language parameter. A tap on tvFeedback then checks
 * PrinterDatabase.firstLaunch to pick the screen.
 */
package com.lantalix.wonderfulprinter.ui.helpfeedback

import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentHelpFeedbackBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.fragment.FeebackFragment
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase

class HelpFeedbackFragment : BaseFragment<BaseViewModel, FragmentHelpFeedbackBinding>() {

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun layoutResourseId(): Int {
        return R.layout.fragment_help_feedback
    }

    override fun onInit() {
        // With both minimums at 1, the page's own small font sizes are drawn as written instead of
        // being raised to the WebView default floor.
        dataBinding.webView.webView.settings.minimumFontSize = 1
        dataBinding.webView.webView.settings.minimumLogicalFontSize = 1
        // The value is concatenated as is, with no URL encoding.
        dataBinding.webView.loadUrl("http://help.example/api/v2_0/faq?language=" + PrinterDatabase.lastVersion)
        dataBinding.tvFeedback.setClickListener {
            // When true, FeebackFragment opens inside the host activity; otherwise
            // FeedbackActivity starts as its own screen.
            if (PrinterDatabase.firstLaunch){
                mActivity.showFragment(FeebackFragment(), null, false)
            } else {
                FeedbackActivity.start(requireActivity())
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
