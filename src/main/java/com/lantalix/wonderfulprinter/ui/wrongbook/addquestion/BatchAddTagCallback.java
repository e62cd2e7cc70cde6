/*
 * Returns a batch tag submission to its fragment. The success object is cast to a raw List and
 * passed with the captured BatchAddTagFragment to onSubmitSuccess, while error and network-failure
 * paths are delegated to CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.addquestion;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class BatchAddTagCallback implements ResponseCallback {
    public final BatchAddTagFragment fragment;

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.errorCallback(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.netErrorCallback(this);
    }

    public BatchAddTagCallback(BatchAddTagFragment batchAddTagFragment) {
        this.fragment = batchAddTagFragment;
    }

    @Override
    public final void callback(Object obj) {
        BatchAddTagFragment.onSubmitSuccess(this.fragment, (List) obj);
    }
}
