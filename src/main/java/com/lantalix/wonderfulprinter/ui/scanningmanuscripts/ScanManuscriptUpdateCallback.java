/*
 * Holds the view model, target list, batch ids and an UpdateCallBack from the moment a batch
 * request is made until its reply arrives. It then hands all of them, plus the reply, to
 * ScanManuscriptViewModel.dispatchBatchDelete, while failures go to the ResponseCallback defaults.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.ResponseCallback;

public final class ScanManuscriptUpdateCallback implements ResponseCallback {

    public ScanManuscriptUpdateCallback(ScanManuscriptViewModel viewModelArg, List listArg, List batchIdsArg, UpdateCallBack callBackArg) {
        viewModel = viewModelArg;
        list = listArg;
        batchIds = batchIdsArg;
        callBack = callBackArg;
    }

    public final ScanManuscriptViewModel viewModel;
    public final List list;
    public final List batchIds;
    public final UpdateCallBack callBack;

    @Override
    public final void callback(Object reply) {
        // The reply is forwarded without a cast, so any type check is left to the dispatcher.
        ScanManuscriptViewModel.dispatchBatchDelete(viewModel, list, batchIds, callBack, reply);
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
