/*
 * Response callback that keeps the Function0 given at construction in the field named viewModel.
 * On success it hands that function and the raw result to
 * PersonalHomeViewModel.invokeBlockCallback. Server errors and network failures use the
 * CallbackDefaults handlers.
 */
package com.lantalix.wonderfulprinter.ui.personalhome;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import kotlin.jvm.functions.Function0;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class PersonalHomeSecondCallback implements ResponseCallback {

    public final Function0 viewModel;

    @Override
    public final void callback(Object result) {
        PersonalHomeViewModel.invokeBlockCallback(viewModel, result);
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.errorCallback(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.netErrorCallback(this);
    }

    public PersonalHomeSecondCallback(Function0 viewModel) {
        this.viewModel = viewModel;
    }
}
