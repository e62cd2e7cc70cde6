package com.lantalix.wonderfulprinter.ui.usercenter;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

/**
 * Routes a successful move response to the fragment's inner owner object. Error and network
 * failure paths are left to CallbackDefaults.
 */
public final class MaterialPictureDetailFragmentInnerCallback implements ResponseCallback {
    public final MaterialPictureDetailFragment$1 owner;

    public MaterialPictureDetailFragmentInnerCallback(MaterialPictureDetailFragment$1 owner) {
        this.owner = owner;
    }

    @Override
    public final void callback(Object obj) {
        MaterialPictureDetailFragment$1.onMoveSucceeded(this.owner, obj);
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
