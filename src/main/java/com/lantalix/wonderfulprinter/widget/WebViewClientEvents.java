/*
 * Static page-start and error hooks that take a page status listener along with the WebView event
 * arguments. Both bodies are empty, so calling them has no effect.
 */
package com.lantalix.wonderfulprinter.widget;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public final class WebViewClientEvents {

    public static void onPageStarted(CommonWebView.PageStatusListener pageStatusListener, WebView view, String url, Bitmap favicon) {
    }

    public static void onReceivedError(CommonWebView.PageStatusListener pageStatusListener, WebView view, WebResourceRequest request, WebResourceError error) {
    }
}
