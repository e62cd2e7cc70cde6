/*
 * Casts a ResponseCallback result to WrongBookEntityNew and passes it with the captured view model
 * to SearchResultViewModel.onModifyStatisticSuccess; a result of another type throws
 * ClassCastException.
 */
package com.lantalix.wonderfulprinter.ui.question.result;

import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;

import callback.ResponseCallback;

public final class SearchStatisticsLoadCallback implements ResponseCallback {
    public final SearchResultViewModel viewModel;

    public SearchStatisticsLoadCallback(SearchResultViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(Object obj) {
        SearchResultViewModel.onModifyStatisticSuccess(this.viewModel, (WrongBookEntityNew) obj);
    }
}
