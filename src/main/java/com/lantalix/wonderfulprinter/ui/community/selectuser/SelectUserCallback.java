package com.lantalix.wonderfulprinter.ui.community.selectuser;

import com.lantalix.wonderfulprinter.entity.UserBean;

import java.util.List;

import callback.ResponseCallback;

/**
 * Passes a loaded user list into the given view model via SelectUserViewModel.setUserList.
 */
public final class SelectUserCallback implements ResponseCallback<List<UserBean>> {
	public final SelectUserViewModel viewModel;

	public SelectUserCallback(SelectUserViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final void callback(List<UserBean> result) {
		SelectUserViewModel.setUserList(viewModel, result);
	}
}
