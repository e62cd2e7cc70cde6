/*
 * Completes a question save for the add-question view model. The success object is cast to
 * WrongBookEntityNew and handed to onWrongBookSaved, which broadcasts list and detail refresh
 * events and sets submitState, while errors and network failures use the CallbackDefaults
 * handlers.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.addquestion;

import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class AddQuestionSubmitCallback implements ResponseCallback {
    public final AddQuestionActivityViewModel viewModel;

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.errorCallback(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.netErrorCallback(this);
    }

    public AddQuestionSubmitCallback(AddQuestionActivityViewModel addQuestionActivityViewModel) {
        this.viewModel = addQuestionActivityViewModel;
    }

    @Override
    public final void callback(Object obj) {
        AddQuestionActivityViewModel.onWrongBookSaved(this.viewModel, (WrongBookEntityNew) obj);
    }
}
