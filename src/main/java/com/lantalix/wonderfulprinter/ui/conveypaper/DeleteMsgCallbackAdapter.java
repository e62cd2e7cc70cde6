/*
 * Forwards a response result, uncast, together with the fragment's delete-message callback to a
 * static helper on the friend-message view model.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import callback.ResponseCallback;

public final class DeleteMsgCallbackAdapter implements ResponseCallback {
    public final FriendMessageActvityFragment.DeleteMsgCallback deleteMsgCallback;

    public DeleteMsgCallbackAdapter(FriendMessageActvityFragment.DeleteMsgCallback deleteMsgCallback) {
        this.deleteMsgCallback = deleteMsgCallback;
    }

    @Override
    public final void callback(Object callbackarg) {
        // No cast happens here, so this adapter accepts a result of any type.
        FriendMessageActvityViewModel.invokeDeleteMsgCallback(deleteMsgCallback, callbackarg);
    }
}
