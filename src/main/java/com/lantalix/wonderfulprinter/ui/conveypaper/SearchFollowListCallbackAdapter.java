/*
 * Casts a response result to a list of friend entities and passes it, with the search view model
 * captured at construction, to that model's static load-more handler.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import com.lantalix.wonderfulprinter.entity.FriendEntity;

import java.util.List;

import callback.ResponseCallback;

public final class SearchFollowListCallbackAdapter implements ResponseCallback {
    public final SearchUserFollowViewModel viewModel;

    public SearchFollowListCallbackAdapter(SearchUserFollowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(Object callbackarg) {
        // The list cast is unchecked, so element types are not verified here.
        SearchUserFollowViewModel.onLoadMoreResult(viewModel, (List<FriendEntity>) callbackarg);
    }
}
