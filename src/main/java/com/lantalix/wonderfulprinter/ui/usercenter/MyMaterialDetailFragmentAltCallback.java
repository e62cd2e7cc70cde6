/*
 * Passes a successful response unchanged to MyMaterialDetailFragment.onCreateGroupSucceeded. Error
 * responses and network failures go to CallbackDefaults, with this callback as the source.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class MyMaterialDetailFragmentAltCallback implements ResponseCallback {
    public final MyMaterialDetailFragment fragment;

    public MyMaterialDetailFragmentAltCallback(MyMaterialDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callback(Object obj) {
        // No cast is made, so whatever object the response carries, including null, reaches the
        // fragment as it is.
        this.fragment.onCreateGroupSucceeded(obj);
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
