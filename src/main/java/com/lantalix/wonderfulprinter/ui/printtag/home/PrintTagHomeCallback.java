/*
 * Adapts a response callback for the print-tag home screen. A successful result is cast to a List
 * and passed with the stored tag and view model to PrintTagHomeViewModel.onCategoryLoaded, while
 * both error paths go to CallbackDefaults with this callback.
 */
package com.lantalix.wonderfulprinter.ui.printtag.home;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class PrintTagHomeCallback implements ResponseCallback {
    public final String tag;
    public final PrintTagHomeViewModel viewModel;

    public PrintTagHomeCallback(String tag, PrintTagHomeViewModel viewModel) {
        this.tag = tag;
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(Object obj) {
        // A result that is not a List fails here with ClassCastException, while null passes the
        // cast.
        PrintTagHomeViewModel.onCategoryLoaded(tag, viewModel, (List) obj);
    }

    @Override
    public void errorCallback(ResponseError errorResponse) {
        CallbackDefaults.reportError(this, errorResponse);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.reportNetError(this);
    }
}
