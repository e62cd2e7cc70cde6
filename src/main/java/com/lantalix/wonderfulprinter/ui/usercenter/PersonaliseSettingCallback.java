/*
 * A callback with no fields, exposed as a single static instance. A successful response is passed
 * uncast to PersonaliseSettingFragment.enablePersonalizedPush, and error and network failures go
 * to CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class PersonaliseSettingCallback implements ResponseCallback {
    /**
     * One instance serves every caller, since no field changes from one request to the next.
     */
    public static final PersonaliseSettingCallback instance = new PersonaliseSettingCallback();

    @Override
    public final void callback(Object obj) {
        PersonaliseSettingFragment.enablePersonalizedPush(obj);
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
