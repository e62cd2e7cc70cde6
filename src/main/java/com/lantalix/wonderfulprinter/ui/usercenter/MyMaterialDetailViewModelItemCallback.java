/*
 * Pairs a material key with the view model. On success, the response is cast to MaterialEntity and
 * posted through postGroupName together with that key. Error responses and network failures go to
 * CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import com.lantalix.wonderfulprinter.entity.MaterialEntity;
import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class MyMaterialDetailViewModelItemCallback implements ResponseCallback {
    public final MyMaterialDetailViewModel viewModel;
    /**
     * Stored at construction because the response alone does not carry it. The key goes with the
     * entity into postGroupName.
     */
    public final String materialKey;

    public MyMaterialDetailViewModelItemCallback(MyMaterialDetailViewModel viewModel, String materialKey) {
        this.viewModel = viewModel;
        this.materialKey = materialKey;
    }

    @Override
    public final void callback(Object obj) {
        // A response that is not a MaterialEntity throws ClassCastException here, before
        // postGroupName runs.
        this.viewModel.postGroupName(this.materialKey, (MaterialEntity) obj);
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
