/*
 * Bridges a repository response to a caller-supplied CommonCallBack. The success object goes, with
 * that CommonCallBack, to WrongBookCommonViewModel.notifyDeleteResult, and server or network
 * errors are left to CallbackDefaults; the class holds no state beyond that one reference.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook;

import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class WrongBookCommonCallback implements ResponseCallback {
    public final CommonCallBack commonCallBack;

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.errorCallback(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.netErrorCallback(this);
    }

    public WrongBookCommonCallback(CommonCallBack commonCallBack) {
        this.commonCallBack = commonCallBack;
    }

    @Override
    public final void callback(Object obj) {
        WrongBookCommonViewModel.notifyDeleteResult(this.commonCallBack, obj);
    }
}
