/*
 * Connects a finished page request to the Paging library. It keeps a PageKeyedDataSource
 * LoadCallback and LoadParams taken from the data source's load call. On success it hands both,
 * with the result list, to PaperLibHomeViewModel.notifyAfterLoaded. Failures go to the
 * CallbackDefaults handlers, and this class does not call the paging callback for them.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.paperlib;

import androidx.paging.PageKeyedDataSource;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class PaperSourceAppendCallback implements ResponseCallback {
    public final PageKeyedDataSource.LoadCallback loadCallback;
    public final PageKeyedDataSource.LoadParams responseCallback;

    public PaperSourceAppendCallback(PageKeyedDataSource.LoadCallback loadCallback, PageKeyedDataSource.LoadParams loadCallback2) {
        this.loadCallback = loadCallback;
        this.responseCallback = loadCallback2;
    }

    @Override
    public final void callback(Object obj) {
        // The result must be a List, or this cast throws a ClassCastException before the paging
        // callback is reached.
        PaperLibHomeViewModel.notifyAfterLoaded(this.loadCallback, this.responseCallback, (List) obj);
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
