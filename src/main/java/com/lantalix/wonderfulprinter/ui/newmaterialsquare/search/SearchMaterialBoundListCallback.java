/*
 * Passes a loaded list to SearchMaterialViewModel.onLoadMoreLoaded, casting the payload to List.
 * Error responses and network failures go to the shared CallbackDefaults handlers.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare.search;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import kotlin.jvm.functions.Function0;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class SearchMaterialBoundListCallback implements ResponseCallback {
	public final SearchMaterialViewModel viewModel;
	/**
	 * Passed unchanged to onLoadMoreLoaded together with the list; this callback never calls it
	 * itself.
	 */
	public final Function0 source;
	
	public SearchMaterialBoundListCallback(SearchMaterialViewModel viewModel, Function0 source) {
		this.viewModel = viewModel;
		this.source = source;
	}
	
	@Override
	public final void callback(Object data) {
		SearchMaterialViewModel.onLoadMoreLoaded(viewModel, source, (List) data);
	}

	@Override
	public void errorCallback(ResponseError e) {
		CallbackDefaults.errorCallback(this, e);
	}

	@Override
	public void netErrorCallback() {
		CallbackDefaults.netErrorCallback(this);
	}
}
