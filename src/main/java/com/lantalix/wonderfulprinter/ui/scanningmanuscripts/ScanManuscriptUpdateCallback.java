package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.ResponseCallback;

/**
 * Keeps both lists and the caller's UpdateCallBack until the batch-delete reply arrives, then
 * passes all of them with the reply to the view model. Errors use the defaults.
 */
public final class ScanManuscriptUpdateCallback implements ResponseCallback {

    public ScanManuscriptUpdateCallback(ScanManuscriptViewModel viewModelArg, List listArg, List listArg1, UpdateCallBack callBackArg) {
        viewModel = viewModelArg;
        list = listArg;
        list1 = listArg1;
        callBack = callBackArg;
    }

    public final ScanManuscriptViewModel viewModel;
    public final List list;
    public final List list1;
    public final UpdateCallBack callBack;

    @Override
    public final void callback(Object param1) {
        ScanManuscriptViewModel.dispatchBatchDelete(viewModel, list, list1, callBack, param1);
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
