/*
 * Wraps a Runnable so that a ResponseCallback result, uncast, is handed together with it to
 * FollowDynamicViewModel.runAfterLike.
 */
package com.lantalix.wonderfulprinter.ui.community;

import callback.ResponseCallback;

public final class FollowDynamicRunnableCallback implements ResponseCallback {
    public final Runnable runnable;

    public FollowDynamicRunnableCallback(Runnable sender) {
        runnable = sender;
    }

    @Override
    public final void callback(Object t) {
        FollowDynamicViewModel.runAfterLike(runnable, t);
    }
}
