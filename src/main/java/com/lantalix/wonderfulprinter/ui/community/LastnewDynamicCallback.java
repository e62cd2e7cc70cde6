/*
 * Adapts a ResponseCallback to a captured LastnewDynamicViewModel, passing the response, cast to
 * List, to LastnewDynamicViewModel.loadMoreListResult.
 */
package com.lantalix.wonderfulprinter.ui.community;

import java.util.List;

import callback.ResponseCallback;

public final class LastnewDynamicCallback implements ResponseCallback {
    public final LastnewDynamicViewModel viewModel;

    public LastnewDynamicCallback(LastnewDynamicViewModel sender) {
        viewModel = sender;
    }

    @Override
    public final void callback(Object t) {
        LastnewDynamicViewModel.loadMoreListResult(viewModel, (List) t);
    }
}
