/*
 * Receives the result of a request made for PrintHistoryFragment. On success the response is cast
 * to a raw List and passed to the fragment's initView; server errors and network failures go to
 * the shared CallbackDefaults handlers.
 */
package com.lantalix.wonderfulprinter.ui.printhistory;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class PrintHistoryFragmentCallback implements ResponseCallback {
    public final PrintHistoryFragment fragment;

    public PrintHistoryFragmentCallback(PrintHistoryFragment printHistoryFragment) {
        this.fragment = printHistoryFragment;
    }

    @Override
    public final void callback(Object obj) {
        // A response that is not a List throws ClassCastException here.
        this.fragment.initView((List) obj);
    }

    @Override
    public void errorCallback(ResponseError errorBody) {
        CallbackDefaults.handleError(this, errorBody);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.handleNetError(this);
    }
}
