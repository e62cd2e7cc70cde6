/*
 * Adapts a successful home-page ad response into HomePageViewModel.dispatchAdLoaded, carrying the
 * view model and the caller's Runnable along with it; errors and network failures go to the
 * CallbackDefaults handlers.
 */
package com.lantalix.wonderfulprinter.ui.homepage;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class AdLoadCallback implements ResponseCallback {
	public final HomePageViewModel viewModel;
	public final Runnable runnable;

	public AdLoadCallback(HomePageViewModel viewModel, Runnable runnable) {
		this.viewModel = viewModel;
		this.runnable = runnable;
	}

	@Override
	public final void callback(Object obj) {
		// Unchecked cast: a response that is not a List fails here with ClassCastException.
		HomePageViewModel.dispatchAdLoaded(viewModel, runnable, (List) obj);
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
