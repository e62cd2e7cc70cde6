/*
 * Backs a user's profile page. It pages that user's dynamics into currentDynamicList, loads the
 * profile into userHome, and runs one-off actions (comment, delete, collect, like, follow, report,
 * share). Paged and profile loads go through performRequestWithoutDialog with callback objects
 * that call back into onDynamicsRefreshed, onMoreDynamicsLoaded or onUserInfoLoaded. Each other
 * action subscribes directly, running the request on the io scheduler and handling the result on
 * the main thread, while thrown errors are only printed. hasMoreData and isLoadMore together guard
 * load-more against repeated requests, and a refresh resets both.
 */
package com.lantalix.wonderfulprinter.ui.userpage;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity;
import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.UserHomeBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;

import app.community.CommunityRepository;
import io.reactivex.schedulers.Schedulers;
import app.rxandroid.MainThreadSchedulers;

import java.util.Iterator;
import java.util.List;

public class PersonalHomeViewModel extends BaseViewModel {
    private CommunityRepository communityRepository = new CommunityRepository();
    private MutableLiveData<List<CommunityDynamicEntity>> currentDynamicList = new MutableLiveData<>();
    private MutableLiveData<UserHomeBean> userHome = new MutableLiveData<>();
    /**
     * Page size sent with every dynamics request and the threshold for a full page: a page with at
     * least 20 raw entries means more may follow.
     */
    private int maxListCount = 20;
    /**
     * Starts true so the first load-more is allowed; afterwards it is set from each page's size
     * and reset to true by a refresh.
     */
    private MutableLiveData<Boolean> hasMoreData = new MutableLiveData<>(true);
    /**
     * True while a load-more is pending; set by loadMoreDynamicList, cleared on success by
     * onMoreDynamicsLoaded, on failure through setLoadMore, and by refresh.
     */
    private boolean isLoadMore = false;

    /**
     * Removes in place, through the iterator so the loop does not throw
     * ConcurrentModificationException, each entry that is null, has no user or has status 0, and
     * returns the same list; the list must support removal.
     */
    private List<CommunityDynamicEntity> deleteNoUserOrNoDataOr0Status(List<CommunityDynamicEntity> list) {
        Iterator<CommunityDynamicEntity> iterator = list.iterator();
        while (iterator.hasNext()) {
            CommunityDynamicEntity entity = iterator.next();
            if (entity == null || entity.getUser() == null || entity.getStatus() == 0) {
                iterator.remove();//删除
            }
        }
        return list;
    }

    /**
     * 添加评论
     */
    @SuppressLint("CheckResult")
    public void addComment(int topic_id, int reply_id, int trend_id, String user_id, String post_body, CommonCallBack<CommunityCommentEntity> back) {
        // Success needs code 200 and a non-empty data list; only the first returned comment goes
        // to the callback, and any other response shows the server error instead.
        communityRepository.postCommentSimple(topic_id,
                reply_id,
                trend_id,
                user_id,
                post_body).subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(response -> {
                    if (response.getErrors().getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                        CommunityCommentEntity entity = response.getData().get(0);
                        if (back != null) {
                            back.result(entity);
                        }
                    } else {
                        PrintUtils.showResponseError(response.getErrors());
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 删除评论
     *
     * @param fileld_back 评论的id
     */
    @SuppressLint("CheckResult")
    public void deleteComment(int fileld_back, CommonCallBack<Boolean> back) {
        communityRepository.deleteComment(fileld_back)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(response -> {
                    // On failure the callback is not called, so the caller hears only about
                    // success.
                    if (response != null && response.getErrors().getCode() == 200) {
                        ToastUtils.showShort(R.string.delete_succ);
                        if (back != null)
                            back.result(true);
                    } else {
                        PrintUtils.showResponseError(response.getErrors());
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 删除动态
     */
    @SuppressLint("CheckResult")
    public void deleteDynamic(int dynamicId, CommonCallBack<Boolean> back) {
        communityRepository.deleteTopic(dynamicId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(response -> {
                    // Unlike the comment actions, a failure here also reports false to the
                    // callback, and success additionally posts true on the
                    // delete_dynamic_success_event bus for any subscriber.
                    if (response.getErrors().getCode() == 200) {
                        ToastUtils.showShort(R.string.delete_succ);
                        // 通知动态删除成功
                        LiveEventBus.get("delete_dynamic_success_event", Boolean.class).post(true);
                        if (back != null) {
                            back.result(true);
                        }
                    } else {
                        if (back != null) {
                            back.result(false);
                        }
                        PrintUtils.showResponseError(response.getErrors());
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 收藏/取消收藏动态
     */
    @SuppressLint("CheckResult")
    public void dynamicCollect(boolean collect, int collectionId, CommonCallBack<Boolean> back) {
        communityRepository.setCollected(collect, collectionId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(response -> {
                    // The callback gets the inverse of collect: collect true shows
                    // collection_cancel and reports false, collect false shows collection_success
                    // and reports true.
                    if (response != null && response.getErrors().getCode() == 200) {
                        ToastUtils.showShort(collect ? R.string.collection_cancel : R.string.collection_success);
                        if (back != null) {
                            back.result(!collect);
                        }
                    } else {
                        PrintUtils.showResponseError(response.getErrors());
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 点赞动态
     */
    @SuppressLint("CheckResult")
    public void dynamicLike(boolean block, int dynamicId, CommonCallBack<Boolean> back) {
        communityRepository.setDynamicLiked(block, dynamicId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(response -> {
                    // On success the callback gets !block with no toast; a failure shows the
                    // server error without calling back.
                    if (response != null && response.getErrors().getCode() == 200) {
                        if (back != null) {
                            back.result(!block);
                        }
                    } else {
                        PrintUtils.showResponseError(response.getErrors());
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 分享动态
     */
    @SuppressLint("CheckResult")
    public void dynamicShare(int dynamicId) {
        communityRepository.getNotice(dynamicId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(notice -> {
                    // Only an error is surfaced: a null notice or code 200 does nothing, and there
                    // is no callback.
                    if (notice != null) {
                        if (notice.getErrors().getCode() != 200) {
                            PrintUtils.showResponseError(notice.getErrors());
                        }
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 关注/取消关注
     */
    @SuppressLint("CheckResult")
    public void followUser(boolean followed, int uid, CommonCallBack<Boolean> back) {
        communityRepository.setFollowed(followed, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(response -> {
                    if (response != null && response.getErrors().getCode() == 200) {
                        ToastUtils.showShort(followed ? R.string.follow_cancel : R.string.follow_success);
                        // 刷新粉丝数
                        LiveEventBus.get("on_follow_count_change", Integer.class).post(followed ? -1 : 1);
                        if (back != null) {
                            back.result(!followed);
                        }
                    } else {
                        PrintUtils.showResponseError(response.getErrors());
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 加载更多动态
     */
    @SuppressLint("CheckResult")
    public void loadMoreDynamicList(int uid, int pageIndex) {
        // Skips the request when the last page was short or a load-more is still pending; the flag
        // is set before the request so a repeated call is rejected until LoadMoreCallback clears
        // it.
        if (hasMoreData.getValue() && !isLoadMore) {
            isLoadMore = true;
            performRequestWithoutDialog(communityRepository.getDynamicsBySearch(uid, maxListCount, pageIndex), new LoadMoreCallback(this));
        }
    }

    /**
     * 刷新动态
     */
    public void refreshDynamicList(int uid) {
        // Re-enables load-more and clears the pending flag before requesting page 0, so load-more
        // works again after a refresh even if the previous list had run out.
        changeLoadMoreStatus(true);
        isLoadMore = false;
        performRequestWithoutDialog(communityRepository.getDynamicsBySearch(uid, maxListCount, 0), new RefreshCallback(this));
    }

    /**
     * 举报评论
     */
    @SuppressLint("CheckResult")
    public void reportComment(int go_back, CommunityCommentEntity commentEntity) {
        // commentEntity must not be null, since its id is read while the request is built.
        communityRepository.reportDynamic(go_back, commentEntity.getId()).subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(response -> {
                    if (response != null && response.getErrors().getCode() == 200) {
                        ToastUtils.showShort(R.string.report_success);
                    } else {
                        PrintUtils.showResponseError(response.getErrors());
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Uses setValue, so it must run on the main thread.
     */
    public void changeLoadMoreStatus(boolean result) {
        hasMoreData.setValue(result);
    }

    public LiveData<List<CommunityDynamicEntity>> getCurrentDynamicList() {
        return currentDynamicList;
    }

    public LiveData<Boolean> getHasMoreData() {
        return hasMoreData;
    }

    public LiveData<UserHomeBean> getUserHome() {
        return userHome;
    }

    public void getUserInfo(int uid) {
        // The result goes through UserInfoCallback to onUserInfoLoaded, which publishes it on
        // userHome.
        performRequestWithoutDialog(communityRepository.getUserHome(uid), new UserInfoCallback(this));
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    void onDynamicsRefreshed(List<CommunityDynamicEntity> data) {
        // hasMoreData is computed from the raw page size before filtering, so removed entries do
        // not end paging early: a page of 20 with 3 invalid entries still sets true and publishes
        // 17 items.
        changeLoadMoreStatus(data.size() >= maxListCount);
        deleteNoUserOrNoDataOr0Status(data);
        currentDynamicList.setValue(data);
    }

    void onMoreDynamicsLoaded(List<CommunityDynamicEntity> data) {
        // Clears the pending flag first so the next load-more can start once this page is handled.
        isLoadMore = false;
        changeLoadMoreStatus(data.size() >= maxListCount);
        deleteNoUserOrNoDataOr0Status(data);
        // Publishes only this page, not a list merged with earlier pages; observers of
        // currentDynamicList receive each page as it arrives.
        currentDynamicList.setValue(data);
    }

    /**
     * Static so the shared, stateless ReportSuccessCallback.instance can reach it without holding
     * a view model.
     */
    static void onReportSuccess(Object data) {
        ToastUtils.showShort(R.string.report_success);
    }

    void onUserInfoLoaded(UserHomeBean data, Boolean isMine) {
        userHome.setValue(data);
    }

    public void reportDynamic(int id) {// 举报动态
        // Sends id through communityRepository.unlikeDynamic; success goes to the shared
        // ReportSuccessCallback instance, which shows the report_success toast.
        performRequestWithoutDialog(communityRepository.unlikeDynamic(id), ReportSuccessCallback.instance);
    }

    /**
     * Called by LoadMoreCallback on server or network errors to release the pending flag, so
     * load-more can be tried again.
     */
    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }
}
