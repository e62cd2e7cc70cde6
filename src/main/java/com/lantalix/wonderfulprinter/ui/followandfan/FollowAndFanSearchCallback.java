/*
 * Response callback for the follow-list request: a successful result goes to the owning view
 * model, which replaces its shown list with it. Error and network-failure notifications are
 * delegated to the shared handlers in CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.followandfan;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class FollowAndFanSearchCallback implements ResponseCallback {
    public final FollowAndFanSearchViewModel viewModel;

    @Override
    public final void callback(Object result) {
        // The raw List is cast without checking its elements, so a wrong element type would only
        // fail later, where an element is read.
        FollowAndFanSearchViewModel.applyFollowAndFanList(viewModel, (List) result);
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.handleError(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.handleNetError(this);
    }

    public FollowAndFanSearchCallback(FollowAndFanSearchViewModel followAndFanSearchViewModel) {
        this.viewModel = followAndFanSearchViewModel;
    }
}
