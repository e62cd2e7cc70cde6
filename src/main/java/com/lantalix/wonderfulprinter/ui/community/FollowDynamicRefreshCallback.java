/*
 * Adapts a ResponseCallback to a captured FollowDynamicViewModel, passing the response, cast to
 * List, to FollowDynamicViewModel.handleLoadMoreResult.
 */
package com.lantalix.wonderfulprinter.ui.community;

import java.util.List;

import callback.ResponseCallback;

public final class FollowDynamicRefreshCallback implements ResponseCallback {
    public final FollowDynamicViewModel viewModel;

    public FollowDynamicRefreshCallback(FollowDynamicViewModel sender) {
        viewModel = sender;
    }

    @Override
    public final void callback(Object t) {
        FollowDynamicViewModel.handleLoadMoreResult(viewModel, (List) t);
    }
}
