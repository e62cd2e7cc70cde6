/*
 * Hands each result to LearnChineseIdiomViewModel.onCompositionRecommentLoaded, cast to a raw List
 * and paired with the stored view model; a result that is not a List throws ClassCastException
 * before the call.
 */
package com.lantalix.wonderfulprinter.ui.learnchinese;

import java.util.List;

import callback.ResponseCallback;

public final class IdiomSixthListCallback implements ResponseCallback {
    public final LearnChineseIdiomViewModel viewModel;

    public IdiomSixthListCallback(final LearnChineseIdiomViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(final Object o) {
        LearnChineseIdiomViewModel.onCompositionRecommentLoaded(this.viewModel, (List)o);
    }
}
