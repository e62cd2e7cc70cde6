/*
 * Stateless response callback shared through one INSTANCE, which the static initializer creates.
 * On success it passes the result to PersonalDynamicViewModel.onReportDynamicSuccess. Server
 * errors and network failures go to the CallbackDefaults handlers.
 */
package com.lantalix.wonderfulprinter.ui.personalhome.personaldynamic;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class PersonalDynamicEmptyCallback implements ResponseCallback {
    /**
     * The class has no fields, so this single shared object can be passed for every such request.
     */
    public static final PersonalDynamicEmptyCallback INSTANCE;

    @Override
    public final void callback(Object result) {
        PersonalDynamicViewModel.onReportDynamicSuccess(result);
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.errorCallback(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.netErrorCallback(this);
    }

    static {
        PersonalDynamicEmptyCallback instance = new PersonalDynamicEmptyCallback();
        INSTANCE = instance;
    }
}
