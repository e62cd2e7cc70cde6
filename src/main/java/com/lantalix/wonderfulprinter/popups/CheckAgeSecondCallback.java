/*
 * A stateless callback shared through INSTANCE: a successful result object is passed unchanged to
 * CheckAgePop$onCreate$2.a, while error and network-failure notifications go to the
 * CallbackDefaults handlers along with this instance.
 */
package com.lantalix.wonderfulprinter.popups;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class CheckAgeSecondCallback implements ResponseCallback {
    public static final CheckAgeSecondCallback INSTANCE = new CheckAgeSecondCallback();

    @Override
    public final void callback(Object t) {
        CheckAgePop$onCreate$2.a(t);
    }

    @Override
    public void errorCallback(ResponseError errorData) {
        CallbackDefaults.errorCallback(this, errorData);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.netErrorCallback(this);
    }
}
