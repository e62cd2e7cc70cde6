/*
 * Casts a response result to a list of friend entities and passes it, with the captured search
 * view model and keyword, to the model's static query-result handler.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import com.lantalix.wonderfulprinter.entity.FriendEntity;

import java.util.List;

import callback.ResponseCallback;

public final class SearchFollowKeywordCallbackAdapter implements ResponseCallback {
    public final SearchUserFollowViewModel viewModel;
    public final String keyword;

    public SearchFollowKeywordCallbackAdapter(SearchUserFollowViewModel viewModel, String keyword) {
        this.viewModel = viewModel;
        this.keyword = keyword;
    }

    @Override
    public final void callback(Object callbackarg) {
        // Keeping the keyword here lets the handler get it beside the list, since the callback
        // supplies only the result; the list cast is unchecked.
        SearchUserFollowViewModel.onQueryUserFollowResult(viewModel, keyword, (List<FriendEntity>) callbackarg);
    }
}
