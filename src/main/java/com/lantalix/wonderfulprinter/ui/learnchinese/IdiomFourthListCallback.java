/*
 * Passes the result, cast to a raw List, to LearnChineseIdiomViewModel.onPomeDynastysLoaded with
 * the view model held since construction; a result that is not a List throws ClassCastException at
 * the cast.
 */
package com.lantalix.wonderfulprinter.ui.learnchinese;

import java.util.List;

import callback.ResponseCallback;

public final class IdiomFourthListCallback implements ResponseCallback {
    public final LearnChineseIdiomViewModel viewModel;

    public IdiomFourthListCallback(final LearnChineseIdiomViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(final Object o) {
        LearnChineseIdiomViewModel.onPomeDynastysLoaded(this.viewModel, (List)o);
    }
}
