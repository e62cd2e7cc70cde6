/*
 * Forwards any response value unchanged to MainActivity.sendObjectEventAlt through one shared,
 * stateless INSTANCE.
 */
package com.lantalix.wonderfulprinter.activity;

import callback.ResponseCallback;

public final class ResultCallback implements ResponseCallback {
    public static final ResultCallback INSTANCE = new ResultCallback();

    @Override
    public final void callback(Object obj) {
        MainActivity.sendObjectEventAlt(obj);
    }
}
