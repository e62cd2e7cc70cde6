/*
 * Page status listener bound to one IssueDetailFragment. Only the finished event does
 * fragment-specific work: it calls onCollectPageLoaded with the fragment, the WebView and the URL.
 * Page-start and load-error events are forwarded, with this listener as source, to the static
 * WebViewClientEvents helpers.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.paperlib;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lantalix.wonderfulprinter.widget.CommonWebView;
import com.lantalix.wonderfulprinter.widget.WebViewClientEvents;

public final class IssueDetailPageFinishedHandler implements CommonWebView.PageStatusListener {
    public final IssueDetailFragment fragment;

    public IssueDetailPageFinishedHandler(IssueDetailFragment issueDetailFragment) {
        this.fragment = issueDetailFragment;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        WebViewClientEvents.onPageStarted(this, webView, url, bitmap);
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // Runs once the WebView reports this page finished, so the fragment's handler can rely on
        // the page being loaded.
        IssueDetailFragment.onCollectPageLoaded(this.fragment, webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        WebViewClientEvents.onReceivedError(this, webView, webResourceRequest, webResourceError);
    }
}
