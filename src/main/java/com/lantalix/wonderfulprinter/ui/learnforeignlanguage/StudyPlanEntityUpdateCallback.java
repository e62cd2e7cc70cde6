/*
 * Relays a response to StudyPlanViewModel: callback casts the result to UserLearnPlanedEntity and
 * passes it, with the stored view model, to the static postCreatedStudyPlan; error and
 * network-failure reports go to CallbackDefaults together with this instance.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage;

import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.entity.UserLearnPlanedEntity;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class StudyPlanEntityUpdateCallback implements ResponseCallback {
    public final StudyPlanViewModel viewModel;

    public StudyPlanEntityUpdateCallback(StudyPlanViewModel studyPlanViewModel) {
        this.viewModel = studyPlanViewModel;
    }

    @Override
    public void errorCallback(ResponseError responseError) {
        CallbackDefaults.errorCallback(this, responseError);
    }

    @Override
    public final void callback(Object obj) {
        // The entity goes to postCreatedStudyPlan, not to the update or current-plan methods; a
        // result of another type throws ClassCastException.
        StudyPlanViewModel.postCreatedStudyPlan(this.viewModel, (UserLearnPlanedEntity) obj);
    }

    @Override
    public void netErrorCallback() {
        CallbackDefaults.netErrorCallback(this);
    }
}
