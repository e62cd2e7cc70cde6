/*
 * Casts a response result to a friend message entity and passes it with the edit-paper fragment's
 * callback to the select-friend view model's static notifier.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import com.lantalix.wonderfulprinter.entity.FriendMessageEntity;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperFragment;

import callback.ResponseCallback;

public final class SelectFriendPaperCallbackAdapter implements ResponseCallback {
    public final EditPaperFragment.SengPaperToFreintCallBack callback;

    public SelectFriendPaperCallbackAdapter(EditPaperFragment.SengPaperToFreintCallBack callback) {
        this.callback = callback;
    }

    @Override
    public final void callback(Object callbackarg) {
        // A result of any other type fails here with ClassCastException before the callback is
        // signalled.
        SelectFriendActvityViewModel.notifyFriendMessageSent(callback, (FriendMessageEntity) callbackarg);
    }
}
