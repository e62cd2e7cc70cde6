/*
 * Page status listener for a KnowsPrintPreviewFragment. When the WebView finishes a page, it
 * forwards the fragment, the WebView and the URL to the fragment's static onPageFinished.
 * Page-start and error events are passed, with this listener as source, to the shared
 * WebViewClientEvents helpers, which every page listener shown here also calls.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.print;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lantalix.wonderfulprinter.widget.CommonWebView;
import com.lantalix.wonderfulprinter.widget.WebViewClientEvents;

public final class KnowsPrintPreviewPageListener implements CommonWebView.PageStatusListener {
    public final KnowsPrintPreviewFragment fragment;

    public KnowsPrintPreviewPageListener(KnowsPrintPreviewFragment knowsPrintPreviewFragment) {
        this.fragment = knowsPrintPreviewFragment;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        WebViewClientEvents.onPageStarted(this, webView, url, bitmap);
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // This is the only event that reaches the fragment, so print-preview work tied to page
        // loading belongs in the fragment's onPageFinished.
        KnowsPrintPreviewFragment.onPageFinished(this.fragment, webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        WebViewClientEvents.onReceivedError(this, webView, webResourceRequest, webResourceError);
    }
}
