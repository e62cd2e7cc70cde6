/*
 * Feeds the result of a network request into a PaperLibHomeViewModel. A successful result is cast
 * to List and passed with the view model to populateYears. Server and network failures go to the
 * shared CallbackDefaults handlers.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.paperlib;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class HomeListCallback implements ResponseCallback {
    public final PaperLibHomeViewModel viewModel;

    public HomeListCallback(PaperLibHomeViewModel paperLibHomeViewModel) {
        this.viewModel = paperLibHomeViewModel;
    }

    @Override
    public final void callback(Object obj) {
        // The result must be a List; any other type fails this cast with a ClassCastException.
        PaperLibHomeViewModel.populateYears(this.viewModel, (List) obj);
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
