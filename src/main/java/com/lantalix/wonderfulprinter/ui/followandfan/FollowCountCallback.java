/*
 * Stateless callback for follow requests, shared through one INSTANCE: on success it triggers the
 * follow-count change event in FollowAndFanSearchViewModel, and error and network-failure
 * notifications go to CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.followandfan;

import com.lantalix.wonderfulprinter.entity.FollowAndFanEntity;
import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class FollowCountCallback implements ResponseCallback {

    public static final FollowCountCallback INSTANCE = new FollowCountCallback();

    @Override
    public final void callback(Object result) {
        FollowAndFanSearchViewModel.notifyFollowCountChanged((FollowAndFanEntity) result);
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
