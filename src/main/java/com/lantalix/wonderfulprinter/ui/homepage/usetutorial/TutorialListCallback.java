/*
 * Routes a successful tutorial-list response, cast unchecked to List, into
 * UseTutorialHomeViewModel.updateBoliTabList along with the view model given at construction;
 * error and network-failure callbacks use the CallbackDefaults handlers.
 */
package com.lantalix.wonderfulprinter.ui.homepage.usetutorial;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class TutorialListCallback implements ResponseCallback {
	public final UseTutorialHomeViewModel viewModel;

	public TutorialListCallback(UseTutorialHomeViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final void callback(Object object) {
		UseTutorialHomeViewModel.updateBoliTabList(viewModel, (List) object);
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
