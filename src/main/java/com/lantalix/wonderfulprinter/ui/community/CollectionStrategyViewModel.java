package com.lantalix.wonderfulprinter.ui.community;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.wonderfulprinter.entity.BoliSpeciaLabelEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.SpecialTopicListBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import app.community.CommunityRepository;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * Keeps a separate list cache, next page number and has-more flag for each block id in
 * SparseArrays, and publishes only the current block to the LiveData. Refresh and load-more record
 * the block at request time, so a reply that arrives after a tab switch still fills its own cache
 * without overwriting what is shown. Switching to a block that has cached items republishes them
 * with no request; otherwise it refreshes.
 */
public class CollectionStrategyViewModel extends BaseViewModel {
    private MutableLiveData<Boolean> canLoadMore;
    private BoliSpeciaLabelEntity currentLabel;
    private CommunityRepository mCommunityRepository;
    private MutableLiveData<List<SpecialTopicListBean>> mCurrentShowSpecialList;
    /**
     * Id of the block being shown; only results for this id reach canLoadMore and
     * mCurrentShowSpecialList.
     */
    private int blockId = 0;
    private SparseArray<List<SpecialTopicListBean>> mCacheSpecialLabelArray = new SparseArray<>();
    /**
     * Next page to request per block; 1 means a refresh is pending and load-more must wait.
     */
    private SparseIntArray mCategoriesPage = new SparseIntArray();
    private SparseBooleanArray mHasLoadMoreData = new SparseBooleanArray();
    private int maxListCount = 20;


    public CollectionStrategyViewModel() {
        this.mCommunityRepository = new CommunityRepository();
        this.mCurrentShowSpecialList = new MutableLiveData<>();
        this.canLoadMore = new MutableLiveData<>(true);
    }

    private void handleLoadMoreResult(int page, List<SpecialTopicListBean> list) {
        handleLoadMoreResult(this.blockId, page, list);
    }

    private void handleLoadMoreResult(int block, int page, List<SpecialTopicListBean> list) {
        // A null reply is treated as empty, so the has-more flag turns false and the page does not
        // advance.
        List items = list == null ? new ArrayList() : list;
        // More data is assumed when at least maxListCount items came back. A full page of 20
        // keeps it true.
        this.mHasLoadMoreData.put(block, items.size() >= this.maxListCount);
        List<SpecialTopicListBean> cachedList = this.mCacheSpecialLabelArray.get(block, new ArrayList());
        cachedList.addAll(items);
        this.mCacheSpecialLabelArray.put(block, cachedList);
        // The page advances only when items came back. For example, page 2 with 20 items stores 3;
        // page 2 with 0 items stays at 2.
        this.mCategoriesPage.put(block, items.size() > 0 ? page + 1 : page);
        if (block == this.blockId) {
            this.canLoadMore.setValue(items.size() >= this.maxListCount);
            // The cached list that was just extended is published, so observers see all pages so
            // far.
            this.mCurrentShowSpecialList.setValue(cachedList);
        }
    }

    static void applyLoadMoreResult(CollectionStrategyViewModel viewModel, int page, List<SpecialTopicListBean> list) {
        viewModel.handleLoadMoreResult(page, list);
    }

    static void applyRefreshResult(CollectionStrategyViewModel viewModel, List<SpecialTopicListBean> list) {
        viewModel.handleRefreshResult(list);
    }

    private void handleRefreshResult(List<SpecialTopicListBean> list) {
        handleRefreshResult(this.blockId, list);
    }

    private void handleRefreshResult(int block, List<SpecialTopicListBean> list) {
        List items = list == null ? new ArrayList() : list;
        this.mHasLoadMoreData.put(block, items.size() >= this.maxListCount);
        // Only the first item of a fresh result is marked as the first special topic; load-more
        // items are not marked.
        if (items.size() > 0) {
            ((SpecialTopicListBean) items.get(0)).setFirstBoliSpecial(true);
        }
        this.mCacheSpecialLabelArray.put(block, items);
        // After a refresh the next load-more asks for page 2.
        this.mCategoriesPage.put(block, 2);
        if (block == this.blockId) {
            this.canLoadMore.setValue(items.size() >= this.maxListCount);
            this.mCurrentShowSpecialList.setValue(items);
        }
    }

    public void changeBlockId(BoliSpeciaLabelEntity boliSpeciaLabelEntity) {
        // A null label shows a toast and leaves the current block unchanged; the same id is
        // ignored.
        if (boliSpeciaLabelEntity == null) {
            ToastUtils.showShort("切换标签错误");
        } else if (this.blockId != boliSpeciaLabelEntity.getId()) {
            this.blockId = boliSpeciaLabelEntity.getId();
            // Restores that block's own has-more flag, and defaults to true for a block that has
            // not been seen before.
            this.canLoadMore.setValue(this.mHasLoadMoreData.get(this.blockId, true));
            if (hasCacheList(this.blockId)) {
                this.mCurrentShowSpecialList.setValue(this.mCacheSpecialLabelArray.get(this.blockId));
            } else {
                refresh();
            }
        }
    }

    public void loadMore() {
        // Needs a non-empty cache and canLoadMore true; an empty block has to refresh first.
        if (hasCacheList(this.blockId) && this.canLoadMore.getValue()) {
            int page = this.mCategoriesPage.get(this.blockId, 1);
            // page 1 means the first page has not been loaded yet
            if (page != 1) {
                int block = this.blockId;
                performRequestWithoutDialog(this.mCommunityRepository.getSpecialTopicList(page), list -> handleLoadMoreResult(block, page, list));
            }
        }
    }

    public void refresh() {
        // Resets the has-more flag and the page before the request, so a stale end-of-list state
        // cannot block the reload.
        this.mHasLoadMoreData.put(this.blockId, true);
        this.canLoadMore.setValue(true);
        this.mCategoriesPage.put(this.blockId, 1);
        int block = this.blockId;
        performRequestWithoutDialog(this.mCommunityRepository.getSpecialTopicList(1), list -> handleRefreshResult(block, list));
    }

    private boolean hasCacheList(int block) {
        // An empty cached list counts as no cache, so a block whose last refresh returned nothing
        // is refreshed again when it is selected.
        return this.mCacheSpecialLabelArray.get(block, new ArrayList()).size() > 0;
    }

    public MutableLiveData<Boolean> getCanLoadMore() {
        return this.canLoadMore;
    }

    public LiveData<List<SpecialTopicListBean>> getmCurrentShowSpecialList() {
        return this.mCurrentShowSpecialList;
    }

    /**
     * Returns the repository's Single unchanged; the fragment passes 0 as the first argument and
     * the item id as the second.
     */
    public Single<Response<Object>> setCollectionState(int userId, int sourceId) {
        return this.mCommunityRepository.followUser(userId, sourceId);
    }
}
