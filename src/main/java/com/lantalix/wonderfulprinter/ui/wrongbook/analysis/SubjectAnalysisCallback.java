/*
 * Carries the grade and subject ids of one subject-analysis request. When the response arrives,
 * WrongAnalysisViewModel.onSubjectAnalysisLoaded receives those ids together with the
 * SubjectAnalysisEntity result. Errors and network failures use the ResponseCallback defaults.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.analysis;

import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.entity.SubjectAnalysisEntity;

import callback.ResponseCallback;

/**
 * 将学科分析结果转交给 {@link WrongAnalysisViewModel}
 */
public final class SubjectAnalysisCallback implements ResponseCallback {
    public final WrongAnalysisViewModel viewModel;
    /**
     * These ids are captured when the callback is built and handed back unchanged with the result,
     * so each response stays paired with the request that produced it.
     */
    public final int gradeId;
    public final int subjectId;

    public SubjectAnalysisCallback(WrongAnalysisViewModel viewModel, int gradeId, int subjectId) {
        this.viewModel = viewModel;
        this.gradeId = gradeId;
        this.subjectId = subjectId;
    }

    @Override
    public final void callback(Object result) {
        WrongAnalysisViewModel.onSubjectAnalysisLoaded(viewModel, gradeId, subjectId, (SubjectAnalysisEntity) result);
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
