/*
 * Carries the context of one label-delete request through to its response. The label type, label
 * id and selected-id set fixed at construction are passed, with the view model and the Boolean
 * result, to AddWrongBookTagViewModel.dispatchDeleteLabelResult, while error and network-failure
 * paths go to CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.addquestion;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.Set;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class TagSelectionCallback implements ResponseCallback {
    public final int labelType;
    public final AddWrongBookTagViewModel viewModel;
    public final int labelId;
    /**
     * Holds the caller's Set by reference, so any changes the caller makes before the response
     * arrives are what the dispatch sees.
     */
    public final Set selectedIds;

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.errorCallback(this, responseError);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.netErrorCallback(this);
    }

    public TagSelectionCallback(int labelType, AddWrongBookTagViewModel addWrongBookTagViewModel, int labelId, Set selectedIds) {
        this.labelType = labelType;
        this.viewModel = addWrongBookTagViewModel;
        this.labelId = labelId;
        this.selectedIds = selectedIds;
    }

    @Override
    public final void callback(Object obj) {
        AddWrongBookTagViewModel.dispatchDeleteLabelResult(this.labelType, this.viewModel, this.labelId, this.selectedIds, (Boolean) obj);
    }
}
