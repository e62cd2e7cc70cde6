/*
 * Passes the result of a network request to SearchMaterialViewModel.onRefreshLoaded, casting the
 * payload to List. Error responses and network failures fall through to the shared
 * CallbackDefaults handlers, so only the success path is specific to this class.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare.search;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class SearchMaterialPlainListCallback implements ResponseCallback {
	public final SearchMaterialViewModel viewModel;
	
	public SearchMaterialPlainListCallback(SearchMaterialViewModel viewModel) {
		this.viewModel = viewModel;
	}
	
	@Override
	public final void callback(Object data) {
		SearchMaterialViewModel.onRefreshLoaded(viewModel, (List) data);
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
