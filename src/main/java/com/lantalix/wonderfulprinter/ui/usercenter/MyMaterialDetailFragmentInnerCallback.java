/*
 * Holds one MyMaterialDetailFragment and implements ResponseCallback so a request can report back
 * to it. Both failure methods pass this instance itself to CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

/**
 * Routes a successful move response back to the fragment. Failures are left
 * to CallbackDefaults.
 */
public final class MyMaterialDetailFragmentInnerCallback implements ResponseCallback {
    public final MyMaterialDetailFragment owner;

    public MyMaterialDetailFragmentInnerCallback(MyMaterialDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void callback(Object obj) {
        // No cast is made, so the fragment gets the response object, or null, exactly as it was
        // delivered.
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
