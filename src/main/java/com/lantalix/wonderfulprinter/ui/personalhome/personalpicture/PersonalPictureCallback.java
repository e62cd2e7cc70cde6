/*
 * Response callback that keeps a Function1 from its constructor. On success it casts the result to
 * CommunityDynamicEntity and passes it with that function to
 * PersonalImageViewModel.invokeDynamicInfoCallback. A result of any other type throws
 * ClassCastException. Server errors and network failures use the CallbackDefaults handlers.
 */
package com.lantalix.wonderfulprinter.ui.personalhome.personalpicture;

import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity;
import com.lantalix.wonderfulprinter.entity.ResponseError;

import kotlin.jvm.functions.Function1;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class PersonalPictureCallback implements ResponseCallback {

    public final Function1 viewModel;

    @Override
    public final void callback(Object result) {
        PersonalImageViewModel.invokeDynamicInfoCallback(viewModel, (CommunityDynamicEntity) result);
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.errorCallback(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.netErrorCallback(this);
    }

    public PersonalPictureCallback(Function1 viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
