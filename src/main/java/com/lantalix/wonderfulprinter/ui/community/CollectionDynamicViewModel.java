/*
 * Backs a community feed screen: it loads pages of dynamics into LiveData and sends one-off
 * actions such as comment, delete, collect, like, follow and report. Page loads share two flags:
 * hasMoreData, which says whether another page is expected, and isLoadMore, which blocks
 * overlapping load-more requests. refreshDynamicList resets both flags and asks from offset 0;
 * loadMoreDynamicList asks from a given lastId. Each page result is filtered before it is
 * published to currentDynamicList. The action methods subscribe on the io scheduler, observe on
 * the main thread and report back through an optional CommonCallBack.
 */
package com.lantalix.wonderfulprinter.ui.community;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity;
import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity;
import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import app.community.CommunityRepository;

import java.util.Iterator;
import java.util.List;

import callback.ResponseCallback;

public class CollectionDynamicViewModel extends BaseViewModel {
    /**
     * Page size sent to the repository, and also the full-page threshold: a page with at least 20
     * entries means more may follow.
     */
    private int maxListCount = 20;
    private MutableLiveData<List<CommunityDynamicEntity>> currentDynamicList = new MutableLiveData<>();
    private MutableLiveData<Boolean> hasMoreData = new MutableLiveData<>(true);
    private CommunityRepository communityRepository = new CommunityRepository();
    private boolean isLoadMore = false;

    /**
     * Removes null entries, entries without a user and entries whose status is 0, working in place
     * through the iterator. The list passed in is changed and then returned, so it must be
     * mutable.
     */
    private List<CommunityDynamicEntity> deleteNoUserOrNoDataOr0Status(List<CommunityDynamicEntity> list) {
        Iterator<CommunityDynamicEntity> iterator = list.iterator();
        while (iterator.hasNext()) {
            CommunityDynamicEntity next = iterator.next();
            if (next == null || next.getUser() == null || next.getStatus() == 0) {
                iterator.remove();
            }
        }
        return list;
    }

    private void handleLoadMoreResult(List<CommunityDynamicEntity> list) {
        // Cleared first so that a later loadMoreDynamicList call is no longer blocked. A failed
        // page clears it too.
        isLoadMore = false;
        // The page-size check runs before filtering, so removed entries still count. For example,
        // 20 returned with 3 filtered out keeps hasMoreData true while only 17 are shown.
        changeLoadMoreStatus(list.size() >= maxListCount);
        deleteNoUserOrNoDataOr0Status(list);
        // Observers receive only this page's filtered items, not a list merged with earlier pages.
        this.currentDynamicList.setValue(list);
    }

    /**
     * Static forwarders that call the private handlers from outside an instance method.
     */
    static void applyLoadMoreResult(CollectionDynamicViewModel viewModel, List<CommunityDynamicEntity> list) {
        viewModel.handleLoadMoreResult(list);
    }

    static void applyRefreshResult(CollectionDynamicViewModel viewModel, List<CommunityDynamicEntity> list) {
        viewModel.handleRefreshResult(list);
    }

    /**
     * The result is ignored; only the runnable is run.
     */
    static void invokeRunnable(Runnable runnable, Object result) {
        runnable.run();
    }

    static void onReportSuccess(Object result) {
        ToastUtils.showShort(R.string.report_success);
    }

    private void handleRefreshResult(List<CommunityDynamicEntity> list) {
        // Refresh uses the same threshold and filter as load-more but leaves isLoadMore alone,
        // because refreshDynamicList already cleared it.
        changeLoadMoreStatus(list.size() >= maxListCount);
        deleteNoUserOrNoDataOr0Status(list);
        this.currentDynamicList.setValue(list);
    }

    @SuppressLint("CheckResult")
    public void addComment(int dynamicId, int commentId, int atUserId, String content, String atUserIds, CommonCallBack<CommunityCommentEntity> commonCallBack) {
        this.communityRepository.postCommentSimple(dynamicId, commentId, atUserId, content, atUserIds).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    // Success needs code 200 and at least one returned comment. Only the first
                    // comment is passed on. When success is met and there is no callback, nothing
                    // is shown.
                    if (response.getErrors().getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                        CommunityCommentEntity communityCommentEntity = response.getData().get(0);
                        if (commonCallBack != null) {
                            commonCallBack.result(communityCommentEntity);
                            return;
                        }
                        return;
                    }
                    // Reached when the code is not 200 or the data is empty; the error object from
                    // the response is shown.
                    PrintUtils.showResponseError(response.getErrors());
                }, Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    public void deleteComment(int commentId, CommonCallBack<Boolean> commonCallBack) {
        this.communityRepository.deleteComment(commentId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    // Succeeds only for a non-null response with code 200.
                    if (!(response == null || response.getErrors().getCode() != 200)) {
                        // Notifies other observers through the event bus before the toast and the
                        // callback run.
                        LiveEventBus.get("delete_dynamic_success_event", Boolean.class).post(true);
                        ToastUtils.showShort(R.string.delete_succ);
                        if (commonCallBack != null) {
                            commonCallBack.result(true);
                            return;
                        }
                        return;
                    }
                    PrintUtils.showResponseError(response.getErrors());
                }, Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    public void deleteDynamic(int dynamicId, CommonCallBack<Boolean> commonCallBack) {
        this.communityRepository.deleteTopic(dynamicId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    // A non-200 reply reports false to the callback and shows no success toast.
                    if (response.getErrors().getCode() != 200) {
                        if (commonCallBack != null) {
                            commonCallBack.result(false);
                        }
                    } else {
                        ToastUtils.showShort(R.string.delete_succ);
                        if (commonCallBack != null) {
                            commonCallBack.result(true);
                        }
                    }
                    PrintUtils.showResponseError(response.getErrors());
                }, Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    public void dynamicCollect(boolean isCollected, int dynamicId, CommonCallBack<Boolean> commonCallBack) {
        this.communityRepository.setCollected(isCollected, dynamicId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    if (response == null || response.getErrors().getCode() != 200) {
                        PrintUtils.showResponseError(response.getErrors());
                        return;
                    }
                    // isCollected is the state before the call: true means it was collected and is now
                    // cancelled. The callback therefore receives the new state !isCollected.
                    ToastUtils.showShort(isCollected ? R.string.collection_cancel : R.string.collection_success);
                    if (commonCallBack != null) {
                        commonCallBack.result(!isCollected);
                    }
                }, Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    public void dynamicLike(boolean isLiked, int dynamicId, CommonCallBack<Boolean> commonCallBack) {
        this.communityRepository.setDynamicLiked(isLiked, dynamicId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    if (response == null || response.getErrors().getCode() != 200) {
                        PrintUtils.showResponseError(response.getErrors());
                        return;
                    }
                    // The toast follows the prior state: isLiked true shows like_cancel, and the
                    // callback then gets false.
                    ToastUtils.showShort(isLiked ? R.string.like_cancel : R.string.like_success);
                    if (commonCallBack != null) {
                        commonCallBack.result(!isLiked);
                    }
                }, Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    public void followUser(boolean isFollowed, int userId, CommonCallBack<Boolean> commonCallBack) {
        this.communityRepository.setFollowed(isFollowed, userId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    if (response == null || response.getErrors().getCode() != 200) {
                        PrintUtils.showResponseError(response.getErrors());
                        return;
                    }
                    ToastUtils.showShort(isFollowed ? R.string.follow_cancel : R.string.follow_success);
                    // The follow count is posted as a delta: -1 when isFollowed is true, +1 otherwise.
                    LiveEventBus.get("on_follow_count_change", Integer.class).post(isFollowed ? -1 : 1);
                    if (commonCallBack != null) {
                        commonCallBack.result(!isFollowed);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * loadMoreDynamicList reads this value as its first guard, so false stops further pages until
     * a refresh sets it back to true.
     */
    public void changeLoadMoreStatus(boolean hasMoreData) {
        this.hasMoreData.setValue(hasMoreData);
    }

    public LiveData<List<CommunityDynamicEntity>> getCurrentDynamicList() {
        return this.currentDynamicList;
    }

    public LiveData<Boolean> getHasMoreData() {
        return this.hasMoreData;
    }

    /**
     * Exposes the guard so callers can check whether a load-more request is in flight.
     */
    public boolean isLoadMore() {
        return this.isLoadMore;
    }

    @SuppressLint("CheckResult")
    public void loadMoreDynamicList(int lastId) {
        // Prevents overlapping page loads. isLoadMore stays true until handleLoadMoreResult runs or
        // the page fails.
        if (this.hasMoreData.getValue() && !this.isLoadMore) {
            this.isLoadMore = true;
            // lastId is passed straight to the repository as the page cursor, with maxListCount as
            // the page size.
            performRequestWithoutDialog(this.communityRepository.getDynamicsPage(this.maxListCount, lastId), new ResponseCallback<List<CommunityDynamicEntity>>() {
                @Override
                public void callback(List<CommunityDynamicEntity> data) {
                    handleLoadMoreResult(data);
                }

                @Override
                public void errorCallback(ResponseError error) {
                    isLoadMore = false;
                }

                @Override
                public void netErrorCallback() {
                    isLoadMore = false;
                }
            });
        }
    }

    public void likeComment(int commentId, int dynamicId, Boolean isLiked, Runnable runnable) {
        // Sends 0 when isLiked is true and 1 otherwise, which toggles the comment's like state.
        // The runnable runs from the request callback and ignores the result.
        performRequestWithoutDialog(this.communityRepository.getDynamicStatus(commentId, dynamicId, isLiked ? 0 : 1), result -> invokeRunnable(runnable, result));
    }

    public void refreshDynamicList() {
        // Both flags are reset before the request so an earlier end-of-list state cannot block
        // load-more after a refresh. The refresh asks from the start (0).
        changeLoadMoreStatus(true);
        this.isLoadMore = false;
        // The result goes through the same threshold check and filter as a load-more page.
        performRequestWithoutDialog(this.communityRepository.getDynamicsPage(this.maxListCount, 0), list -> handleRefreshResult(list));
    }

    public void reportDynamic(int dynamicId) {
        // On the request callback a report_success toast is shown; the result itself is not used.
        performRequestWithoutDialog(this.communityRepository.unlikeDynamic(dynamicId), CollectionDynamicViewModel::onReportSuccess);
    }

    /**
     * Setting true from outside blocks loadMoreDynamicList until something clears the flag again.
     */
    public void setLoadMore(boolean loadMore) {
        this.isLoadMore = loadMore;
    }

}
