/*
 * Holds a PageKeyedDataSource LoadCallback and LoadParams until a page request returns. On success
 * it passes both, with the result cast to List, to PaperLibHomeViewModel.notifyBeforeLoaded.
 * Server and network failures are delegated to the CallbackDefaults handlers, and the paging
 * callback is not called from this class for them.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.paperlib;

import androidx.paging.PageKeyedDataSource;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class PaperSourceInitialCallback implements ResponseCallback {
    public final PageKeyedDataSource.LoadCallback initialCallback;
    public final PageKeyedDataSource.LoadParams responseCallback;

    public PaperSourceInitialCallback(PageKeyedDataSource.LoadCallback loadInitialCallback, PageKeyedDataSource.LoadParams loadInitialCallback2) {
        this.initialCallback = loadInitialCallback;
        this.responseCallback = loadInitialCallback2;
    }

    @Override
    public final void callback(Object obj) {
        // The cast is unchecked; a result of any type other than List throws here.
        PaperLibHomeViewModel.notifyBeforeLoaded(this.initialCallback, this.responseCallback, (List) obj);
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
