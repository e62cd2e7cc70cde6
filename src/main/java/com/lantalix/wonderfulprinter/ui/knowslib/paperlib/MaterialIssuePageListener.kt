/*
 * Passes each finished page load in a web view on to ChooseMaterialIssueFragment.onPageLoaded,
 * together with the fragment and the same shared mutable counter every time.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.paperlib

import android.webkit.WebView
import com.lantalix.wonderfulprinter.widget.CommonWebView
import kotlin.jvm.internal.Ref

class MaterialIssuePageListener(val fragment: ChooseMaterialIssueFragment, val counter: Ref.IntRef) : CommonWebView.PageStatusListener {
    override fun onPageFinished(view: WebView, url: String) {
        ChooseMaterialIssueFragment.onPageLoaded(fragment, counter, view, url)
    }
}
