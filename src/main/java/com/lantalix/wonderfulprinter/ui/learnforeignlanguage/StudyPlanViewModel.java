/*
 * Holds the study-plan screen's state and turns repository calls into LiveData updates. Loading
 * the current plan, creating a plan and updating its daily count all write the same currentPlan
 * value, so the fragment's single observer re-renders the card for each of them. It also builds
 * the daily-count picker entries and reads numbers back from them. Deleting a plan is returned as
 * a Single for the caller to schedule rather than applied here.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.entity.OfficialWorkLibEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.UserLearnPlanedEntity;
import com.lantalix.wonderfulprinter.entity.WordLibCategoryBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

import repository.StudyPlanRepository;

public class StudyPlanViewModel extends BaseViewModel {

    private StudyPlanRepository repository;
    /**
     * Null stands for no current plan, and the fragment then hides the card.
     */
    private MutableLiveData<UserLearnPlanedEntity> currentPlan = new MutableLiveData<>();
    /**
     * Starts as an empty list, so an observer gets one empty emission before the server answers.
     */
    private MutableLiveData<List<WordLibCategoryBean>> wordCategories = new MutableLiveData<>(new ArrayList<WordLibCategoryBean>());
    /**
     * Filled directly by loadWordLib.
     */
    private MutableLiveData<List<OfficialWorkLibEntity>> mOfficialWordLibs = new MutableLiveData<>();

    public StudyPlanViewModel() {
        repository = new StudyPlanRepository();
    }

    /**
     * Returns the integer before the first occurrence of the R.string.number text, or 0 for null
     * or empty input; if that first part is not a number, Integer.valueOf throws
     * NumberFormatException.
     */
    public int getDailyNum(String st) {
        if (!TextUtils.isEmpty(st)) {
            return Integer.valueOf(st.split(WonderfulPrinterApplication.getInstance().getString(R.string.number))[0]);
        }
        return 0;
    }

    /**
     * Ten entries, one per daily count 10, 20, … 100, each with the number of days rounded up. For
     * 95 words, 10 a day gives 9 remainder 5, so 10 days, and 20 a day gives 4 remainder 15, so 5
     * days.
     */
    public List<String> getPickViewData(int totalCount) {
        List<String> pickViewData = new ArrayList<>();
        for (int i = 10; i <= 100; i = i + 10) {
            int remainder = totalCount % i;
            int days = totalCount / i;
            if (remainder > 0) days++;
            String st = WonderfulPrinterApplication.getInstance().getString(R.string.schedule, i, days);
            pickViewData.add(st);
        }
        return pickViewData;
    }

    /**
     * Finds the entry whose parsed daily number equals num; when none matches, such as a count
     * that is not a multiple of 10, index 0 is returned.
     */
    public int getPickViewIndex(List<String> pickViewData, int num) {
        for (int i = 0; i < pickViewData.size(); i++) {
            if (num == getDailyNum(pickViewData.get(i))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * When offline it only shows a toast, and currentPlan keeps its old value.
     */
    public void getUserCurrentStudy() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(WonderfulPrinterApplication.getInstance().getString(R.string.net_error_hint));
        } else {
            performRequestWithoutDialog(repository.getUserCurrentStudy(), this::applyCurrentPlan);
        }
    }

    /**
     * Same offline rule as getUserCurrentStudy: a toast and no request.
     */
    public void getWordCategoriesData() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(WonderfulPrinterApplication.getInstance().getString(R.string.net_error_hint));
        } else {
            performRequestWithoutDialog(repository.getWordCategories(), this::applyWordCategories);
        }
    }
    /**
     * These setters use setValue, so they must run on the main thread.
     */
    private void applyCreatedPlan(UserLearnPlanedEntity planedEntity) {
        currentPlan.setValue(planedEntity);
    }

    private void applyCurrentPlan(UserLearnPlanedEntity planedEntity) {
        currentPlan.setValue(planedEntity);
    }

    private void applyWordCategories(List wordCategories) {
        this.wordCategories.setValue(wordCategories);
    }

    private void applyUpdatedPlan(UserLearnPlanedEntity planedEntity) {
        currentPlan.setValue(planedEntity);
    }

    /**
     * Static entry points that push a value into a given view model through its private setters.
     */
    public static void postCreatedStudyPlan(StudyPlanViewModel viewModel, UserLearnPlanedEntity planedEntity) {
        viewModel.applyCreatedPlan(planedEntity);
    }

    public static void postCurrentStudyPlan(StudyPlanViewModel viewModel, UserLearnPlanedEntity planedEntity) {
        viewModel.applyCurrentPlan(planedEntity);
    }

    public static void postWordCategories(StudyPlanViewModel viewModel, List wordCategories) {
        viewModel.applyWordCategories(wordCategories);
    }

    public static void postUpdatedStudyPlan(StudyPlanViewModel viewModel, UserLearnPlanedEntity planedEntity) {
        viewModel.applyUpdatedPlan(planedEntity);
    }

    /**
     * 创建用户学习计划
     */
    public void createUserLearnPlaned(int type, int count) {
        performRequestWithoutDialog(repository.createUserLearnPlaned(type, count), this::applyCreatedPlan);
    }
    /**
     * Returned unsubscribed; the caller chooses threads and handles the result.
     */
    public Single<Response<Boolean>> deleteUserPlan(int id) {
        return repository.deleteUserPlan(id);
    }

    public LiveData<UserLearnPlanedEntity> getCurrentPlan() {
        return currentPlan;
    }

    public MutableLiveData<List<OfficialWorkLibEntity>> getOfficialWordLibs() {
        return mOfficialWordLibs;
    }

    public LiveData<List<WordLibCategoryBean>> getWordCategories() {
        return wordCategories;
    }

    /**
     * The repository result goes straight into mOfficialWordLibs.
     */
    public void loadWordLib(int categoryId) {
        performRequestWithoutDialog(repository.getOfficialWordLibs(categoryId), mOfficialWordLibs);
    }

    /**
     * 修改学习计划
     */
    public void updateBookPlanedDailyCount(int id, int dailyCount) {
        performRequestWithoutDialog(repository.updateBookPlanedDailyCount(id, dailyCount), this::applyUpdatedPlan);
    }
}
