/*
 * Sends the result, cast to a raw List, to LearnChineseIdiomViewModel.onCompositionGradeLoaded
 * together with the view model given at construction; a result that is not a List throws
 * ClassCastException at the cast.
 */
package com.lantalix.wonderfulprinter.ui.learnchinese;

import java.util.List;

import callback.ResponseCallback;

public final class IdiomThirdListCallback implements ResponseCallback {
    public final LearnChineseIdiomViewModel viewModel;

    public IdiomThirdListCallback(final LearnChineseIdiomViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(final Object o) {
        LearnChineseIdiomViewModel.onCompositionGradeLoaded(this.viewModel, (List)o);
    }
}
