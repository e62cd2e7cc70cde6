package com.lantalix.wonderfulprinter.ui.printtemplate.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lantalix.wonderfulprinter.entity.TemplateCommonCategoryEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import java.util.List;

import repository.TemplateRepository;

public class TemplateHomeViewModel extends BaseViewModel {

    private final MutableLiveData<List<TemplateCommonCategoryEntity>> categoryLiveData = new MutableLiveData<>();
    private final TemplateRepository templateRepository = new TemplateRepository();


    public LiveData<List<TemplateCommonCategoryEntity>> getCategoryLiveData() {
        return categoryLiveData;
    }

    /**
     * Each call issues a fresh categories request without a dialog and posts the result to
     * categoryLiveData; the fragment replaces its category tabs on every emission.
     */
    public void loadData() {
        performRequestWithoutDialog(templateRepository.getCategories(), categoryLiveData);
    }

}
