package com.lantalix.wonderfulprinter.ui.personalhome.personaldynamic;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import jf.a_2;

import callback.CallbackDefaults;
import callback.ResponseCallback;

/**
 * Forwards each response to PersonalDynamicViewModel.onCancelPutOnTopSuccess with the stored view
 * model; errors use the shared CallbackDefaults handling.
 */
public final class PersonalDynamicFirstCallback implements ResponseCallback {

    public final a_2 viewModel;

    @Override
    public final void callback(Object result) {
        PersonalDynamicViewModel.onCancelPutOnTopSuccess(viewModel, result);
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.errorCallback(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.netErrorCallback(this);
    }

    public PersonalDynamicFirstCallback(a_2 viewModel) {
        this.viewModel = viewModel;
    }
}
