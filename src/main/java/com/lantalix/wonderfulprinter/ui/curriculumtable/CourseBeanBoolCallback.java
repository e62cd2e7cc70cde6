/*
 * Carries a view model and one course bean through a request. When the Boolean reply arrives, it
 * passes all three to CurriculumTableEditViewModel.handleDeleteBeanResult. Error replies and
 * network failures go to CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.curriculumtable;

import com.lantalix.wonderfulprinter.entity.CurriculumTableDataiEntity;
import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class CourseBeanBoolCallback implements ResponseCallback {
    public final CurriculumTableEditViewModel viewModel;
    /**
     * The course the request was made for, kept so the handler can tell which entry the reply
     * belongs to.
     */
    public final CurriculumTableDataiEntity.TimetableCourseListBean course;

    public CourseBeanBoolCallback(CurriculumTableEditViewModel curriculumTableEditViewModel, CurriculumTableDataiEntity.TimetableCourseListBean timetableCourseListBean) {
        this.viewModel = curriculumTableEditViewModel;
        this.course = timetableCourseListBean;
    }

    @Override
    public final void callback(Object obj) {
        // The reply must be a Boolean, or the cast throws.
        CurriculumTableEditViewModel.handleDeleteBeanResult(this.viewModel, this.course, (Boolean) obj);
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
