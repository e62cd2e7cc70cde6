/*
 * Stateless callback, shared through one INSTANCE: on a successful follow response it casts the
 * result to FollowAndFanEntity and passes it to FansAndFollowViewModel.notifyFollowCountChanged.
 * Error and network-failure notifications are delegated to CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.followandfan.fans;

import com.lantalix.wonderfulprinter.entity.FollowAndFanEntity;
import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class FansFollowCallback implements ResponseCallback {
    public static final FansFollowCallback INSTANCE = new FansFollowCallback();

    @Override
    public final void callback(Object result) {
        FansAndFollowViewModel.notifyFollowCountChanged((FollowAndFanEntity) result);
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.handleError(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.handleNetError(this);
    }
}
