package com.lantalix.wonderfulprinter.ui.userpage;

import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity;
import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

/**
 * Sends a load-more page to onMoreDynamicsLoaded, which clears the in-flight flag and recomputes
 * hasMoreData. A failed page clears the flag too, then goes to the shared defaults. It keeps a
 * strong reference to the view model for the request.
 */
public final class LoadMoreCallback implements ResponseCallback<List<CommunityDynamicEntity>> {
    public final PersonalHomeViewModel viewModel;

    public LoadMoreCallback(PersonalHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(List<CommunityDynamicEntity> result) {
        viewModel.onMoreDynamicsLoaded(result);
    }

    /**
     * Performs an action with an error result returned from the server.
     *
     * @param errorInfo the error info of the response
     */
    @Override
    public void errorCallback(ResponseError errorInfo) {
        viewModel.setLoadMore(false);
        CallbackDefaults.handleError(this, errorInfo);
    }

    /**
     * Performs an action when there is network error during the request
     */
    @Override
    public void netErrorCallback() {
        viewModel.setLoadMore(false);
        CallbackDefaults.handleNetError(this);
    }
}
