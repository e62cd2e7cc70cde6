/*
 * Implements the two-argument result callback for the initial messages: a list of friend messages
 * and a social relationship are passed with the captured view model to its static handler.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import com.lantalix.wonderfulprinter.entity.FriendMessageEntity;
import com.lantalix.wonderfulprinter.entity.SocialRelationship;

import java.util.List;

import callback.ExtraResultCallback;

public final class FriendRelationListCallbackAdapter implements ExtraResultCallback {
    public final FriendMessageActvityViewModel viewModel;

    public FriendRelationListCallbackAdapter(FriendMessageActvityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(Object messages, Object relationship) {
        // Order matters: messages come first and the relationship second, matching the callback's
        // parameters; the list cast is unchecked.
        FriendMessageActvityViewModel.applyInitialMessages(viewModel, (List<FriendMessageEntity>) messages,
                (SocialRelationship) relationship);
    }
}
