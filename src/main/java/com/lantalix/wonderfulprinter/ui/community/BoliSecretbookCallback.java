/*
 * Carries a view model, a page number and a Runnable into a ResponseCallback, and on response
 * passes all three, with the result cast to List, to BoliSecretbookViewModel.handleLoadResult.
 */
package com.lantalix.wonderfulprinter.ui.community;

import java.util.List;

import callback.ResponseCallback;

public final class BoliSecretbookCallback implements ResponseCallback {
    public final BoliSecretbookViewModel viewModel;

    public final int page;

    public final Runnable runnable;

    public BoliSecretbookCallback(BoliSecretbookViewModel sender, int page, Runnable runnable) {
        this.viewModel = sender;
        this.page = page;
        this.runnable = runnable;
    }

    @Override
    public final void callback(Object t) {
        BoliSecretbookViewModel.handleLoadResult(viewModel, page, runnable, (List) t);
    }
}
