/*
 * Receives the reply to a request tied to one list position and passes it to
 * ScanManuscriptViewModel.dispatchDeletePaper, together with the view model, list and index
 * captured at construction.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.ResponseCallback;

public final class ScanManuscriptIndexCallback implements ResponseCallback {

    public ScanManuscriptIndexCallback(ScanManuscriptViewModel viewModelArg, List listArg, int indexArg) {
        viewModel = viewModelArg;
        list = listArg;
        index = indexArg;
    }

    public final ScanManuscriptViewModel viewModel;
    public final List list;
    public final int index;

    @Override
    public final void callback(Object reply) {
        // The index is fixed when this object is built, so it names the list position as it was
        // when the request was made, not when the reply arrives.
        ScanManuscriptViewModel.dispatchDeletePaper(viewModel, list, index, reply);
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
