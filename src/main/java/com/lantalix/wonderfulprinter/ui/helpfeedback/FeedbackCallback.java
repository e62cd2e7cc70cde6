package com.lantalix.wonderfulprinter.ui.helpfeedback;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import kotlin.jvm.functions.Function0;

import callback.CallbackDefaults;
import callback.ResponseCallback;

/**
 * Adapts a Function0 to ResponseCallback. A success result goes to
 * FeedbackViewModel.deliverResult together with the continuation. Errors use
 * CallbackDefaults.
 */
public final class FeedbackCallback implements ResponseCallback {
    public final Function0 continuation;

    public FeedbackCallback(Function0 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void callback(Object obj) {
        FeedbackViewModel.deliverResult(this.continuation, obj);
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.errorCallback(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.netErrorCallback(this);
    }
}
