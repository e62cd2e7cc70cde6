/*
 * Routes the result of a delete request for the question-detail screen. A successful response
 * object is passed unchanged, with the fragment captured at construction, to
 * QuestionDetailFragmentNew.onDeleteSuccess, while server errors and network failures go to the
 * shared CallbackDefaults handlers.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class QuestionDetailDeleteCallback implements ResponseCallback {
    public final QuestionDetailFragmentNew fragment;

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.errorCallback(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.netErrorCallback(this);
    }

    public QuestionDetailDeleteCallback(QuestionDetailFragmentNew questionDetailFragmentNew) {
        this.fragment = questionDetailFragmentNew;
    }

    @Override
    public final void callback(Object obj) {
        QuestionDetailFragmentNew.onDeleteSuccess(this.fragment, obj);
    }
}
