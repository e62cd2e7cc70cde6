/*
 * Casts a successful response to a raw List and posts it through
 * MyMaterialDetailViewModel.postGroupDetail. Error responses and network failures are passed to
 * CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class MyMaterialDetailViewModelListCallback implements ResponseCallback {
    public final MyMaterialDetailViewModel viewModel;

    public MyMaterialDetailViewModelListCallback(MyMaterialDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(Object obj) {
        // Only the List type is checked here. Element types are erased, so a wrong element type
        // only fails later, where elements are read.
        this.viewModel.postGroupDetail((List) obj);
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
