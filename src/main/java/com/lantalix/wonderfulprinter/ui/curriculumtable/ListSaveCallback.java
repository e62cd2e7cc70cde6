/*
 * Passes the caller's list and a list reply to
 * CurriculumTableEditViewModel.handleLoadCurriculumResult once the request succeeds. Error and
 * network-failure replies go to CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.curriculumtable;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class ListSaveCallback implements ResponseCallback {
    public final CurriculumTableEditViewModel viewModel;
    /**
     * Stored by reference, so the handler receives the caller's own list object.
     */
    public final List list;

    public ListSaveCallback(CurriculumTableEditViewModel curriculumTableEditViewModel, List list) {
        this.viewModel = curriculumTableEditViewModel;
        this.list = list;
    }

    @Override
    public final void callback(Object obj) {
        CurriculumTableEditViewModel.handleLoadCurriculumResult(this.viewModel, this.list, (List) obj);
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.onError(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.onNetError(this);
    }
}
