/*
 * Loads official word libraries for a study type from StudyPlanRepository and exposes them as
 * LiveData for OfficialWordFragment.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage;

import androidx.lifecycle.MutableLiveData;

import com.lantalix.wonderfulprinter.entity.OfficialWorkLibEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import repository.StudyPlanRepository;

import java.util.List;

public class OfficialWordViewModel extends BaseViewModel {
    private StudyPlanRepository repository;
    /**
     * Created without a value, unlike LearnEveryDayViewModel's fields, so observers are not called
     * until a result is set; its getter returns the mutable type.
     */
    private MutableLiveData<List<OfficialWorkLibEntity>> mOfficialWordLibs;

    public OfficialWordViewModel() {
       repository = new StudyPlanRepository();
       mOfficialWordLibs = new MutableLiveData<List<OfficialWorkLibEntity>>();
    }

    public MutableLiveData<List<OfficialWorkLibEntity>> getOfficialWordLibs() {
        return mOfficialWordLibs;
    }

    public void loadWordLib(int studyType) {
        performRequestWithoutDialog(repository.getWordLibs(studyType), mOfficialWordLibs);
    }
}
