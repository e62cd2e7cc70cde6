/*
 * Casts a response value to Boolean and hands it to WelcomeActivity.onPushTokenUploaded, which
 * ignores it; WelcomeActivity uses INSTANCE for the push-token upload.
 */
package com.lantalix.wonderfulprinter.activity;

import callback.ResponseCallback;

public final class BooleanCallback implements ResponseCallback {
    public static final BooleanCallback INSTANCE = new BooleanCallback();

    @Override
    public final void callback(Object obj) {
        WelcomeActivity.onPushTokenUploaded((Boolean) obj);
    }
}
