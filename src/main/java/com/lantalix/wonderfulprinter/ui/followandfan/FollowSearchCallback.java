/*
 * Callback for the keyword search of FollowAndFanSearchViewModel: a successful result list is
 * passed unchanged to applySearchResults and replaces the shown list. Errors and network failures
 * go to CallbackDefaults; the view model reference is fixed at construction.
 */
package com.lantalix.wonderfulprinter.ui.followandfan;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class FollowSearchCallback implements ResponseCallback {
    public final FollowAndFanSearchViewModel viewModel;

    @Override
    public final void callback(Object result) {
        FollowAndFanSearchViewModel.applySearchResults(viewModel, (List) result);
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.handleError(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.handleNetError(this);
    }

    public FollowSearchCallback(FollowAndFanSearchViewModel followAndFanSearchViewModel) {
        this.viewModel = followAndFanSearchViewModel;
    }
}
