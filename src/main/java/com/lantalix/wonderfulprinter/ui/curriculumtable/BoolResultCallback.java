/*
 * Forwards a Boolean reply, with the view model it was built with, to
 * CurriculumTableEditViewModel.handleDeleteCurrentResult. Error replies and network failures go to
 * the shared handling in CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.curriculumtable;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class BoolResultCallback implements ResponseCallback {
    public final CurriculumTableEditViewModel viewModel;

    public BoolResultCallback(CurriculumTableEditViewModel curriculumTableEditViewModel) {
        this.viewModel = curriculumTableEditViewModel;
    }

    @Override
    public final void callback(Object obj) {
        // The reply must be a Boolean, or this cast throws ClassCastException.
        CurriculumTableEditViewModel.handleDeleteCurrentResult(this.viewModel, (Boolean) obj);
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.onError(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.onNetError(this);
    }
}
