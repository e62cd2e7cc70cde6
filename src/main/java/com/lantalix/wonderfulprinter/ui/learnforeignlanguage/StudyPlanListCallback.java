/*
 * Relays a response to StudyPlanViewModel: callback casts the result to List and passes it, with
 * the stored view model, to the static postWordCategories; error and network-failure reports go to
 * CallbackDefaults together with this instance.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage;

import com.lantalix.wonderfulprinter.entity.ResponseError;

import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class StudyPlanListCallback implements ResponseCallback {
    public final StudyPlanViewModel viewModel;

    public StudyPlanListCallback(StudyPlanViewModel studyPlanViewModel) {
        this.viewModel = studyPlanViewModel;
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.errorCallback(this, responseError);
    }

    @Override
    public final void callback(Object obj) {
        // The cast is to the raw List type, so element types are not checked here; a result that
        // is not a List throws ClassCastException.
        StudyPlanViewModel.postWordCategories(this.viewModel, (List) obj);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.netErrorCallback(this);
    }
}
