/*
 * View model for the wrong-book question list. It exposes LiveData for the last operation, the
 * filtered question list and a list of subjects added locally. Each network action first checks
 * connectivity. If offline, it shows the net_error_hint toast and returns without sending a
 * request. Otherwise it passes the repository call and a success handler to the base class's
 * performRequestWithoutDialog. Success handlers only set LiveData values, so observers react to
 * what changed.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import repository.WrongBookRepository;
import app.rxandroid.MainThreadSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WrongBookListViewModel extends BaseViewModel {
    /**
     * Starts at 0. A successful edit sets it to 1, and a successful delete sets it to 2.
     */
    private MutableLiveData<Integer> operationType = new MutableLiveData<>(0);
    private MutableLiveData<List<WrongBookEntityNew>> wrongBookDetailList = new MutableLiveData<>(new ArrayList<>());
    /**
     * Starts as an empty list rather than null, so addSubjectData can add to it right away.
     */
    private MutableLiveData<List<WrongBookEntityNew>> subjectData = new MutableLiveData<>(new ArrayList<>());
    private WrongBookRepository repository = new WrongBookRepository();

    public void addSubjectData(WrongBookEntityNew entity) {
        List<WrongBookEntityNew> wrongBookEntityNews = subjectData.getValue();
        // New subjects go to the front, so the newest appears first.
        wrongBookEntityNews.add(0, entity);
        // The same list object is set again after the change, so observers are notified.
        subjectData.setValue(wrongBookEntityNews);
    }

    public void checkBindingSubject(int id, CommonCallBack<Boolean> callback) {
        // The check runs on the io scheduler and its result arrives on the main thread. The
        // subscription is registered through autoDispose.
        autoDispose(repository.isCollected(id).subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(result -> {
                    // The callback runs only when isResult() is true. If it is false, or the
                    // request fails, only the stack trace is printed and the callback never runs.
                    if (result.isResult()) {
                        callback.result(result.getData());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                }));
    }

    public void deleteQuestion(String groupId, String questionId) {
        // No request is sent while offline, so operationType stays unchanged.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(WonderfulPrinterApplication.getInstance().getString(R.string.net_error_hint));
            return;
        }
        performRequestWithoutDialog(repository.saveNote(groupId, questionId), this::onDeleteQuestionSucceeded);
    }

    private void onDeleteQuestionSucceeded(Object o) {
        // The object returned on success is ignored, and only the operation code 2 is published.
        operationType.setValue(2);
    }

    public void editQuestion(HashMap<String, Object> map) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(WonderfulPrinterApplication.getInstance().getString(R.string.net_error_hint));
            return;
        }
        performRequestWithoutDialog(repository.editQuestion(map), this::onEditQuestionSucceeded);
    }

    private void onEditQuestionSucceeded(WrongBookEntityNew wrongBookEntityNew) {
        // The edited entity returned on success is ignored, and only the operation code 1 is
        // published.
        operationType.setValue(1);
    }

    public void getFilterWrongBookListData(HashMap<String, Object> params) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.net_error_hint);
            return;
        }
        performRequestWithoutDialog(repository.listFilteredWrongBooks(params), this::onFilterListSucceeded);
    }

    private void onFilterListSucceeded(List<WrongBookEntityNew> list) {
        // Replaces the whole detail list with the server's filtered result.
        wrongBookDetailList.setValue(list);
    }

    public LiveData<Integer> getOperationType() {
        return operationType;
    }

    public LiveData<List<WrongBookEntityNew>> getWrongBookDetailList() {
        return wrongBookDetailList;
    }

    public LiveData<List<WrongBookEntityNew>> getWrongBookList() {
        return subjectData;
    }
}
