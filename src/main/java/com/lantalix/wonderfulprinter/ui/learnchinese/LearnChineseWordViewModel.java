/*
 * Holds the word fragment's three filter lists as LiveData, each starting as an empty list that
 * the fragment's size checks skip. Editions and grades come from LearnChineseRepository through
 * performRequestWithoutDialog, and only after a connectivity check passes. Word types are two
 * fixed local entries.
 */
package com.lantalix.wonderfulprinter.ui.learnchinese;

import repository.LearnChineseRepository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.entity.LearnChineseFilterEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class LearnChineseWordViewModel extends BaseViewModel {
    private MutableLiveData<List<LearnChineseFilterEntity>> editionData = new MutableLiveData<>(new ArrayList<>());
    private MutableLiveData<List<LearnChineseFilterEntity>> gradeData = new MutableLiveData<>(new ArrayList<>());
    private MutableLiveData<List<LearnChineseFilterEntity>> wordData = new MutableLiveData<>(new ArrayList<>());

    private LearnChineseRepository repository;

    public LearnChineseWordViewModel() {
        super();
        repository = new LearnChineseRepository();
    }

    public LiveData<List<LearnChineseFilterEntity>> getEditionData() {
        return editionData;
    }

    public LiveData<List<LearnChineseFilterEntity>> getGradeData() {
        return gradeData;
    }

    public LiveData<List<LearnChineseFilterEntity>> getWordData() {
        return wordData;
    }

    /**
     * 获取版本
     */
    public void getEdition() {
        // When offline, only a toast is shown and editionData keeps its old value, so the
        // fragment's chain never starts.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(WonderfulPrinterApplication.getInstance().getString(R.string.net_error_hint));
            return;
        }
        performRequestWithoutDialog(repository.getEditions(), editionData);
    }

    /**
     * 获取年级
     */
    public void getGrades(int editionId) {
        // When offline, gradeData is left unchanged, so the fragment keeps its current grade and
        // page.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(WonderfulPrinterApplication.getInstance().getString(R.string.net_error_hint));
            return;
        }
        performRequestWithoutDialog(repository.getGrades(editionId), gradeData);
    }

    /**
     * 获取字词,1:汉字 2:字词
     */
    public void getWord() {
        // Ids 1 and 2 must match the values that the fragment's getURL and showWordSelectPrint
        // check; setValue must be called on the main thread.
        ArrayList<LearnChineseFilterEntity> datas = new ArrayList<>();
        datas.add(new LearnChineseFilterEntity(1, WonderfulPrinterApplication.getInstance().getString(R.string.chinese_single_word)));
        datas.add(new LearnChineseFilterEntity(2, WonderfulPrinterApplication.getInstance().getString(R.string.chinese_terms_word)));
        wordData.setValue(datas);
    }

}
