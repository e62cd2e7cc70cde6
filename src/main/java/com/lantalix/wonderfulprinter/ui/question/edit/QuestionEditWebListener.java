/*
 * Forwards each page-finished event from a CommonWebView to
 * SearchQuestionEditFragment.onWebViewMessage with the WebView and URL unchanged; one shared
 * stateless INSTANCE serves every caller.
 */
package com.lantalix.wonderfulprinter.ui.question.edit;

import android.webkit.WebView;

import com.lantalix.wonderfulprinter.widget.CommonWebView;

public final class QuestionEditWebListener implements CommonWebView.PageStatusListener {
    public static final QuestionEditWebListener INSTANCE = new QuestionEditWebListener();

    @Override
    public final void onPageFinished(WebView view, String url) {
        SearchQuestionEditFragment.onWebViewMessage(view, url);
    }
}
