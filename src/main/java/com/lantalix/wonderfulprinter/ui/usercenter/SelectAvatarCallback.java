/*
 * Keeps the avatar frame given at construction. On success, it passes that frame and the response,
 * cast to UserAvatarFrameEntity, to the static SelectAvatarViewModel.onAvatarFrameChanged.
 * Failures go to CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.entity.UserAvatarFrameEntity;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class SelectAvatarCallback implements ResponseCallback {
    public final UserAvatarFrameEntity frame;

    public SelectAvatarCallback(UserAvatarFrameEntity userAvatarFrameEntity) {
        this.frame = userAvatarFrameEntity;
    }

    @Override
    public final void callback(Object obj) {
        // Both arguments are UserAvatarFrameEntity: first the stored frame, then the response. A
        // response of any other type throws ClassCastException here.
        SelectAvatarViewModel.onAvatarFrameChanged(this.frame, (UserAvatarFrameEntity) obj);
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.errorCallback(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.netErrorCallback(this);
    }
}
