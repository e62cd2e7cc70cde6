/*
 * Web page status listener that tells an IssueDetailFragment which of its several pages has
 * finished loading. The fragment and an index are fixed at construction. When a page finishes,
 * both are passed with the WebView and URL to the fragment's onMaterialPageLoaded. Start and error
 * events go to the shared WebViewClientEvents helpers.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.paperlib;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lantalix.wonderfulprinter.widget.CommonWebView;
import com.lantalix.wonderfulprinter.widget.WebViewClientEvents;

public final class IssueDetailIndexedPageListener implements CommonWebView.PageStatusListener {
    public final IssueDetailFragment fragment;
    public final int index;

    public IssueDetailIndexedPageListener(IssueDetailFragment issueDetailFragment, int index) {
        this.fragment = issueDetailFragment;
        // The index is final, so a page with a different index needs its own listener instance.
        this.index = index;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        WebViewClientEvents.onPageStarted(this, webView, url, bitmap);
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        IssueDetailFragment.onMaterialPageLoaded(this.fragment, this.index, webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        WebViewClientEvents.onReceivedError(this, webView, webResourceRequest, webResourceError);
    }
}
