/*
 * Casts a successful response to a raw List and posts it through
 * MyMaterialDetailViewModel.postGroupList. Error responses and network failures go to
 * CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class MyMaterialDetailViewModelRefreshCallback implements ResponseCallback {
    public final MyMaterialDetailViewModel viewModel;

    public MyMaterialDetailViewModelRefreshCallback(MyMaterialDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(Object obj) {
        // A response that is not a List throws ClassCastException here. Null is passed on as null.
        this.viewModel.postGroupList((List) obj);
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
