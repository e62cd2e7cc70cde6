package com.lantalix.wonderfulprinter.ui.usercenter;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

/**
 * Routes a successful move response to the fragment. Error and network
 * failure paths are left to CallbackDefaults.
 */
public final class MaterialPictureDetailFragmentInnerCallback implements ResponseCallback {
    public final MaterialPictureDetailFragment owner;

    public MaterialPictureDetailFragmentInnerCallback(MaterialPictureDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void callback(Object obj) {
        this.owner.onMoveSucceeded(obj);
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
