/*
 * Casts a response result to a list of friend entities and hands it to the captured view model's
 * handleFriendList, which filters, publishes and advances the page.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import com.lantalix.wonderfulprinter.entity.FriendEntity;

import java.util.List;

import callback.ResponseCallback;

public final class SelectFriendListCallbackAdapter implements ResponseCallback {
    public final SelectFriendActvityViewModel viewModel;

    public SelectFriendListCallbackAdapter(SelectFriendActvityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(Object callbackarg) {
        // The list cast is unchecked; element types are not verified here.
        viewModel.handleFriendList((List<FriendEntity>) callbackarg);
    }
}
