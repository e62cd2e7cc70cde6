/*
 * Casts a successful response to a raw List and passes it to
 * MaterialPictureDetailViewModel.updateGroupList. Error responses and network failures go to
 * CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class MaterialPictureDetailViewModelCallback implements ResponseCallback {
    public final MaterialPictureDetailViewModel viewModel;

    public MaterialPictureDetailViewModelCallback(MaterialPictureDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(Object obj) {
        // Only the List type is checked. A response that is not a List throws ClassCastException
        // here, and null passes through as null.
        this.viewModel.updateGroupList((List) obj);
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
