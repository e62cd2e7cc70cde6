/*
 * Forwards the reply to an image reorder request to ScanMultiViewModel.notifyImageOrderChanged,
 * which stores a non-null manuscript in the view model's LiveData.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import com.lantalix.wonderfulprinter.entity.ManuscriptEntity;
import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.ResponseCallback;

public final class ScanMultiModifyCallback implements ResponseCallback {

    public ScanMultiModifyCallback(ScanMultiViewModel viewModelArg) {
        viewModel = viewModelArg;
    }

    public final ScanMultiViewModel viewModel;

    @Override
    public final void callback(Object reply) {
        // A null reply survives the cast and is then ignored by applyImageOrder; any other reply
        // that is not a ManuscriptEntity throws ClassCastException.
        ScanMultiViewModel.notifyImageOrderChanged(viewModel, (ManuscriptEntity) reply);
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
