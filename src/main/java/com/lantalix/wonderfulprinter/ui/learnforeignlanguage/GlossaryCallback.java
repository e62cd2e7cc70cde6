/*
 * Relays a response to GlossaryViewModel: callback casts the result to Boolean and passes it, with
 * the stored view model, to the static onDeleteUserBooksResult; error and network-failure reports
 * go to CallbackDefaults together with this instance.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class GlossaryCallback implements ResponseCallback {
    public final GlossaryViewModel viewModel;

    public GlossaryCallback(GlossaryViewModel glossaryViewModel) {
        this.viewModel = glossaryViewModel;
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.errorCallback(this, responseError);
    }

    @Override
    public final void callback(Object obj) {
        // A result that is not a Boolean throws ClassCastException here; null passes the cast
        // unchanged.
        GlossaryViewModel.onDeleteUserBooksResult(this.viewModel, (Boolean) obj);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.netErrorCallback(this);
    }
}
