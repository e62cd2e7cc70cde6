/*
 * Holds the state of a paged list of community posts filtered by a label id, and runs the post,
 * comment and user actions that the list screen triggers. Most actions subscribe to a repository
 * call on the io scheduler and handle the response on the main thread. A 200 code leads to a
 * toast, an optional callback or a LiveEventBus event, and other codes go to PrintUtils. The list
 * is filled by refreshDynamicList, which asks for the first page with cursor 0, and by
 * loadMoreDynamicList, which passes the last shown id. Both drop invalid entries, publish only
 * that page to currentDynamicList, and update hasMoreData, while isLoadMore keeps load-more
 * requests from overlapping.
 */
package com.lantalix.wonderfulprinter.ui.community;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import app.community.CommunityRepository;
import app.rxandroid.MainThreadSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity;
import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity;
import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;

import java.util.Iterator;
import java.util.List;

import callback.ResponseCallback;

public class CommunityLabelDetailListViewModel extends BaseViewModel {

    /**
     * One repository instance serves every request this view model makes.
     */
    private CommunityRepository communityRepository = new CommunityRepository();
    /**
     * Holds only the most recent page, because refresh and load-more both replace its value with
     * the filtered page rather than appending to it.
     */
    private MutableLiveData<List<CommunityDynamicEntity>> currentDynamicList = new MutableLiveData<>();

    /**
     * Page size sent with each list request and also the threshold for hasMoreData. For example, a
     * page of 20 keeps paging open, while a page of 13 closes it.
     */
    private int maxListCount = 20;
    /**
     * Starts true so the first load-more is not blocked. loadMoreDynamicList unboxes its value,
     * and this class only ever sets it from a primitive, so it is never null here.
     */
    private MutableLiveData<Boolean> hasMoreData = new MutableLiveData<>(true);
    /**
     * Read each time a list request is built, so it stays 0 until setLabelId runs.
     */
    private int labelId = 0;
    /**
     * Set before a load-more request is sent and cleared in every outcome (data, server error,
     * network error), so at most one load-more is in flight.
     */
    private boolean isLoadMore = false;

    /**
     * 清除list中满足no_user、no_data或status=0任一条件的数据
     */
    private List<CommunityDynamicEntity> deleteNoUserOrNoDataOr0Status(List<CommunityDynamicEntity> list) {
        // Filters in place through Iterator.remove, so the caller's list must be mutable. The same
        // list object is returned. Entries are dropped when they are null, have no user, or have
        // status 0.
        Iterator<CommunityDynamicEntity> it = list.iterator();
        while (it.hasNext()) {
            CommunityDynamicEntity dynamicEntity = it.next();
            if (dynamicEntity == null || dynamicEntity.getUser() == null
                    || dynamicEntity.getStatus() == 0) {
                it.remove();
            }
        }
        return list;
    }

    /**
     * 评论主帖
     */
    @SuppressLint("CheckResult")
    public void addComment(int dynamicId, int commentId, int atUserId,
                           String comment, String storageIds,
                           CommonCallBack<CommunityCommentEntity> calback) {
        // Only the first element of the response data is handed to the callback. A 200 response
        // with empty data takes the error branch.
        communityRepository.postCommentSimple(dynamicId, commentId, atUserId, comment, storageIds)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(response -> {
                    if (response.getErrors().getCode() == 200 && response.getData() != null
                            && response.getData().size() > 0) {
                        CommunityCommentEntity commentEntity = response.getData().get(0);
                        if (calback != null) calback.result(commentEntity);
                    } else {
                        PrintUtils.showResponseError(response.getErrors());
                    }
                }, e -> e.printStackTrace());
    }

    /**
     * 删除评论
     */
    @SuppressLint("CheckResult")
    public void deleteComment(int commentId, CommonCallBack<Boolean> calback) {
        communityRepository.deleteComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(response -> {
                    if (response != null && response.getErrors().getCode() == 200) {
                        // Posted only after a comment is deleted successfully, before the toast
                        // and the callback.
                        LiveEventBus.get("delete_dynamic_success_event", Boolean.class).post(true);

                        ToastUtils.showShort(R.string.delete_succ);
                        if (calback != null) calback.result(true);
                    } else {
                        PrintUtils.showResponseError(response.getErrors());
                    }
                }, e -> e.printStackTrace());
    }

    /**
     * 删除动态
     */
    @SuppressLint("CheckResult")
    public void deleteDynamic(int dynamicId, CommonCallBack<Boolean> calback) {
        communityRepository.deleteTopic(dynamicId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(response -> {
                    // Unlike the other actions, this one also reports false to the callback when
                    // the server returns a non-200 code.
                    if (response.getErrors().getCode() == 200) {
                        ToastUtils.showShort(R.string.delete_succ);
                        if (calback != null) calback.result(true);
                    } else {
                        if (calback != null) calback.result(false);
                        PrintUtils.showResponseError(response.getErrors());
                    }
                }, e -> e.printStackTrace());
    }

    /**
     * 收藏动态
     */
    @SuppressLint("CheckResult")
    public void dynamicCollect(boolean isCollected, int dynamicId, CommonCallBack<Boolean> callback) {
        communityRepository.setCollected(isCollected, dynamicId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(response -> {
                    if (response != null && response.getErrors().getCode() == 200) {
                        ToastUtils.showShort(isCollected ? R.string.collection_cancel : R.string.collection_success);
                        // The callback receives the new state, the inverse of isCollected. The
                        // toast shows the cancel text when the post was already collected.
                        if (callback != null) callback.result(!isCollected);
                    } else {
                        PrintUtils.handleResponseError(response.getErrors());
                    }
                }, e -> e.printStackTrace());
    }

    /**
     * 点赞动态
     */
    @SuppressLint("CheckResult")
    public void dynamicLike(boolean isLiked, int dynamicId, CommonCallBack<Boolean> callback) {
        communityRepository.setDynamicLiked(isLiked, dynamicId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(response -> {
                    if (response != null && response.getErrors().getCode() == 200) {
                        // Passes the new like state (the inverse of isLiked) without showing a
                        // toast.
                        if (callback != null) callback.result(!isLiked);
                    } else {
                        PrintUtils.handleResponseError(response.getErrors());
                    }
                }, e -> e.printStackTrace());
    }

    /**
     * 分享动态
     */
    @SuppressLint("CheckResult")
    public void dynamicShare(int dynamicId) {
        communityRepository.getNotice(dynamicId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(response -> {
                    // A success is silent; only a non-200 response is shown to the user.
                    if (response != null && response.getErrors().getCode() != 200) {
                        PrintUtils.showResponseError(response.getErrors());
                    }
                }, e -> e.printStackTrace());
    }

    /**
     * 关注用户
     */
    @SuppressLint("CheckResult")
    public void followUser(boolean isFollowed, int userId, CommonCallBack<Boolean> callback) {
        communityRepository.setFollowed(isFollowed, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(response -> {
                    if (response != null && response.getErrors().getCode() == 200) {
                        ToastUtils.showShort(isFollowed ? R.string.follow_cancel : R.string.follow_success);
                        // Posts -1 after an unfollow and +1 after a follow, so listeners can
                        // adjust a follower count without reloading it.
                        LiveEventBus.get("on_follow_count_change", Integer.class).post(isFollowed ? -1 : 1);
                        if (callback != null) callback.result(!isFollowed);
                    } else {
                        PrintUtils.handleResponseError(response.getErrors());
                    }
                }, e -> e.printStackTrace());
    }

    // ============================= 动态列表 ============================ //


    /**
     * 加载更多列表数据
     */
    @SuppressLint("CheckResult")
    public void loadMoreDynamicList(int currentLastDynamicID) {
        // Exits early when the last page was short or a load-more is still running. A repeated
        // scroll trigger therefore sends no second request.
        if (!hasMoreData.getValue() || isLoadMore) return; // 没有更多了或正在加载，终止加载
        isLoadMore = true;
        // The last shown post id acts as the paging cursor, and labelId and the page size are read
        // at call time.
        performRequestWithoutDialog(communityRepository.getDynamicsByUser(labelId, maxListCount, currentLastDynamicID),
                new ResponseCallback<List<CommunityDynamicEntity>>() {
                    @Override
                    public void callback(List<CommunityDynamicEntity> data) {
                        onLoadMoreResult(CommunityLabelDetailListViewModel.this, data);
                    }

                    @Override
                    public void errorCallback(ResponseError error) {
                        // Reset on failure so a later load-more can retry the same cursor.
                        isLoadMore = false;
                    }

                    @Override
                    public void netErrorCallback() {
                        isLoadMore = false;
                    }
                });
    }

    /**
     * 刷新列表数据
     */
    public void refreshDynamicList() {
        // Reopens paging and clears the load-more guard, so loading more is allowed again after
        // the fresh first page.
        changeLoadMoreStatus(true);
        isLoadMore = false;
        // Cursor 0 requests the first page.
        performRequestWithoutDialog(communityRepository.getDynamicsByUser(labelId, maxListCount, 0),
                data -> onRefreshResult(this, data));
    }

    @SuppressLint("CheckResult")
    public void reportComment(int reportId, CommunityCommentEntity commentEntity) {
        communityRepository.reportDynamic(reportId, commentEntity.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(response -> {
                    if (response != null && response.getErrors().getCode() == 200) {
                        ToastUtils.showShort(R.string.report_success);
                    } else {
                        PrintUtils.showResponseError(response.getErrors());
                    }
                }, e -> e.printStackTrace());
    }

    public void blockUser(int userId) {
        performRequestWithoutDialog(communityRepository.setBlocked(false, userId), CommunityLabelDetailListViewModel::onBlockSuccess);
    }

    static void onLoadMoreResult(CommunityLabelDetailListViewModel viewModel, List<CommunityDynamicEntity> data) {
        viewModel.isLoadMore = false;
        // The size check runs before filtering, so removed entries do not end paging. For example,
        // if 20 entries arrive and 3 are invalid, hasMoreData stays true and 17 are published.
        viewModel.changeLoadMoreStatus(data.size() >= viewModel.maxListCount); // 如果当前列表数量小于需要的数量，则代表没有更多了
        viewModel.deleteNoUserOrNoDataOr0Status(data); // 删除满足条件的无效内容
        viewModel.currentDynamicList.setValue(data);
    }

    static void onRefreshResult(CommunityLabelDetailListViewModel viewModel, List<CommunityDynamicEntity> data) {
        // Does not touch isLoadMore, because refreshDynamicList already cleared it before sending
        // the request.
        viewModel.changeLoadMoreStatus(data.size() >= viewModel.maxListCount); // 如果当前列表数量小于需要的数量，则代表没有更多了
        viewModel.deleteNoUserOrNoDataOr0Status(data); // 删除满足条件的无效内容
        viewModel.currentDynamicList.setValue(data);
    }

    static void onBlockSuccess(Object result) {
        ToastUtils.showShort("拉黑成功");
    }

    /**
     * The result is ignored and the callback runs unconditionally, so callback must be non-null.
     */
    static void onLikeCommentResult(Runnable callback, Object result) {
        callback.run();
    }

    static void onReportSuccess(Object result) {
        ToastUtils.showShort(R.string.report_success);
    }

    /**
     * Uses setValue, so this must be called on the main thread.
     */
    public void changeLoadMoreStatus(boolean hasMoreData) {
        //是否已经没有更多数据了，ui上需要根据此字段进行对应显示
        this.hasMoreData.setValue(hasMoreData);
    }

    public LiveData<List<CommunityDynamicEntity>> getCurrentDynamicList() {
        return currentDynamicList;
    }

    public LiveData<Boolean> getHasMoreData() {
        return hasMoreData;
    }

    public int getLabelId() {
        return labelId;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void likeComment(int dynamicId, int commentId, Boolean isLiked, Runnable callback) {
        // isLiked is unboxed, so it must not be null. Status 0 is sent when the item is currently
        // liked, 1 otherwise.
        performRequestWithoutDialog(communityRepository.getDynamicStatus(dynamicId, commentId, isLiked ? 0 : 1),
                o -> onLikeCommentResult(callback, o));
    }

    public void reportDynamic(int reportId) {
        performRequestWithoutDialog(communityRepository.unlikeDynamic(reportId), CommunityLabelDetailListViewModel::onReportSuccess);
    }

    /**
     * Takes effect on the next refresh or load-more; a list that is already shown is not reloaded.
     */
    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

}
