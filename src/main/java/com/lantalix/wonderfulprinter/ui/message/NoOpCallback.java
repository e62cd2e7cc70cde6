/*
 * A single shared, stateless callback that discards any response by handing it to
 * SystemMessageViewModel.ignoreResult, whose body is empty.
 */
package com.lantalix.wonderfulprinter.ui.message;

import callback.ResponseCallback;

public final class NoOpCallback implements ResponseCallback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void callback(Object obj) {
        SystemMessageViewModel.ignoreResult(obj);
    }
}
