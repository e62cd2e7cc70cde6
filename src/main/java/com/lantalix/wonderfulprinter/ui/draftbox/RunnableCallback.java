/*
 * Forwards a successful reply, uncast, with the runnable given at construction, to
 * DraftViewModel.onDeleteDone. Error and network-failure replies go to CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.draftbox;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class RunnableCallback implements ResponseCallback {
    public final Runnable runnable;

    public RunnableCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void callback(Object obj) {
        // There is no cast here: onDeleteDone receives the raw reply object and decides what to do
        // with it.
        DraftViewModel.onDeleteDone(this.runnable, obj);
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.onError(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.onNetError(this);
    }
}
