/*
 * Passes the result of a network request to SearchMaterialViewModel.onHotLabelsLoaded, casting the
 * payload to ArrayList. Error responses and network failures go to the shared CallbackDefaults
 * handlers.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare.search;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.ArrayList;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class SearchMaterialArrayCallback implements ResponseCallback {
	/**
	 * The view model that receives the loaded list; it is fixed when the callback is built.
	 */
	public final SearchMaterialViewModel viewModel;
	
	public SearchMaterialArrayCallback(SearchMaterialViewModel viewModel) {
		this.viewModel = viewModel;
	}
	
	@Override
	public final void callback(Object data) {
		SearchMaterialViewModel.onHotLabelsLoaded(viewModel, (ArrayList) data);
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
