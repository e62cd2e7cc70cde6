/*
 * Backs a community feed screen. It fetches pages of hot dynamics from CommunityRepository, drops
 * entries with no user or status 0, and publishes each page through currentDynamicList, while
 * hasMoreData tells observers whether another page may exist. refreshDynamicList asks for page 0
 * and resets the paging flags. loadMoreDynamicList is guarded by hasMoreData and the isLoadMore
 * flag, so at most one load-more request runs at a time. The remaining public methods each send
 * one repository request for an action on a dynamic, comment or user, and report the outcome with
 * a toast, a response error message, a callback or a LiveEventBus event.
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
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import app.community.CommunityRepository;

import java.util.Iterator;
import java.util.List;

import callback.ResponseCallback;

public class LastnewDynamicViewModel extends BaseViewModel {


    private CommunityRepository communityRepository = new CommunityRepository();
    private MutableLiveData<List<CommunityDynamicEntity>> currentDynamicList = new MutableLiveData<>();
    /**
     * Page size sent with every feed request, and also the threshold used to decide whether
     * another page may exist.
     */
    private int maxListCount = 20;
    /**
     * Starts as true so the first loadMoreDynamicList call is not blocked before any response has
     * arrived.
     */
    private MutableLiveData<Boolean> hasMoreData = new MutableLiveData<Boolean>(true);
    /**
     * Set while a load-more request is in flight; it is cleared on success, on an error response
     * and on a network error.
     */
    private boolean isLoadMore = false;

    /**
     * 删除为空、无用户或状态为0的动态
     *
     * @param list 动态列表
     * @return 过滤后的同一列表
     */
    private List<CommunityDynamicEntity> deleteNoUserOrNoDataOr0Status(List<CommunityDynamicEntity> list) {
        // Iterator.remove lets entries be dropped in place while walking the list; removing
        // through the list inside a for-each loop would throw ConcurrentModificationException.
        Iterator<CommunityDynamicEntity> it = list.iterator();
        while (it.hasNext()) {
            CommunityDynamicEntity dynamicEntity = it.next();
            // The null check comes first so getUser and getStatus are never called on a null
            // entry.
            if (dynamicEntity == null || dynamicEntity.getUser() == null || dynamicEntity.getStatus() == 0) {
                it.remove();
            }
        }
        return list;
    }


    /**
     * 加载更多动态
     */
    @SuppressLint("CheckResult")
    public void loadMoreDynamicList(int page) {
        // Drops the call when the last page was short or a load-more is already running. Otherwise
        // it marks one as running before the request is sent, so a second scroll event cannot
        // start a duplicate request.
        if (!hasMoreData.getValue()||isLoadMore()){
            return;
        }else {
            setLoadMore(true);
        }
        // The page number comes from the caller; this class does not count pages itself.
        performRequestWithoutDialog(communityRepository.getDynamicsHot(maxListCount, page), new ResponseCallback<List<CommunityDynamicEntity>>() {
            @Override
            public void callback(List<CommunityDynamicEntity> data) {
                loadMoreListResult(data);
            }

            @Override
            public void errorCallback(ResponseError error) {
                // Clearing the flag on failure lets a later scroll retry; leaving it set would
                // block every later load-more.
                isLoadMore = false;
            }

            @Override
            public void netErrorCallback() {
                isLoadMore = false;
            }
        });
    }

    private void loadMoreListResult(List<CommunityDynamicEntity> result) {
        isLoadMore = false;
        // Size is checked before filtering, so a full page counts as possibly having more even if
        // some entries are removed. Example: 20 returned with 3 filtered publishes 17 and leaves
        // hasMoreData true; 12 returned sets it false.
        changeLoadMoreStatus(result.size() >= maxListCount);
        deleteNoUserOrNoDataOr0Status(result);
        // setValue replaces the LiveData value with this page alone, not merged with earlier
        // pages.
        currentDynamicList.setValue(result);
    }

    public void refreshDynamicList() {
        // Paging state is reset before the request, so later load-more calls may run again. The
        // refresh itself does not check or set isLoadMore.
        changeLoadMoreStatus(true);
        isLoadMore = false;
        performRequestWithoutDialog(communityRepository.getDynamicsHot(maxListCount, 0), this::refreshListResult);
    }

    /**
     * Applies the same full-page rule as loadMoreListResult. It does not touch isLoadMore, because
     * refreshDynamicList already cleared it.
     */
    private void refreshListResult(List<CommunityDynamicEntity> result) {
        changeLoadMoreStatus(result.size() >= maxListCount);
        deleteNoUserOrNoDataOr0Status(result);
        currentDynamicList.setValue(result);
    }


    static void loadMoreListResult(LastnewDynamicViewModel viewModel, List<CommunityDynamicEntity> result) {
        viewModel.loadMoreListResult(result);
    }

    static void refreshListResult(LastnewDynamicViewModel viewModel, List<CommunityDynamicEntity> result) {
        viewModel.refreshListResult(result);
    }

    /**
     * Ignores the response and only runs the runnable; likeComment uses it as its success handler.
     */
    static void runLikeCallback(Runnable runnable, Object result) {
        runnable.run();
    }

    /**
     * Also called internally by both the refresh and the load-more paths.
     */
    public void changeLoadMoreStatus(boolean hasMoreData) {
        this.hasMoreData.setValue(hasMoreData);
    }

    public void reportDynamic(int dynamicId) {
        // The success handler ignores the response body and only shows a toast.
        performRequestWithoutDialog(communityRepository.unlikeDynamic(dynamicId), LastnewDynamicViewModel::showReportSuccess);
    }

    static void showReportSuccess(Object response) {
        ToastUtils.showShort(R.string.report_success);
    }

    public void blockUser(int userId) {
        performRequestWithoutDialog(communityRepository.setBlocked(false, userId), LastnewDynamicViewModel::showBlockSuccess);
    }

    static void showBlockSuccess(Object response) {
        ToastUtils.showShort("拉黑成功");
    }

    @SuppressLint("CheckResult")
    public void dynamicLike(boolean isDynamicLiked, int dynamicId, CommonCallBack<Boolean> callBack) {
        // The request runs on the io scheduler and its result is observed on the Android main
        // thread, so toasts and callbacks run on the UI thread. The returned Disposable is not
        // kept, hence the CheckResult suppression.
        communityRepository.setDynamicLiked(isDynamicLiked, dynamicId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Success means errors code 200. The callback receives the flipped state, so
                    // passing true for an already liked dynamic yields false.
                    if (response != null && response.getErrors().getCode() == 200) {
                        if (callBack != null) {
                            callBack.result(!isDynamicLiked);
                        }
                    } else {
                        PrintUtils.showResponseError(response.getErrors());
                    }
                }, e -> {
                    // A thrown error is only logged, and the callback is not invoked.
                    e.printStackTrace();
                });

    }

    @SuppressLint("CheckResult")
    public void dynamicShare(int dynamicId) {
        communityRepository.getNotice(dynamicId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only a non-200 code is reported; a successful share produces no feedback.
                    if (response != null && response.getErrors().getCode() != 200) {
                        PrintUtils.showResponseError(response.getErrors());
                    }
                }, Throwable::printStackTrace);
    }


    /**
     * 切换是否动态收藏
     *
     * @param dynamicCollected 是否已收藏
     * @param commonCallBack   切换完的回调
     */
    @SuppressLint("CheckResult")
    public void dynamicCollect(boolean dynamicCollected, int dynamicId, CommonCallBack<Boolean> commonCallBack) {
        communityRepository.setCollected(dynamicCollected, dynamicId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null && response.getErrors().getCode() == 200) {
                        // dynamicCollected is the state before the toggle, so true shows the
                        // cancel message and the callback gets false.
                        ToastUtils.showShort(dynamicCollected ? R.string.collection_cancel : R.string.collection_success);
                        if (commonCallBack != null) {
                            commonCallBack.result(!dynamicCollected);
                        }
                    } else {
                        PrintUtils.showResponseError(response.getErrors());
                    }
                }, Throwable::printStackTrace);


    }

    /**
     * 切换关注状态
     *
     * @param isLiked        当前是否已关注
     * @param topicId        被关注的用户id
     * @param commonCallBack 切换完的回调
     */
    @SuppressLint("CheckResult")
    public void followUser(boolean isLiked, int topicId, CommonCallBack<Boolean> commonCallBack) {
        communityRepository.setFollowed(isLiked, topicId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null && response.getErrors().getCode() == 200) {
                        ToastUtils.showShort(isLiked ? R.string.follow_cancel : R.string.follow_success);
                        // Posts -1 when unfollowing and +1 when following, so any subscriber can
                        // adjust a follow count by the delta.
                        LiveEventBus.get("on_follow_count_change", Integer.class)
                                .post(isLiked ? -1 : 1);//全局通知关注数变化
                        if (commonCallBack != null) {
                            commonCallBack.result(!isLiked);
                        }
                    } else {
                        PrintUtils.showResponseError(response.getErrors());
                    }
                },e->e.printStackTrace());
    }

    @SuppressLint("CheckResult")
    public void addComment(int topicId, int userId, int toDynamicReplyId, String toReplyUserId, String text, CommonCallBack<CommunityCommentEntity> callBack) {
        communityRepository.postCommentSimple(topicId, userId, toDynamicReplyId, toReplyUserId, text)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Needs code 200 and a non-empty data list. Only the first comment in the list
                    // is passed to the callback.
                    if (response.getErrors().getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                        CommunityCommentEntity communityCommentEntity = response.getData().get(0);
                        if (callBack != null) {
                            callBack.result(communityCommentEntity);
                        }
                    } else {
                        PrintUtils.showResponseError(response.getErrors());
                    }
                }, Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    public void reportComment(int userId, CommunityCommentEntity comment) {
        communityRepository.reportDynamic(userId, comment.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null && response.getErrors().getCode() == 200) {
                        ToastUtils.showShort(R.string.report_success);
                    } else {
                        PrintUtils.showResponseError(response.getErrors());
                    }
                }, Throwable::printStackTrace);
    }

    public void setLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }


    public void likeComment(int replyId, int toUserId, Boolean statusValue, Runnable runnable) {
        // A true statusValue sends 0 and a false one sends 1; the runnable runs after the
        // request's success handler fires.
        performRequestWithoutDialog(communityRepository.getDynamicStatus(replyId, toUserId, statusValue ? 0 : 1), obj -> runLikeCallback(runnable, obj));
    }


    @SuppressLint("CheckResult")
    public void deleteComment(int dynamicId, CommonCallBack<Boolean> callBack) {
        communityRepository.deleteComment(dynamicId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null && response.getErrors().getCode() == 200) {
                        ToastUtils.showShort(R.string.delete_succ);
                        if (callBack != null) {
                            callBack.result(true);
                        }
                    } else {
                        PrintUtils.showResponseError(response.getErrors());
                    }
                }, Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    public void deleteDynamic(int dynamicId, CommonCallBack<Boolean> callBack) {
        communityRepository.deleteTopic(dynamicId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // On success it also posts delete_dynamic_success_event. Unlike the other
                    // actions, a failure here still calls the callback, with false.
                    if (response.getErrors().getCode() == 200) {
                        ToastUtils.showShort(R.string.delete_succ);
                        LiveEventBus.get("delete_dynamic_success_event", Boolean.class).post(true);
                        if (callBack != null) {
                            callBack.result(true);
                        }
                    }else {
                        if (callBack != null) {
                            callBack.result(false);
                        }
                        PrintUtils.showResponseError(response.getErrors());
                    }
                }, Throwable::printStackTrace);
    }


    /**
     * Exposed as read-only LiveData, so only this class can change the value.
     */
    public LiveData<List<CommunityDynamicEntity>> getCurrentDynamicList() {
        return currentDynamicList;
    }

    public LiveData<Boolean> getHasMoreData() {
        return hasMoreData;
    }

}
