/*
 * Receives the issue-label list from an asynchronous request and hands it to the wrong-book list
 * view model it was built with. Error and network-failure callbacks go to the shared defaults in
 * CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class ActivityListCallback implements ResponseCallback {
    public final WrongBookListActivityViewModel viewModel;

    public ActivityListCallback(WrongBookListActivityViewModel wrongBookListActivityViewModel) {
        this.viewModel = wrongBookListActivityViewModel;
    }

    @Override
    public final void callback(Object obj) {
        // The raw result is cast to a List and passed, with the captured view model, to the static
        // dispatcher.
        WrongBookListActivityViewModel.dispatchIssueLabels(this.viewModel, (List) obj);
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.errorCallback(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.netErrorCallback(this);
    }
}
