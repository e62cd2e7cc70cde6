/*
 * Callback for the recommended-users request: a successful result, a list of users, goes to
 * applyRecommendUsers, which wraps each user as an unfollowed entry and replaces the shown list.
 * Errors and network failures go to CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.followandfan;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class FollowRecommendCallback implements ResponseCallback {
    public final FollowAndFanSearchViewModel viewModel;

    @Override
    public final void callback(Object result) {
        FollowAndFanSearchViewModel.applyRecommendUsers(viewModel, (List) result);
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.handleError(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.handleNetError(this);
    }

    public FollowRecommendCallback(FollowAndFanSearchViewModel followAndFanSearchViewModel) {
        this.viewModel = followAndFanSearchViewModel;
    }
}
