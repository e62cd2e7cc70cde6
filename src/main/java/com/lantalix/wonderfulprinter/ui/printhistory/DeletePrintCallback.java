/*
 * Receives the result of a print-history delete request. On success it hands control back to the
 * owning PrintHistoryFragment2, and it passes server errors and network failures to the shared
 * CallbackDefaults handlers.
 */
package com.lantalix.wonderfulprinter.ui.printhistory;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class DeletePrintCallback implements ResponseCallback {
    public final PrintHistoryFragment2 fragment;

    public DeletePrintCallback(PrintHistoryFragment2 printHistoryFragment2) {
        this.fragment = printHistoryFragment2;
    }

    @Override
    public final void callback(Object obj) {
        // The response object is passed along, but onDeleteSuccess ignores it and just reloads
        // page 1.
        PrintHistoryFragment2.handleDeleteResult(this.fragment, obj);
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
