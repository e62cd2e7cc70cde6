/*
 * Casts a response result to a friend message entity and passes it with the edit-paper fragment's
 * callback to a static send-result handler on the search view model.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import com.lantalix.wonderfulprinter.entity.FriendMessageEntity;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperFragment;

import callback.ResponseCallback;

public final class SearchFollowPaperCallbackAdapter implements ResponseCallback {
    /**
     * No view model is held; only the fragment callback is carried to the handler.
     */
    public final EditPaperFragment.SengPaperToFreintCallBack callback;

    public SearchFollowPaperCallbackAdapter(EditPaperFragment.SengPaperToFreintCallBack callback) {
        this.callback = callback;
    }

    @Override
    public final void callback(Object callbackarg) {
        SearchUserFollowViewModel.onSendMsgResult(callback, (FriendMessageEntity) callbackarg);
    }
}
