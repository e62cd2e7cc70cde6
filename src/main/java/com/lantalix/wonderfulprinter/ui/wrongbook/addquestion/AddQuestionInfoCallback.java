/*
 * Delivers a loaded question to the add-question view model. On success the response is cast to
 * WrongBookEntityNew and passed with the captured view model to onQuestionInfoLoaded, which stores
 * it in wrongBookEntity, while server and network errors go to the CallbackDefaults handlers.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.addquestion;

import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class AddQuestionInfoCallback implements ResponseCallback {
    public final AddQuestionActivityViewModel viewModel;

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.errorCallback(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.netErrorCallback(this);
    }

    public AddQuestionInfoCallback(AddQuestionActivityViewModel addQuestionActivityViewModel) {
        this.viewModel = addQuestionActivityViewModel;
    }

    @Override
    public final void callback(Object obj) {
        AddQuestionActivityViewModel.onQuestionInfoLoaded(this.viewModel, (WrongBookEntityNew) obj);
    }
}
