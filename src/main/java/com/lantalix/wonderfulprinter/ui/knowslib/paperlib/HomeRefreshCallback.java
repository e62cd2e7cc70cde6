/*
 * Request callback that hands a successful List result, together with its PaperLibHomeViewModel,
 * to populateAreas. Error and network-failure events are delegated, with this callback as source,
 * to the shared CallbackDefaults handlers.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.paperlib;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class HomeRefreshCallback implements ResponseCallback {
    public final PaperLibHomeViewModel viewModel;

    public HomeRefreshCallback(PaperLibHomeViewModel paperLibHomeViewModel) {
        this.viewModel = paperLibHomeViewModel;
    }

    @Override
    public final void callback(Object obj) {
        // This cast is unchecked, so the request behind this callback must deliver a List.
        PaperLibHomeViewModel.populateAreas(this.viewModel, (List) obj);
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.handleErrorCallback(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.handleNetErrorCallback(this);
    }
}
