/*
 * Wraps a Runnable so that a ResponseCallback result, uncast, is passed together with it to
 * CollectionDynamicViewModel.invokeRunnable.
 */
package com.lantalix.wonderfulprinter.ui.community;

import callback.ResponseCallback;

public final class RunnableCallback implements ResponseCallback {
    public final Runnable runnable;

    public RunnableCallback(Runnable sender) {
        runnable = sender;
    }

    @Override
    public final void callback(Object t) {
        CollectionDynamicViewModel.invokeRunnable(runnable, t);
    }
}
