/*
 * Holds the list of course templates for TemplateCourseFragment and reloads it from
 * CurriculumRepository on request. refreshTemplateData passes the repository's request and
 * courseTemplate to performRequestWithoutDialog from BaseViewModel, which delivers the result. The
 * fragment only reads the list through getCourseTemplate.
 */
package com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatecourse;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lantalix.wonderfulprinter.entity.CurricumTableTemplateEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import java.util.List;

import curriculum.CurriculumRepository;

public class TemplateCourseViewModel extends BaseViewModel {

    private MutableLiveData<List<CurricumTableTemplateEntity>> courseTemplate = new MutableLiveData<>();

    private CurriculumRepository curriculumRepository = new CurriculumRepository();

    /**
     * Returned as LiveData so that only this class can set the value.
     */
    public LiveData<List<CurricumTableTemplateEntity>> getCourseTemplate() {
        return courseTemplate;
    }

    public void refreshTemplateData() {
        performRequestWithoutDialog(curriculumRepository.getCourseTemplates(), courseTemplate);
    }

}
