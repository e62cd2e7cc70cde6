/*
 * Page status listener for an IssueDetailFragment. When loading finishes, it routes the WebView
 * and final URL to the fragment's onQuestionDetailPageLoaded. Page starts and resource errors get
 * no fragment-specific handling here; they go, with this listener as source, to the static
 * WebViewClientEvents methods.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.paperlib;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lantalix.wonderfulprinter.widget.CommonWebView;
import com.lantalix.wonderfulprinter.widget.WebViewClientEvents;

public final class IssueDetailPageLoadHandler implements CommonWebView.PageStatusListener {
    public final IssueDetailFragment fragment;

    public IssueDetailPageLoadHandler(IssueDetailFragment issueDetailFragment) {
        this.fragment = issueDetailFragment;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        WebViewClientEvents.onPageStarted(this, webView, url, bitmap);
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // The finished event is the only hook into the fragment, so any per-page setup must happen
        // in that method.
        IssueDetailFragment.onQuestionDetailPageLoaded(this.fragment, webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        WebViewClientEvents.onReceivedError(this, webView, webResourceRequest, webResourceError);
    }
}
