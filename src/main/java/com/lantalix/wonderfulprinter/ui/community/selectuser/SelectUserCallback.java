/*
 * Forwards each list of follow and fan entries it receives to the held view model through
 * SelectUserViewModel.setUserList.
 */
package com.lantalix.wonderfulprinter.ui.community.selectuser;

import com.lantalix.wonderfulprinter.entity.FollowAndFanEntity;

import java.util.List;

import callback.ResponseCallback;

public final class SelectUserCallback implements ResponseCallback<List<FollowAndFanEntity>> {
	public final SelectUserViewModel viewModel;

	public SelectUserCallback(SelectUserViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final void callback(List<FollowAndFanEntity> result) {
		SelectUserViewModel.setUserList(viewModel, result);
	}
}
