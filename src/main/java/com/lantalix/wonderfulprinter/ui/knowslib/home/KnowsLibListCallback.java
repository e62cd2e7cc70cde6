package com.lantalix.wonderfulprinter.ui.knowslib.home;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import kotlin.jvm.functions.Function0;

import callback.CallbackDefaults;
import callback.ResponseCallback;

/**
 * Passes the caller's Function0 to loadGradesCallback together with the response, which is
 * cast unchecked to List. Failures use CallbackDefaults.
 */
public final class KnowsLibListCallback implements ResponseCallback {
	public final KnowsLibHomeViewModel viewModel;
	public final Function0 holder;

	public KnowsLibListCallback(KnowsLibHomeViewModel viewModel, Function0 holder) {
		this.viewModel = viewModel;
		this.holder = holder;
	}

	@Override
	public final void callback(Object obj) {
		KnowsLibHomeViewModel.loadGradesCallback(viewModel, holder, (List) obj);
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
