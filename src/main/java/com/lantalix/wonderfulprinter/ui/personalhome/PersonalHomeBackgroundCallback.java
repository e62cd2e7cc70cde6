/*
 * Response callback for a background image update. It keeps the URL from the constructor and, on
 * success, passes it with the uncast result to PersonalHomeViewModel.handleBackgroundUpdated.
 * Server errors and network failures use the CallbackDefaults handlers.
 */
package com.lantalix.wonderfulprinter.ui.personalhome;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

//更新背景图回调
public final class PersonalHomeBackgroundCallback implements ResponseCallback {

    public final String backgroundUrl;

    @Override
    public final void callback(Object result) {
        PersonalHomeViewModel.handleBackgroundUpdated(this.backgroundUrl, result);
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.errorCallback(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.netErrorCallback(this);
    }

    public PersonalHomeBackgroundCallback(String backgroundUrl) {
        super();
        this.backgroundUrl = backgroundUrl;
    }
}
