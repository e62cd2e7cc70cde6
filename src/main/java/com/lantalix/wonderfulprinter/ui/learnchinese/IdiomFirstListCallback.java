/*
 * Forwards each result, cast to a raw List, to
 * LearnChineseIdiomViewModel.onCompositionCegoryLoaded together with the view model given at
 * construction; a result that is not a List throws ClassCastException.
 */
package com.lantalix.wonderfulprinter.ui.learnchinese;

import java.util.List;

import callback.ResponseCallback;

public final class IdiomFirstListCallback implements ResponseCallback {
    public final LearnChineseIdiomViewModel viewModel;

    public IdiomFirstListCallback(final LearnChineseIdiomViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(final Object o) {
        LearnChineseIdiomViewModel.onCompositionCegoryLoaded(this.viewModel, (List)o);
    }
}
