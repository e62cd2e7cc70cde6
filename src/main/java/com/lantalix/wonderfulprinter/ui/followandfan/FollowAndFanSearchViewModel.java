/*
 * Holds the list shown by the follow and fan search screen, plus a flag telling whether that list
 * holds recommended users or search results. Each public request method first checks connectivity;
 * when offline it shows a short network-error toast and sends nothing. Otherwise it starts a
 * request through performRequestWithoutDialog, passing a callback object from this package. Those
 * callbacks call back into the static apply methods, which replace dataList as a whole, so the
 * last response to arrive wins. A successful follow request posts a follow-count event and does
 * not touch the list.
 */
package com.lantalix.wonderfulprinter.ui.followandfan;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.entity.FollowAndFanEntity;
import com.lantalix.wonderfulprinter.entity.UserBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import follow.FollowService;

public class FollowAndFanSearchViewModel extends BaseViewModel {

    /**
     * Starts as an empty list, so observers get a non-null value before any response arrives.
     */
    private MutableLiveData<List<FollowAndFanEntity>> dataList = new MutableLiveData<>(new ArrayList<>());

    public LiveData<List<FollowAndFanEntity>> getDataList() {
        return dataList;
    }

    public LiveData<Boolean> getShowingRecommendUsers() {
        return showingRecommendUsers;
    }

    /**
     * True while the list holds recommended users and false after a search; getData leaves it
     * unchanged.
     */
    private MutableLiveData<Boolean> showingRecommendUsers = new MutableLiveData<>(false);

    private FollowService repository = new FollowService();

    private List<FollowAndFanEntity> deleteNoUserData(List<FollowAndFanEntity> data) {
        for (Iterator<FollowAndFanEntity> iterator = data.iterator(); iterator.hasNext();) {
            FollowAndFanEntity next = iterator.next();
            if (next.getUser() == null) {
                iterator.remove();
            } else if (TextUtils.isEmpty(next.getUser().getNickname())) {
                next.getUser().setNickname(String.valueOf(next.getUser().getId()));
            }
        }
        return data;
    }

    /**
     * The shared FollowCountCallback only posts a count-change event on success, so the shown list
     * is not updated by a follow.
     */
    public void follow(HashMap<String, Object> map) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(WonderfulPrinterApplication.getInstance().getString(R.string.net_error_hint));
            return;
        }
        performRequestWithoutDialog(repository.followByMap(map), FollowCountCallback.INSTANCE);
    }

    /**
     * Each response replaces the whole list rather than appending, so loading page 2 drops page
     * 1's items from dataList.
     */
    public void getData(String keyword, int CurrentPage, int pageSize) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(WonderfulPrinterApplication.getInstance().getString(R.string.net_error_hint));
            return;
        }
        performRequestWithoutDialog(repository.fetchFollows(keyword, CurrentPage, pageSize), new FollowAndFanSearchCallback(this));
    }

    public void loadRecommentUsers() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(WonderfulPrinterApplication.getInstance().getString(R.string.net_error_hint));
            return;
        }
        // Set before the request is sent, so it already reads true even if the request then fails.
        showingRecommendUsers.setValue(true);
        performRequestWithoutDialog(repository.getRecommendUsers(), new FollowRecommendCallback(this));
    }

    public void search(String keyWord) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(WonderfulPrinterApplication.getInstance().getString(R.string.net_error_hint));
            return;
        }
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        // Removes every space, not just the outer ones, so "a b" is searched as "ab" and a keyword
        // made only of spaces is stopped by the next check.
        keyWord = keyWord.replace(" ", "");
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        showingRecommendUsers.setValue(false);
        performRequestWithoutDialog(repository.searchUsers(keyWord), new FollowSearchCallback(this));
    }

    public static void notifyFollowCountChanged(FollowAndFanEntity result) {
        // Posts the constant 1 on the on_follow_count_change channel without reading the entity,
        // so subscribers learn only that a change happened.
        LiveEventBus.get("on_follow_count_change", Integer.class).post(1);
    }

    public static void applyFollowAndFanList(FollowAndFanSearchViewModel viewModel, List data) {
        viewModel.dataList.setValue((List<FollowAndFanEntity>) data);
    }

    public static void applyRecommendUsers(FollowAndFanSearchViewModel viewModel2, List data2) {
        // Wraps each UserBean in a new entity with followed 0 and id 0; fromIterable over an
        // in-memory list completes on the calling thread, so blockingGet returns at once.
        List<FollowAndFanEntity> blockingGet = io.reactivex.Observable.fromIterable((List<UserBean>) data2).map(user -> {
                    FollowAndFanEntity item = new FollowAndFanEntity();
                    item.setUser(user);
                    item.setFollowed(0);//默认未关注
                    item.setId(0);//推荐用户，没有id
                    return item;
                }).toList().blockingGet();

        viewModel2.dataList.setValue(blockingGet);
    }

    public static void applySearchResults(FollowAndFanSearchViewModel viewModel, List searchedData) {
        // The raw list is passed through as it is, with no element check.
        viewModel.dataList.setValue( searchedData);
    }
}
