/*
 * Backs the followed-users feed screen. It loads pages of dynamics from CommunityRepository into
 * currentDynamicList and tracks in hasMoreData whether another page is expected. It also runs
 * one-shot actions: like, collect, follow, comment, delete and report. Feed requests go through
 * performRequestWithoutDialog and land in handleRefreshResult or handleLoadMoreResult, which drop
 * invalid entries before publishing. Action methods subscribe on the io scheduler, observe on the
 * main thread, and hand the new state to the caller's CommonCallBack or show the response error.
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
import app.rxandroid.MainThreadSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;

import callback.ResponseCallback;

public class FollowDynamicViewModel extends BaseViewModel {
    private CommunityRepository communityRepository = new CommunityRepository();
    private MutableLiveData<List<CommunityDynamicEntity>> currentDynamicList = new MutableLiveData<>();
    /**
     * Page size passed to getDynamicsFeed. A page returning at least this many items (20 of 20)
     * keeps hasMoreData true; fewer (say 13) sets it false.
     */
    private int maxListCount = 20;
    /**
     * Starts true so the first loadMoreDynamicList call is not blocked. loadMoreDynamicList
     * unboxes it, so it must never hold null.
     */
    private MutableLiveData<Boolean> hasMoreData = new MutableLiveData<>(true);
    /**
     * Set while a load-more request is in flight. It is cleared by that request's success, error
     * and network-error callbacks, and by refreshDynamicList.
     */
    private boolean isLoadMore = false;


    /**
     * 删除无效的动态（为空、无用户或状态为0）
     */
    private List<CommunityDynamicEntity> deleteNoUserOrNoDataOr0Status(List<CommunityDynamicEntity> dynamicList) {
        // Filters in place through the iterator, so removal during iteration is allowed. The list
        // passed in must be mutable, and the same instance is returned.
        Iterator<CommunityDynamicEntity> entityIterator = dynamicList.iterator();
        while (entityIterator.hasNext()) {
            CommunityDynamicEntity next = entityIterator.next();
            if (next == null || next.getUser() == null || next.getStatus() ==0) {
                entityIterator.remove();
            }
        }
        return dynamicList;
    }




    public void blockUser(int userId) {
        // The block toast is shown from the success callback of performRequestWithoutDialog; the
        // false argument goes to setBlocked as is.
        performRequestWithoutDialog(communityRepository.setBlocked(false, userId), FollowDynamicViewModel::showBlockSuccess);
    }

    @SuppressLint("CheckResult")
    public void addComment(int id, int userId, int parentId, String content, String bolicoin, CommonCallBack<CommunityCommentEntity> callBack) {
        // Only the first comment in the response data reaches the callback. A 200 code with an
        // empty data list is handled like a failure and shows the response error.
        communityRepository.postCommentSimple(id, userId, parentId, content, bolicoin)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(result -> {
                    if (result.getErrors().getCode() == 200 && result.getData() != null && result.getData().size() > 0) {
                        CommunityCommentEntity communityCommentEntity = result.getData().get(0);
                        if (callBack != null) {
                            callBack.result(communityCommentEntity);
                        }
                    } else {
                        PrintUtils.showResponseError(result.getErrors());
                    }
                }, Throwable::printStackTrace);
    }


    @SuppressLint("CheckResult")
    public void dynamicLike(boolean isLiked, int id, CommonCallBack<Boolean> callBack) {
        communityRepository.setDynamicLiked(isLiked, id)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(result -> {
                    if (result != null && result.getErrors().getCode() == 200) {
                        if (callBack != null) {
                            // The callback receives the state after the toggle, the inverse of
                            // isLiked: passing true (currently liked) yields false.
                            callBack.result(!isLiked);
                        }
                    } else {
                        PrintUtils.showResponseError(result.getErrors());
                    }
                }, Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    public void dynamicShare(int dynamicId) {
        communityRepository.getNotice(dynamicId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(result -> {
                    // Only errors are surfaced; a successful call gives the user no feedback.
                    if (result != null && result.getErrors().getCode() != 200) {
                        PrintUtils.showResponseError(result.getErrors());
                    }
                }, Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    public void dynamicCollect(boolean isCollected, int id, CommonCallBack<Boolean> callBack) {
        communityRepository.setCollected(isCollected, id)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(result -> {
                    if (result != null && result.getErrors().getCode() == 200) {
                        // isCollected is the state before the call, so true means this call
                        // removed the collection and shows the cancel message.
                        ToastUtils.showShort(isCollected ? R.string.collection_cancel : R.string.collection_success);
                        if (callBack != null) {
                            callBack.result(!isCollected);
                        }
                    } else {
                        PrintUtils.showResponseError(result.getErrors());
                    }
                }, Throwable::printStackTrace);
    }

    public void reportDynamic(int dynamicId) {
        performRequestWithoutDialog(communityRepository.unlikeDynamic(dynamicId), FollowDynamicViewModel::showReportSuccess);
    }

    @SuppressLint("CheckResult")
    public void loadMoreDynamicList(int lastId) {
        // A page is requested only while hasMoreData is true and no earlier load-more is pending.
        // lastId goes to getDynamicsFeed in the position where refreshDynamicList passes 0.
        if (hasMoreData.getValue()) {
            if (isLoadMore) {
                return;
            }
            isLoadMore = true;
            performRequestWithoutDialog(communityRepository.getDynamicsFeed(maxListCount, lastId), new ResponseCallback<List<CommunityDynamicEntity>>() {
                @Override
                public void callback(List<CommunityDynamicEntity> data) {
                    handleLoadMoreResult(FollowDynamicViewModel.this, data);
                }

                @Override
                public void errorCallback(ResponseError error) {
                    // Clearing the guard on failure lets a later call request the same page again.
                    isLoadMore = false;
                }

                @Override
                public void netErrorCallback() {
                    isLoadMore = false;
                }
            });
        }

    }

    public void refreshDynamicList() {
        // Refresh re-enables paging and drops the load-more guard before requesting the first page
        // with 0 in place of lastId.
        changeLoadMoreStatus(true);
        isLoadMore = false;

        performRequestWithoutDialog(communityRepository.getDynamicsFeed(maxListCount, 0), list -> handleRefreshResult(this, list));
    }

    @SuppressLint("CheckResult")
    public void deleteDynamic(int id, CommonCallBack<Boolean> callBack) {
        communityRepository.deleteTopic(id)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(result -> {
            if (result.getErrors().getCode() == 200) {
                ToastUtils.showShort(R.string.delete_succ);
                // Listeners on this event key are told a dynamic was deleted.
                LiveEventBus.get("delete_dynamic_success_event", Boolean.class).post( true);
                if (callBack != null) {
                    callBack.result(true);
                }
            } else {
                if (callBack != null) {
                    // Unlike most actions here, failure also reports false to the callback as well
                    // as showing the error.
                    callBack.result(false);
                }
                PrintUtils.showResponseError(result.getErrors());
            }
        }, Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    public void deleteComment(int comment_id, CommonCallBack<Boolean> callBack) {
        communityRepository.deleteComment(comment_id)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(result -> {
                    if (result == null || result.getErrors().getCode() != 200) {
                        PrintUtils.showResponseError(result.getErrors());
                        return;
                    }

                    ToastUtils.showShort(R.string.delete_succ);
                    if (callBack != null) {
                        callBack.result(true);
                    }

                }, Throwable::printStackTrace);
    }

    /**
     * 关注(取关)用户
     */
    @SuppressLint("CheckResult")
    public void followUser(boolean isFollow, int id, CommonCallBack<Boolean> callBack) {
        communityRepository.setFollowed(isFollow, id)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(result -> {
                    if (result == null || result.getErrors().getCode() != 200) {
                        PrintUtils.showResponseError(result.getErrors());
                        return;
                    }
                    ToastUtils.showShort(isFollow ? R.string.follow_cancel : R.string.follow_success);
                    // Posts the change in followed count: -1 when unfollowing (isFollow true), +1
                    // when following.
                    LiveEventBus.get("on_follow_count_change", Integer.class).post(isFollow ? -1 : 1);
                    if (callBack != null) {
                        callBack.result(!isFollow);
                    }

                }, Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    public void reportComment(int userId, CommunityCommentEntity topicUserId) {
        // The comment entity's own id is sent as the second argument to reportDynamic.
        communityRepository.reportDynamic(userId, topicUserId.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(result -> {
                    if (result == null || result.getErrors().getCode() != 200) {
                        PrintUtils.showResponseError(result.getErrors());
                        return;
                    }
                    ToastUtils.showShort(R.string.report_success);

                }, Throwable::printStackTrace);
    }


    /**
     * Differs from handleRefreshResult only by clearing isLoadMore. Both replace
     * currentDynamicList with the new page rather than appending, so observers must merge pages
     * themselves.
     */
    static void handleLoadMoreResult(FollowDynamicViewModel viewModel, List<CommunityDynamicEntity> list) {
        viewModel.isLoadMore = false;
        // hasMoreData is decided from the size before filtering, so a page of 20 with invalid
        // entries removed still counts as full.
        viewModel.changeLoadMoreStatus(list.size() >= viewModel.maxListCount);
        viewModel.deleteNoUserOrNoDataOr0Status(list);
        viewModel.currentDynamicList.setValue(list);
    }

    static void handleRefreshResult(FollowDynamicViewModel viewModel, List<CommunityDynamicEntity> list) {
        viewModel.changeLoadMoreStatus(list.size() >= viewModel.maxListCount);
        viewModel.deleteNoUserOrNoDataOr0Status(list);
        viewModel.currentDynamicList.setValue(list);
    }

    /**
     * result is ignored; the caller's Runnable simply runs.
     */
    static void runAfterLike(Runnable callback, Object result) {
        callback.run();
    }

    static void showBlockSuccess(Object result) {
        ToastUtils.showShort("拉黑成功");
    }

    static void showReportSuccess(Object result) {
        ToastUtils.showShort(R.string.report_success);
    }

    public void changeLoadMoreStatus(boolean hasMoreData) {
        this.hasMoreData.setValue(hasMoreData);
    }

    public void likeComment(int id, int id2, Boolean isLike, Runnable callback) {
        // The third argument is 1 when isLike is false and 0 when true. isLike is unboxed here, so
        // null throws.
        performRequestWithoutDialog(communityRepository.getDynamicStatus(id, id2, !isLike ? 1 : 0), o -> runAfterLike(callback, o));
    }


    public LiveData<List<CommunityDynamicEntity>> getCurrentDynamicList() {
        return currentDynamicList;
    }

    public LiveData<Boolean> getHasMoreData() {
        return hasMoreData;
    }


    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        // Lets the screen set the in-flight guard directly, outside the request callbacks.
        isLoadMore = loadMore;
    }
}
