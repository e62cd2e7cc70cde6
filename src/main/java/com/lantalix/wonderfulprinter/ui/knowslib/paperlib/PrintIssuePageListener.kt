/*
 * Passes each finished page load in a web view on to ChoosePrintIssueFragment.onPageLoaded,
 * together with the fragment and the same shared mutable counter every time.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.paperlib

import android.webkit.WebView
import com.lantalix.wonderfulprinter.widget.CommonWebView
import kotlin.jvm.internal.Ref

class PrintIssuePageListener(val fragment: ChoosePrintIssueFragment, val counter: Ref.IntRef) : CommonWebView.PageStatusListener {
    override fun onPageFinished(view: WebView, url: String) {
        ChoosePrintIssueFragment.onPageLoaded(fragment, counter, view, url)
    }
}
