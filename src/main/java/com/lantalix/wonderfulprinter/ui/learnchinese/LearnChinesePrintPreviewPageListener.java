/*
 * Waits for a CommonWebView page to finish loading, then passes the WebView and the string
 * argument to LearnChinesePrintPriviewWebActivity.onWebPageLoaded with the activity it was created
 * for; it keeps no other state.
 */
package com.lantalix.wonderfulprinter.ui.learnchinese;

import android.webkit.WebView;

import com.lantalix.wonderfulprinter.widget.CommonWebView;

public final class LearnChinesePrintPreviewPageListener implements CommonWebView.PageStatusListener {
    public final LearnChinesePrintPriviewWebActivity activity;

    public LearnChinesePrintPreviewPageListener(final LearnChinesePrintPriviewWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(final WebView webView, final String s) {
        LearnChinesePrintPriviewWebActivity.onWebPageLoaded(this.activity, webView, s);
    }
}
