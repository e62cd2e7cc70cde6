package com.lantalix.wonderfulprinter.ui.helpfeedback;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.NullaryCallback;

import callback.CallbackDefaults;
import callback.ResponseCallback;

/**
 * Adapts a NullaryCallback to ResponseCallback. A success result goes to
 * FeedbackViewModel$submitFeedback$2.deliverResult together with the continuation. Errors use
 * CallbackDefaults.
 */
public final class FeedbackCallback implements ResponseCallback {
    public final NullaryCallback continuation;

    public FeedbackCallback(NullaryCallback continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void callback(Object obj) {
        FeedbackViewModel$submitFeedback$2.deliverResult(this.continuation, obj);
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
