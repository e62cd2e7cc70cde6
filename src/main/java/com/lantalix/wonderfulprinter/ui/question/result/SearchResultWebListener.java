/*
 * Adapts CommonWebView's page-finished callback for one search result row. It captures the
 * adapter, the row's web view, its position and its root view when built, then hands them with the
 * reporting WebView and URL to SearchResultAdapter.onWebViewPageLoaded.
 */
package com.lantalix.wonderfulprinter.ui.question.result;

import android.view.View;
import android.webkit.WebView;

import com.lantalix.wonderfulprinter.widget.CommonWebView;

public final class SearchResultWebListener implements CommonWebView.PageStatusListener {
    public final SearchResultAdapter adapter;
    public final CommonWebView webView;
    public final int position;
    public final View rootView;

    public SearchResultWebListener(SearchResultAdapter adapter, CommonWebView webView, int position, View rootView) {
        this.adapter = adapter;
        this.webView = webView;
        this.position = position;
        this.rootView = rootView;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        SearchResultAdapter.onWebViewPageLoaded(this.adapter, this.webView, this.position, this.rootView, view, url);
    }
}
