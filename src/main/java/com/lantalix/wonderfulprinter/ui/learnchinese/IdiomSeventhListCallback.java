/*
 * Forwards the result to LearnChineseIdiomViewModel.onIdiomChildTagsLoaded as a raw List, along
 * with the view model supplied at construction; a result that is not a List throws
 * ClassCastException at the cast.
 */
package com.lantalix.wonderfulprinter.ui.learnchinese;

import java.util.List;

import callback.ResponseCallback;

public final class IdiomSeventhListCallback implements ResponseCallback {
    public final LearnChineseIdiomViewModel viewModel;

    public IdiomSeventhListCallback(final LearnChineseIdiomViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(final Object o) {
        LearnChineseIdiomViewModel.onIdiomChildTagsLoaded(this.viewModel, (List)o);
    }
}
