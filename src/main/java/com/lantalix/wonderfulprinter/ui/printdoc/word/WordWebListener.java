/*
 * Relays page events from a CommonWebView to a ShowWordFragment. Start and error events go, with
 * this listener, to the static WebViewClientEvents helpers, and a finished page calls
 * ShowWordFragment.dismissProgressAfterLoad with the held fragment and the finished page string.
 */
package com.lantalix.wonderfulprinter.ui.printdoc.word;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lantalix.wonderfulprinter.widget.CommonWebView;
import com.lantalix.wonderfulprinter.widget.WebViewClientEvents;

public final class WordWebListener implements CommonWebView.PageStatusListener {
    /**
     * Supplied as the first argument to dismissProgressAfterLoad when a page finishes.
     */
    public final ShowWordFragment fragment;

    public WordWebListener(ShowWordFragment showWordFragment) {
        this.fragment = showWordFragment;
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        WebViewClientEvents.onPageStarted(this, webView, str, bitmap);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        WebViewClientEvents.onReceivedError(this, webView, webResourceRequest, webResourceError);
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        ShowWordFragment.dismissProgressAfterLoad(this.fragment, webView, str);
    }
}
