/*
 * A callback with no fields, shared through one static instance. A successful response goes uncast
 * to the static PersonaliseSettingFragment.disablePersonalizedPush, and failures go to
 * CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class PersonaliseSettingAltCallback implements ResponseCallback {
    /**
     * One instance can serve every request because the class keeps no per-request state.
     */
    public static final PersonaliseSettingAltCallback instance = new PersonaliseSettingAltCallback();

    @Override
    public final void callback(Object obj) {
        PersonaliseSettingFragment.disablePersonalizedPush(obj);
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
