package com.lantalix.wonderfulprinter.ui.userpage;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

/**
 * Stateless, so one shared instance serves every report request. Success only shows a toast
 * through a static view model method.
 */
public final class ReportSuccessCallback implements ResponseCallback<Object> {
    public final static ReportSuccessCallback instance = new ReportSuccessCallback();

    @Override
    public final void callback(Object result) {
        PersonalHomeViewModel.onReportSuccess(result);
    }

    /**
     * Performs an action with an error result returned from the server.
     *
     * @param errorInfo the error info of the response
     */
    @Override
    public void errorCallback(ResponseError errorInfo) {
        CallbackDefaults.handleError(this, errorInfo);
    }

    /**
     * Performs an action when there is network error during the request
     */
    @Override
    public void netErrorCallback() {
        CallbackDefaults.handleNetError(this);
    }
}
