/*
 * Passes the reply to a load request on to ScanManuscriptViewModel.dispatchLoadManuscripts for the
 * view model given at construction, leaving error and network-error handling to the interface
 * defaults.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.ResponseCallback;

public final class ScanManuscriptListCallback implements ResponseCallback {

    public ScanManuscriptListCallback(ScanManuscriptViewModel viewModelArg) {
        viewModel = viewModelArg;
    }

    public final ScanManuscriptViewModel viewModel;

    @Override
    public final void callback(Object reply) {
        // Only the outer type is checked: a reply that is not a List throws ClassCastException
        // here, and the element types are never checked.
        ScanManuscriptViewModel.dispatchLoadManuscripts(viewModel,
                (List) reply);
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
