/*
 * Hands a successful response, uncast, to MaterialPictureDetailFragment.onDeleteSucceeded. Error
 * responses and network failures each go to the matching CallbackDefaults method, with this
 * callback passed in.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class MaterialPictureDetailFragmentCallback implements ResponseCallback {
    public final MaterialPictureDetailFragment fragment;

    public MaterialPictureDetailFragmentCallback(MaterialPictureDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callback(Object obj) {
        // No cast or check is made here, so the response type is left for onDeleteSucceeded to
        // handle.
        this.fragment.onDeleteSucceeded(obj);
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
