/*
 * Hands a fetched label list to the tag view model. The success object is cast to a raw List and
 * passed with the captured AddWrongBookTagViewModel to dispatchWrongBookLabels, while server or
 * network errors go to the shared CallbackDefaults handlers.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.addquestion;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class TagListCallback implements ResponseCallback {
    public final AddWrongBookTagViewModel viewModel;

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.errorCallback(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.netErrorCallback(this);
    }

    public TagListCallback(AddWrongBookTagViewModel addWrongBookTagViewModel) {
        this.viewModel = addWrongBookTagViewModel;
    }

    @Override
    public final void callback(Object obj) {
        AddWrongBookTagViewModel.dispatchWrongBookLabels(this.viewModel, (List) obj);
    }
}
