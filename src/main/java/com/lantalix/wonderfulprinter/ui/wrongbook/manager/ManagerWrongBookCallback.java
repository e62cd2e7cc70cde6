/*
 * Forwards the raw result of a batch-modify request to
 * ManagerWrongBookViewModel.notifyBatchModifyResult, along with the CommonCallBack supplied by the
 * caller. Error and network-failure handling is left to the ResponseCallback defaults.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.manager;

import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.ResponseCallback;

/**
 * 将批量修改的结果转交给 {@link ManagerWrongBookViewModel}
 */
public final class ManagerWrongBookCallback implements ResponseCallback {
    public final CommonCallBack commonCallBack;

    public ManagerWrongBookCallback(CommonCallBack commonCallBack) {
        this.commonCallBack = commonCallBack;
    }

    @Override
    public final void callback(Object result) {
        // No cast is done here; the result reaches the view model as a plain Object.
        ManagerWrongBookViewModel.notifyBatchModifyResult(commonCallBack, result);
    }

    @Override
    public void errorCallback(ResponseError error) {
        ResponseCallback.super.errorCallback(error);
    }

    @Override
    public void netErrorCallback() {
        ResponseCallback.super.netErrorCallback();
    }
}
