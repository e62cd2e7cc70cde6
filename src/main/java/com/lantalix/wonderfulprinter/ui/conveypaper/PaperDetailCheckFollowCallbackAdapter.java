/*
 * Casts a response result to a follow-check entity and hands it, with the paper-detail view model
 * captured at construction, to that model's static mutual-follow update.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import com.lantalix.wonderfulprinter.entity.CheckFollowEntity;

import callback.ResponseCallback;

/**
 * The view model is held strongly for as long as this adapter lives.
 */
public final class PaperDetailCheckFollowCallbackAdapter implements ResponseCallback {
    public final PaperDetailViewModel viewModel;

    public PaperDetailCheckFollowCallbackAdapter(PaperDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(Object callbackarg) {
        PaperDetailViewModel.updateMutualFollow(viewModel, (CheckFollowEntity) callbackarg);
    }
}
