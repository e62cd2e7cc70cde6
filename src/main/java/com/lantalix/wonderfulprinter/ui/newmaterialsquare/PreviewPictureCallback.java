/*
 * Bridges a response to MaterialPreviewPictureViewModel.onBatchCollectSucceeded, passing the
 * uncast payload along with a CommonCallBack supplied by the caller. Failures go to the
 * CallbackDefaults handlers.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare;

import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class PreviewPictureCallback implements ResponseCallback {
    /**
     * Used only on the success path; the error and network-failure calls never reach it.
     */
    public final CommonCallBack callBack;

    public PreviewPictureCallback(CommonCallBack commonCallBack) {
        this.callBack = commonCallBack;
    }

    @Override
    public final void callback(Object obj) {
        MaterialPreviewPictureViewModel.onBatchCollectSucceeded(this.callBack, obj);
    }

    @Override public void errorCallback(ResponseError error) {
        CallbackDefaults.defaultErrorCallback(this, error);
    }

    @Override public void netErrorCallback() {
        CallbackDefaults.defaultNetErrorCallback(this);
    }
}
