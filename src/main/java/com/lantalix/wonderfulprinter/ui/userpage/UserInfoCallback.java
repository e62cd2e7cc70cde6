package com.lantalix.wonderfulprinter.ui.userpage;

import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.entity.UserHomeBean;

import callback.ExtraResultCallback;
import callback.ExtraResultCallbackDefaults;

/**
 * Passes the loaded profile and its extra Boolean to onUserInfoLoaded, which only stores the
 * profile. Errors go to the shared defaults along with the extra.
 */
public final class UserInfoCallback implements ExtraResultCallback<UserHomeBean, Boolean> {
    public final PersonalHomeViewModel viewModel;

    public UserInfoCallback(PersonalHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(UserHomeBean result, Boolean extra) {
        viewModel.onUserInfoLoaded(result, extra);
    }

    /**
     * Performs an action with an error result returned from the server.
     *
     * @param errorInfo the error info of the response
     */
    @Override
    public void errorCallback(ResponseError errorInfo, Boolean extra) {
        ExtraResultCallbackDefaults.handleError(this, errorInfo, extra);
    }
}
