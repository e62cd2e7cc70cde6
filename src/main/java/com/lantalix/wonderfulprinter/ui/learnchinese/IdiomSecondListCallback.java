/*
 * Relays each result to LearnChineseIdiomViewModel.onPomeChildTagsLoaded, cast to a raw List and
 * paired with the stored view model; a result that is not a List throws ClassCastException before
 * the view model is reached.
 */
package com.lantalix.wonderfulprinter.ui.learnchinese;

import java.util.List;

import callback.ResponseCallback;

public final class IdiomSecondListCallback implements ResponseCallback {
    public final LearnChineseIdiomViewModel viewModel;

    public IdiomSecondListCallback(final LearnChineseIdiomViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(final Object o) {
        LearnChineseIdiomViewModel.onPomeChildTagsLoaded(this.viewModel, (List)o);
    }
}
