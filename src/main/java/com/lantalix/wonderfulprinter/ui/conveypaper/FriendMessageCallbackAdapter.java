/*
 * Casts a response result to a friend message entity and passes it, with the view model captured
 * at construction, to the view model's static send-message handler.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import com.lantalix.wonderfulprinter.entity.FriendMessageEntity;

import callback.ResponseCallback;

public final class FriendMessageCallbackAdapter implements ResponseCallback {
    public final FriendMessageActvityViewModel viewModel;

    public FriendMessageCallbackAdapter(FriendMessageActvityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(Object callbackarg) {
        FriendMessageActvityViewModel.applySendMessage(viewModel, (FriendMessageEntity) callbackarg);
    }
}
