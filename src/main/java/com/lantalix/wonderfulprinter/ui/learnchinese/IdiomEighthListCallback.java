/*
 * Hands the result to LearnChineseIdiomViewModel.onIdiomStructLoaded along with the view model it
 * was built with; a result that is not a List throws ClassCastException at the cast.
 */
package com.lantalix.wonderfulprinter.ui.learnchinese;

import java.util.List;

import callback.ResponseCallback;

public final class IdiomEighthListCallback implements ResponseCallback {
    public final LearnChineseIdiomViewModel viewModel;

    public IdiomEighthListCallback(final LearnChineseIdiomViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(final Object o) {
        LearnChineseIdiomViewModel.onIdiomStructLoaded(this.viewModel, (List)o);
    }
}
