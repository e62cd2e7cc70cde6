/*
 * Adapts a ResponseCallback to a captured BoliSecretHomeViewModel, passing the response, cast to
 * List, to BoliSecretHomeViewModel.applyBoliTabList.
 */
package com.lantalix.wonderfulprinter.ui.community;

import java.util.List;

import callback.ResponseCallback;

public final class BoliSecretHomeCallback implements ResponseCallback {
    public final BoliSecretHomeViewModel viewModel;

    public BoliSecretHomeCallback(BoliSecretHomeViewModel sender) {
        viewModel = sender;
    }

    @Override
    public final void callback(Object t) {
        BoliSecretHomeViewModel.applyBoliTabList(viewModel, (List) t);
    }
}
