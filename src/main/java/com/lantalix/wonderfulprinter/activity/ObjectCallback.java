/*
 * Forwards any response value unchanged to MainActivity.sendObjectEvent through one shared,
 * stateless INSTANCE.
 */
package com.lantalix.wonderfulprinter.activity;

import callback.ResponseCallback;

public final class ObjectCallback implements ResponseCallback {
    public static final ObjectCallback INSTANCE = new ObjectCallback();

    @Override
    public final void callback(Object obj) {
        MainActivity.sendObjectEvent(obj);
    }
}
