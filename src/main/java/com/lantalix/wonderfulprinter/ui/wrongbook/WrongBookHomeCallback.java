/*
 * A stateless singleton callback that passes a Boolean request result to
 * WrongBookHomeViewModel.updateLocalDatabase. Error and network-failure handling fall back to
 * CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class WrongBookHomeCallback implements ResponseCallback {
    /**
     * It holds no state, so one shared instance can serve every request.
     */
    public static final WrongBookHomeCallback INSTANCE = new WrongBookHomeCallback();

    @Override
    public final void callback(Object obj) {
        // The result must be a Boolean, or the cast throws ClassCastException.
        WrongBookHomeViewModel.updateLocalDatabase((Boolean) obj);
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
