/*
 * Listener that connects a CommonWebView to an A4KnowsPrintPreviewFragment. When a page finishes
 * loading, it calls the fragment's handlePageFinished with the WebView and URL. Page starts and
 * load errors are forwarded, with this listener as source, to the WebViewClientEvents helpers
 * instead of the fragment.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.print.a4;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lantalix.wonderfulprinter.widget.CommonWebView;
import com.lantalix.wonderfulprinter.widget.WebViewClientEvents;

public final class A4KnowsPrintPageListener implements CommonWebView.PageStatusListener {
    public final A4KnowsPrintPreviewFragment fragment;

    public A4KnowsPrintPageListener(A4KnowsPrintPreviewFragment a4KnowsPrintPreviewFragment) {
        this.fragment = a4KnowsPrintPreviewFragment;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // The listener supplies the fragment, so the static handler knows which preview to update
        // when several exist.
        A4KnowsPrintPreviewFragment.handlePageFinished(this.fragment, webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        WebViewClientEvents.onPageStarted(this, webView, url, bitmap);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        WebViewClientEvents.onReceivedError(this, webView, webResourceRequest, webResourceError);
    }
}
