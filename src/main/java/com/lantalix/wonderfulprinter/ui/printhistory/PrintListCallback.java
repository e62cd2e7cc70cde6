/*
 * Receives one page of print history for PrintHistoryViewModel and forwards it to the view model's
 * LiveData through postPrintList. Server errors and network failures go to the shared
 * CallbackDefaults handlers, so on failure no list is posted.
 */
package com.lantalix.wonderfulprinter.ui.printhistory;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class PrintListCallback implements ResponseCallback {
    public final PrintHistoryViewModel viewModel;

    public PrintListCallback(PrintHistoryViewModel printHistoryViewModel) {
        this.viewModel = printHistoryViewModel;
    }

    @Override
    public final void callback(Object obj) {
        // The raw List cast is unchecked, so its elements are assumed to be PrintHistoryEntity
        // when the fragment reads them.
        PrintHistoryViewModel.postPrintList(this.viewModel, (List) obj);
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
