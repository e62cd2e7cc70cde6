/*
 * Response callback for an avatar update. It keeps the avatar URL given at construction. On
 * success it casts the result to UserBean and passes both to
 * PersonalHomeViewModel.handleAvatarUpdated. Server errors and network failures go to the
 * CallbackDefaults handlers.
 */
package com.lantalix.wonderfulprinter.ui.personalhome;

import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.entity.UserBean;

import callback.CallbackDefaults;
import callback.ResponseCallback;

/**
 *  更新头像回调
 */
public final class PersonalHomeAvatarCallback implements ResponseCallback {

    public final String avatarUrl;

    @Override
    public final void callback(Object result) {
        // A result that is not a UserBean fails here with ClassCastException.
        UserBean userBean = (UserBean) result;
        PersonalHomeViewModel.handleAvatarUpdated(avatarUrl, userBean);
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.errorCallback(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.netErrorCallback(this);
    }

    public PersonalHomeAvatarCallback(String avatarUrl) {
        super();
        this.avatarUrl = avatarUrl;
    }
}
