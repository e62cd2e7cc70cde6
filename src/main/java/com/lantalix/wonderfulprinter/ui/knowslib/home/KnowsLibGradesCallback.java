/*
 * Carries a view model and a KnowsLibGradesEntity fixed when the request was made, and on success
 * passes both, with the response, to KnowsLibHomeViewModel.updateUserGradesCallback; errors and
 * network failures use the CallbackDefaults handlers.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.home;

import com.lantalix.wonderfulprinter.entity.KnowsLibGradesEntity;
import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class KnowsLibGradesCallback implements ResponseCallback {
	public final KnowsLibHomeViewModel viewModel;
	public final KnowsLibGradesEntity entity;

	public KnowsLibGradesCallback(KnowsLibHomeViewModel viewModel, KnowsLibGradesEntity entity) {
		this.viewModel = viewModel;
		this.entity = entity;
	}

	@Override
	public final void callback(Object obj) {
		// The response is passed on uncast, leaving any type check to updateUserGradesCallback.
		KnowsLibHomeViewModel.updateUserGradesCallback(viewModel, entity, obj);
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
