/*
 * Hands a grade error-ranking response to the wrong-analysis screen. A successful result is cast
 * to GradeIssueRankEntity and passed, with the held view model, to
 * WrongAnalysisViewModel.onGradeSubjectRankLoaded. Error and network-failure callbacks fall
 * through to the ResponseCallback defaults.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.analysis;

import com.lantalix.wonderfulprinter.entity.GradeIssueRankEntity;
import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.ResponseCallback;

/**
 * 将年级错题排行结果转交给 {@link WrongAnalysisViewModel}
 */
public final class GradeIssueRankCallback implements ResponseCallback {
    public final WrongAnalysisViewModel viewModel;

    public GradeIssueRankCallback(WrongAnalysisViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callback(Object result) {
        // The cast throws ClassCastException if the request delivers a result of any other type.
        WrongAnalysisViewModel.onGradeSubjectRankLoaded(viewModel, (GradeIssueRankEntity) result);
    }

    @Override
    public void errorCallback(ResponseError error) {
        ResponseCallback.super.errorCallback(error);
    }

    @Override
    public void netErrorCallback() {
        ResponseCallback.super.netErrorCallback();
    }
}
