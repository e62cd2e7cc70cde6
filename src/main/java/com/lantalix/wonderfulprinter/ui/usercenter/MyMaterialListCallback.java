/*
 * Casts a successful response to a raw List and passes it to the static
 * MyMaterialViewModel.applyGroupList, together with the view model stored at construction. Error
 * and network failures go to CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class MyMaterialListCallback implements ResponseCallback {
    public final MyMaterialViewModel viewModel;

    public MyMaterialListCallback(MyMaterialViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(Object obj) {
        // The view model is passed in explicitly because applyGroupList is static.
        MyMaterialViewModel.applyGroupList(this.viewModel, (List) obj);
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
