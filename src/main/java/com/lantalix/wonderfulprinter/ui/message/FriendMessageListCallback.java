/*
 * Forwards a response result to FriendMessageViewModel.updateFriendMessageList for the captured
 * view model, cast to a raw List whose element types are not checked.
 */
package com.lantalix.wonderfulprinter.ui.message;

import java.util.List;

import callback.ResponseCallback;

public final class FriendMessageListCallback implements ResponseCallback {
    public final FriendMessageViewModel viewModel;

    public FriendMessageListCallback(FriendMessageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(Object obj) {
        FriendMessageViewModel.updateFriendMessageList(viewModel, (List) obj);
    }
}
