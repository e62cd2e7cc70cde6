/*
 * Holds a view model and a name across a request whose reply is a single TimetableCourseListBean.
 * It then passes the name and that bean to CurriculumTableEditViewModel.handleModifyNameResult.
 * Errors and network failures fall back to CallbackDefaults.
 */
package com.lantalix.wonderfulprinter.ui.curriculumtable;

import com.lantalix.wonderfulprinter.entity.CurriculumTableDataiEntity;
import com.lantalix.wonderfulprinter.entity.ResponseError;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public final class CourseNameLookupCallback implements ResponseCallback {
    public final CurriculumTableEditViewModel viewModel;
    /**
     * Kept until the reply arrives, because the handler takes it alongside the returned bean.
     */
    public final String name;

    public CourseNameLookupCallback(CurriculumTableEditViewModel curriculumTableEditViewModel, String name) {
        this.viewModel = curriculumTableEditViewModel;
        this.name = name;
    }

    @Override
    public final void callback(Object obj) {
        // A reply of any type other than TimetableCourseListBean makes this cast throw.
        CurriculumTableEditViewModel.handleModifyNameResult(this.viewModel, this.name, (CurriculumTableDataiEntity.TimetableCourseListBean) obj);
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
