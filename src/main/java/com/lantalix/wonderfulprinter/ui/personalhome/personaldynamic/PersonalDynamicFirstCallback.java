/*
 * Response callback that keeps the Function0 given at construction in the field named viewModel.
 * On success it passes that function and the raw result to
 * PersonalDynamicViewModel.onCancelPutOnTopSuccess. Server errors and network failures fall back
 * to the CallbackDefaults handlers.
 */
package com.lantalix.wonderfulprinter.ui.personalhome.personaldynamic;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import kotlin.jvm.functions.Function0;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class PersonalDynamicFirstCallback implements ResponseCallback {

    public final Function0 viewModel;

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

    public PersonalDynamicFirstCallback(Function0 viewModel) {
        this.viewModel = viewModel;
    }
}
