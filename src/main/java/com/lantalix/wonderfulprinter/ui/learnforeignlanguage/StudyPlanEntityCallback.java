/*
 * Relays a response to StudyPlanViewModel: callback casts the result to UserLearnPlanedEntity and
 * passes it, with the stored view model, to the static postCurrentStudyPlan; error and
 * network-failure reports go to CallbackDefaults together with this instance.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage;

import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.entity.UserLearnPlanedEntity;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class StudyPlanEntityCallback implements ResponseCallback {
    /**
     * Passed into the static view-model method on every result, since that method is not bound to
     * an instance.
     */
    public final StudyPlanViewModel viewModel;

    public StudyPlanEntityCallback(StudyPlanViewModel studyPlanViewModel) {
        this.viewModel = studyPlanViewModel;
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.errorCallback(this, responseError);
    }

    @Override
    public final void callback(Object obj) {
        StudyPlanViewModel.postCurrentStudyPlan(this.viewModel, (UserLearnPlanedEntity) obj);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.netErrorCallback(this);
    }
}
