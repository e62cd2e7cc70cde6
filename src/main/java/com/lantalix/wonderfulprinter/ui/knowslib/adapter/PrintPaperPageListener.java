/*
 * Bridges CommonWebView page-status events to a PrintPaperAdapter. Page-finished events go to the
 * static PrintPaperAdapter.onWebPageFinished with the stored adapter, while page-started and
 * received-error events are delegated to the WebViewClientEvents handlers.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.adapter;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lantalix.wonderfulprinter.widget.CommonWebView;
import com.lantalix.wonderfulprinter.widget.WebViewClientEvents;

public final class PrintPaperPageListener implements CommonWebView.PageStatusListener {
	public final PrintPaperAdapter adapter;

	public PrintPaperPageListener(PrintPaperAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// The adapter is passed explicitly because onWebPageFinished is static.
		PrintPaperAdapter.onWebPageFinished(adapter, view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		WebViewClientEvents.onPageStarted(this, view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		WebViewClientEvents.onReceivedError(this, view, request, error);
	}
}
