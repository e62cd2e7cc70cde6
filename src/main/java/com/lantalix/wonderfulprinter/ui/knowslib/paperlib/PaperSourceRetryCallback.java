/*
 * Completes a Paging library initial load. It stores the LoadInitialCallback and, on success,
 * passes it with the result list to PaperLibHomeViewModel.notifyInitialLoaded. Unlike the other
 * paging callbacks, it stores no load parameters. Failures go to CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.paperlib;

import androidx.paging.PageKeyedDataSource;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class PaperSourceRetryCallback implements ResponseCallback {
    public final PageKeyedDataSource.LoadInitialCallback callback;

    public PaperSourceRetryCallback(PageKeyedDataSource.LoadInitialCallback loadInitialCallback) {
        this.callback = loadInitialCallback;
    }

    @Override
    public final void callback(Object obj) {
        // The result must be a List for this cast to succeed.
        PaperLibHomeViewModel.notifyInitialLoaded(this.callback, (List) obj);
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.handleErrorCallback(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.handleNetErrorCallback(this);
    }
}
