/*
 * Page status listener for an A4PaperPrintPreviewFragment that carries a text and a position fixed
 * at construction. When loading finishes, it passes the fragment, text and position, with the
 * WebView and URL, to the fragment's onPageLoaded. Start and error events go to the shared
 * WebViewClientEvents helpers.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.print.a4;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lantalix.wonderfulprinter.widget.CommonWebView;
import com.lantalix.wonderfulprinter.widget.WebViewClientEvents;

public final class A4PaperPrintPageListener implements CommonWebView.PageStatusListener {
    public final A4PaperPrintPreviewFragment fragment;
    public final String text;
    public final int position;

    public A4PaperPrintPageListener(A4PaperPrintPreviewFragment a4PaperPrintPreviewFragment, String text, int position) {
        this.fragment = a4PaperPrintPreviewFragment;
        this.text = text;
        // Both values are final, so a page that needs a different text or position needs a new
        // listener.
        this.position = position;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        WebViewClientEvents.onPageStarted(this, webView, url, bitmap);
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        A4PaperPrintPreviewFragment.onPageLoaded(this.fragment, this.text, this.position, webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        WebViewClientEvents.onReceivedError(this, webView, webResourceRequest, webResourceError);
    }
}
