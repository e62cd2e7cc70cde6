/*
 * Forwards the reply to a batch image delete to ScanMultiViewModel.notifyBatchDeleted, along with
 * the caller's UpdateCallBack, so the view model can store the returned manuscript before it
 * reports success.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import com.lantalix.wonderfulprinter.entity.ManuscriptEntity;
import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.ResponseCallback;

public final class ScanMultiDeleteCallback implements ResponseCallback {

    public ScanMultiDeleteCallback(ScanMultiViewModel viewModelArg, UpdateCallBack callBackArg) {
        viewModel = viewModelArg;
        callBack = callBackArg;
    }

    public final ScanMultiViewModel viewModel;
    public final UpdateCallBack callBack;

    @Override
    public final void callback(Object reply) {
        // A null reply passes the cast and is then ignored by the view model; any other reply that
        // is not a ManuscriptEntity throws ClassCastException.
        ScanMultiViewModel.notifyBatchDeleted(viewModel, callBack, (ManuscriptEntity) reply);
        return;
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        ResponseCallback.super.errorCallback(responseError);
    }

    @Override
    public void netErrorCallback() {
        ResponseCallback.super.netErrorCallback();
    }

}
