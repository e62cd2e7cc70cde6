/*
 * Adapts a ResponseCallback to a captured CommunityHomeViewModel, passing the response, cast to
 * List, to CommunityHomeViewModel.applyChoiseTabList.
 */
package com.lantalix.wonderfulprinter.ui.community;

import java.util.List;

import callback.ResponseCallback;

public final class CommunityHomeCallback implements ResponseCallback {
    public final CommunityHomeViewModel viewModel;

    public CommunityHomeCallback(CommunityHomeViewModel sender) {
        viewModel = sender;
    }

    @Override
    public final void callback(Object t) {
        CommunityHomeViewModel.applyChoiseTabList(viewModel, (List) t);
    }
}
