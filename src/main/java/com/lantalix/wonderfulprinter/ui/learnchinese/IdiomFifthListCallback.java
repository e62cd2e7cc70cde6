/*
 * Casts the result to a raw List and passes it, with the stored view model, to
 * LearnChineseIdiomViewModel.onPomeParentTagsLoaded; a result that is not a List fails at that
 * cast.
 */
package com.lantalix.wonderfulprinter.ui.learnchinese;

import java.util.List;

import callback.ResponseCallback;

public final class IdiomFifthListCallback implements ResponseCallback {
    public final LearnChineseIdiomViewModel viewModel;

    public IdiomFifthListCallback(final LearnChineseIdiomViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(final Object o) {
        LearnChineseIdiomViewModel.onPomeParentTagsLoaded(this.viewModel, (List)o);
    }
}
