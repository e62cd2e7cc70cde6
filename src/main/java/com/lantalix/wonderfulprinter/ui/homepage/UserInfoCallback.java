/*
 * Shared callback that casts a successful user-info response to UserBean and hands it to
 * HomePageViewModel.dispatchUserInfo; errors and network failures use the CallbackDefaults
 * handlers.
 */
package com.lantalix.wonderfulprinter.ui.homepage;

import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.entity.UserBean;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class UserInfoCallback implements ResponseCallback {
	/**
	 * It holds no state, so one instance serves every request.
	 */
	public static final UserInfoCallback INSTANCE = new UserInfoCallback();

	@Override
	public final void callback(Object obj) {
		HomePageViewModel.dispatchUserInfo((UserBean) obj);
	}

	@Override
	public void errorCallback(ResponseError error) {
		CallbackDefaults.errorCallback(this, error);
	}

	@Override
	public void netErrorCallback() {
		CallbackDefaults.netErrorCallback(this);
	}
}
