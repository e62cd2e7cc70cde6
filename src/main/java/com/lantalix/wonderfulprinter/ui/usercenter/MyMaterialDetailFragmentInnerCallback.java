package com.lantalix.wonderfulprinter.ui.usercenter;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

/**
 * Routes a successful move response back to the fragment's inner owner object. Failures are left
 * to CallbackDefaults.
 */
public final class MyMaterialDetailFragmentInnerCallback implements ResponseCallback {
    public final MyMaterialDetailFragment$1 owner;

    public MyMaterialDetailFragmentInnerCallback(MyMaterialDetailFragment$1 owner) {
        this.owner = owner;
    }

    @Override
    public final void callback(Object obj) {
        MyMaterialDetailFragment$1.onMoveSucceeded(this.owner, obj);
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
