package com.lantalix.wonderfulprinter.ui.userpage;

import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity;
import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

/**
 * Sends a page-0 result to onDynamicsRefreshed, which replaces the published list and recomputes
 * hasMoreData. Errors go to the shared defaults. It keeps a strong reference to the view model for
 * the request.
 */
public final class RefreshCallback implements ResponseCallback<List<CommunityDynamicEntity>> {
    public final PersonalHomeViewModel viewModel;

    public RefreshCallback(PersonalHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(List<CommunityDynamicEntity> result) {
        viewModel.onDynamicsRefreshed(result);
    }

    /**
     * Performs an action with an error result returned from the server.
     *
     * @param errorInfo the error info of the response
     */
    @Override
    public void errorCallback(ResponseError errorInfo) {
        CallbackDefaults.handleError(this, errorInfo);
    }

    /**
     * Performs an action when there is network error during the request
     */
    @Override
    public void netErrorCallback() {
        CallbackDefaults.handleNetError(this);
    }
}
