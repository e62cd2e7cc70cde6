/*
 * Bridges a single-argument response callback to the friend-message view model, which is captured
 * at construction and passed to that model's static follow-check handler.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import com.lantalix.wonderfulprinter.entity.CheckFollowEntity;

import callback.ResponseCallback;

public final class CheckFollowCallbackAdapter implements ResponseCallback {
    public final FriendMessageActvityViewModel viewModel;

    public CheckFollowCallbackAdapter(FriendMessageActvityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(Object callbackarg) {
        // A result of any other type fails here with ClassCastException.
        FriendMessageActvityViewModel.applyCheckFollow(viewModel, (CheckFollowEntity) callbackarg);
    }
}
