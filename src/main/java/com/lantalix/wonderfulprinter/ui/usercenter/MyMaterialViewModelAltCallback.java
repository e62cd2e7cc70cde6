/*
 * Hands a successful response, uncast, to the static MyMaterialViewModel.onDeleteCategoryDone,
 * along with the view model given at construction. Error responses and network failures go to
 * CallbackDefaults, with this callback passed in.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class MyMaterialViewModelAltCallback implements ResponseCallback {
    public final MyMaterialViewModel viewModel;

    public MyMaterialViewModelAltCallback(MyMaterialViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(Object obj) {
        // The call is static, so the target instance must be supplied. It is the field set in the
        // constructor.
        MyMaterialViewModel.onDeleteCategoryDone(this.viewModel, obj);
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
