/*
 * Passes the result of a network request to SearchMaterialViewModel.onSearchLabelLoaded, casting
 * the payload to ArrayList. Error responses and network failures fall through to the shared
 * CallbackDefaults handlers, so only the success path is specific to this class.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare.search;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.ArrayList;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class SearchMaterialListCallback implements ResponseCallback {
	public final SearchMaterialViewModel viewModel;
	
	public SearchMaterialListCallback(SearchMaterialViewModel viewModel) {
		this.viewModel = viewModel;
	}
	
	@Override
	public final void callback(Object data) {
		SearchMaterialViewModel.onSearchLabelLoaded(viewModel, (ArrayList) data);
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
