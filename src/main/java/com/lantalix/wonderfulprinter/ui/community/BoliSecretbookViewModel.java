/*
 * Pages through one label's topics from CommunityRepository, up to thirty per request, and reports
 * to the view through two LiveData streams: the latest page's items and a refresh status. refresh
 * restarts from page 1, while loadMore asks for the current page number. Each result advances page
 * and sets NORMAL after a full page or NOMOREDATA otherwise. A sequence number drops responses to
 * requests made before the latest refresh.
 */
package com.lantalix.wonderfulprinter.ui.community;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.community.CommunityRepository;
import com.lantalix.wonderfulprinter.entity.BoliSpeciaLabelEntity;
import com.lantalix.wonderfulprinter.entity.LantalixRefreshLayoutStatus;
import com.lantalix.wonderfulprinter.entity.SpecialTopicListBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class BoliSecretbookViewModel extends BaseViewModel {
    private CommunityRepository mCommunityRepository = new CommunityRepository();
    private MutableLiveData<LantalixRefreshLayoutStatus> refreshStatusLiveData = new MutableLiveData<>(LantalixRefreshLayoutStatus.NORMAL);
    /**
     * Holds only the most recent page, not the whole list.
     */
    private MutableLiveData<List<SpecialTopicListBean>> mCurrentShowSpecialList = new MutableLiveData<>();

    private BoliSpeciaLabelEntity currentLabel;
    private final int maxListCount = 30;
    private int blockId = 0;
    /**
     * Next page to request. It stays 1 until the first result arrives, which is why loadMore
     * returns early while it is 1.
     */
    private int page = 1;
    /**
     * Bumped by each refresh; a response is applied only if this value is unchanged since its
     * request was sent.
     */
    private int requestSeq = 0;

    @SuppressLint("CheckResult")
    public void refresh(Runnable runnable) {
        if (currentLabel == null)
            return;
        if (refreshStatusLiveData.getValue() == LantalixRefreshLayoutStatus.REFRESH)
            return;
        refreshStatusLiveData.setValue(LantalixRefreshLayoutStatus.REFRESH);
        requestSeq++;
        page = 1;
        loadData(page, runnable);
    }

    public void loadMore() {
        if (page == 1)
            return;
        if (refreshStatusLiveData.getValue() != LantalixRefreshLayoutStatus.NORMAL)
            return;
        refreshStatusLiveData.setValue(LantalixRefreshLayoutStatus.LOADMORE);
        loadData(page, null);
    }

    public void setCurrentLabel(BoliSpeciaLabelEntity label) {
        currentLabel = label;
        blockId = currentLabel.getId();
        refreshStatusLiveData.setValue(LantalixRefreshLayoutStatus.NORMAL);
        refresh(null);
    }

    private void loadData(int page, Runnable runnable) {
        // loadMore does not bump the sequence, so only a refresh makes an in-flight response
        // stale.
        final int seq = requestSeq;
        performRequestWithoutDialog(mCommunityRepository.getTopicsPage(blockId, page, maxListCount),
                data -> {
                    if (seq == requestSeq)
                        onLoadResult(page, runnable, data);
                });
    }

    static void handleLoadResult(BoliSecretbookViewModel viewModel, int page, Runnable runnable, List<SpecialTopicListBean> data) {
        viewModel.onLoadResult(page, runnable, data);
    }

    private void onLoadResult(int page, Runnable runnable, List<SpecialTopicListBean> data) {
        if (data == null)
            data = new ArrayList<>();

        // The runnable runs before the data is posted, so the view clears its old rows before the
        // new first page is appended.
        if (page == 1) {
            if (runnable != null)
                runnable.run();
        }
        // Only the first item of page 1 is flagged, and only for block id 0.
        if (page == 1 && data.size() > 0 && blockId == 0)
            data.get(0).setFirstBoliSpecial(true);
        // For example, refresh sets page to 1, its result makes it 2, loadMore then requests page
        // 2 and its result makes it 3.
        this.page++;
        // A page of 30 items leaves the status NORMAL; 12 items, or a null list turned empty, give
        // NOMOREDATA.
        mCurrentShowSpecialList.setValue(data);
        // A full page means there may be more data to load
        if (data.size() >= maxListCount)
            refreshStatusLiveData.setValue(LantalixRefreshLayoutStatus.NORMAL);
        else
            refreshStatusLiveData.setValue(LantalixRefreshLayoutStatus.NOMOREDATA);
    }

    public LiveData<LantalixRefreshLayoutStatus> getRefreshStatusLiveData() {
        return refreshStatusLiveData;
    }

    public LiveData<List<SpecialTopicListBean>> getmCurrentShowSpecialList() {
        return mCurrentShowSpecialList;
    }

    public void setRefreshStatusLiveData(LantalixRefreshLayoutStatus refreshStatusLiveData) {
        this.refreshStatusLiveData.setValue (refreshStatusLiveData);
    }
}
