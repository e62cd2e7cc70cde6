/*
 * Holds the two results that LearnEveryDayFragment2 observes, the book's plan and one day's word
 * list, each paired with a StudyPlanRepository request through performRequestWithoutDialog. Both
 * LiveData start holding null, which the fragment's observers skip.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lantalix.wonderfulprinter.entity.EveryDayWordsEntity;
import com.lantalix.wonderfulprinter.entity.WordBookEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import repository.StudyPlanRepository;

import java.util.List;

public class LearnEveryDayViewModel extends BaseViewModel {

    private StudyPlanRepository repository;
    private MutableLiveData<WordBookEntity> wrodBookEntity = new MutableLiveData<>(null);
    private MutableLiveData<List<EveryDayWordsEntity>> everyDayWrod = new MutableLiveData<>(null);

    public LearnEveryDayViewModel() {
        repository = new StudyPlanRepository();
    }

    public void getBookPlanedStatus(int bookId) {
        performRequestWithoutDialog(repository.getBookPlanedStatus(bookId), wrodBookEntity);
    }

    /**
     * The arguments go to the repository in the same order; the fragment passes the daily count,
     * the book id and the day in seconds.
     */
    public void getDayPlanedWords(int page, int study_id, int count) {
        performRequestWithoutDialog(repository.getDayPlanedWords(page, study_id, count), everyDayWrod);
    }

    public LiveData<List<EveryDayWordsEntity>> getEveryDayWrod() {
        return everyDayWrod;
    }

    public LiveData<WordBookEntity> getWrodBookEntity() {
        return wrodBookEntity;
    }
}
