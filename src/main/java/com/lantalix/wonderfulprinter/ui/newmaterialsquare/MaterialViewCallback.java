/*
 * Stateless success handler that passes its payload to MaterialViewModel.ignoreResult, and sends
 * errors and network failures to the CallbackDefaults handlers.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class MaterialViewCallback implements ResponseCallback {
    /**
     * Holding no fields, one shared instance can serve any number of requests.
     */
    public static final MaterialViewCallback INSTANCE = new MaterialViewCallback();

    @Override
    public final void callback(Object obj) {
        MaterialViewModel.ignoreResult(obj);
    }

    @Override public void errorCallback(ResponseError error) {
        CallbackDefaults.defaultErrorCallback(this, error);
    }

    @Override public void netErrorCallback() {
        CallbackDefaults.defaultNetErrorCallback(this);
    }
}
