/*
 * Feeds the response of a question-detail request back into its view model. On success the result
 * is cast to String and passed with the captured QuestionDetailViewModel to postHtmlData, while
 * error and network-failure paths use the CallbackDefaults handlers.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class QuestionDetailInfoCallback implements ResponseCallback {
    public final QuestionDetailViewModel viewModel;

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.errorCallback(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.netErrorCallback(this);
    }

    public QuestionDetailInfoCallback(QuestionDetailViewModel questionDetailViewModel) {
        this.viewModel = questionDetailViewModel;
    }

    @Override
    public final void callback(Object obj) {
        // The cast assumes the response body is a String; any other type throws ClassCastException
        // here.
        QuestionDetailViewModel.postHtmlData(this.viewModel, (String) obj);
    }
}
