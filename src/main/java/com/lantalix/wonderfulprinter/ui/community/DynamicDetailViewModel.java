/*
 * Backs a community post's detail screen by keeping the post, its comments, like and collection
 * state and the list of likers in LiveData, and by running repository requests that update them.
 * The RxJava chains here subscribe on the IO scheduler and observe on the main scheduler, so their
 * handlers write LiveData with setValue. setPostId has to be called before loadDynamicInfo,
 * refreshCommentList, dynamicLike or dynamicCollect, because they all read postId. Comment paging
 * uses page on the getCommentsByUser path and a caller-supplied last id on the getCommentsByTopic
 * path. isLoadMore blocks overlapping load-more requests, and hasMoreData stops them once a short
 * page arrives.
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
import com.lantalix.wonderfulprinter.entity.CommunityUserEntity;
import com.lantalix.wonderfulprinter.entity.DynamicLikeUserEntity;
import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import app.community.CommunityRepository;
import io.reactivex.schedulers.Schedulers;
import app.rxandroid.MainThreadSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public class DynamicDetailViewModel extends BaseViewModel {
    /**
     * Next page number for getCommentsByUser. refreshCommentList resets it to 1, a refreshed first
     * page sets it to 2, and each successful page-based load-more adds one.
     */
    private int page = 1;
    /**
     * Chooses the refresh endpoint. 1 means getCommentsByTopic starting from id 0; any other
     * value, including the default 2, means page-based getCommentsByUser.
     */
    private int sortType = 2;

    //状态管理
    private boolean isLoadMore = false;
    /**
     * Set while a like toggle is in flight, so repeated taps return early until the response or
     * error handler clears it.
     */
    private boolean isLiking = false;
    /**
     * Page size sent with every comment request. A reply with at least this many items means more
     * may follow: 20 items keeps hasMoreData true, and 13 sets it false.
     */
    private final int maxRequestListCount = 20;
    /**
     * Set true when loadDynamicInfo starts and set false in its success callback once the post has
     * been stored.
     */
    public MutableLiveData<Boolean> loadingData = new MutableLiveData<>(false);

    private final CommunityRepository communityRepository = new CommunityRepository();

    //数据模型
    private final MutableLiveData<CommunityDynamicEntity> dynamicEntityMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<CommunityCommentEntity>> commentList = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hasMoreData = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> userHasLike = new MutableLiveData<>(false);
    /**
     * Like and collection counts are copied out of the post entity so the view can observe them
     * separately. loadDynamicInfo fills them, and each successful toggle updates them.
     */
    private final MutableLiveData<Integer> likeUserCount = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> collectonCount = new MutableLiveData<>(0);

    /**
     * Users shown as having liked the post. loadDynamicInfo fills it, and after a like toggle
     * updateLikeUserList edits it locally instead of fetching it again.
     */
    private MutableLiveData<List<DynamicLikeUserEntity>> likeUserMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> userHasCollection = new MutableLiveData<>(false);

    //动态ID
    private int postId = 0;

    /**
     * Used by a sortType 1 refresh. It replaces the whole list and leaves page alone, because that
     * endpoint pages by id.
     */
    private void onRefreshedCommentsLoaded(List<CommunityCommentEntity> comments) {
        hasMoreData.setValue(comments.size() >= maxRequestListCount);
        commentList.setValue(comments);
    }

    /**
     * Page 1 has just loaded, so the next page-based load-more must ask for page 2.
     */
    private void onFirstPageCommentsRefreshed(List<CommunityCommentEntity> comments) {
        page = 2;
        hasMoreData.setValue(comments.size() >= maxRequestListCount);
        commentList.setValue(comments);
    }

    /**
     * These static forwarders let anonymous callbacks and method references reach the instance
     * handlers by passing the view model explicitly.
     */
    static void onRefreshedCommentsLoaded(DynamicDetailViewModel viewModel, List<CommunityCommentEntity> comments) {
        viewModel.onRefreshedCommentsLoaded(comments);
    }

    static void onFirstPageCommentsRefreshed(DynamicDetailViewModel viewModel, List<CommunityCommentEntity> comments) {
        viewModel.onFirstPageCommentsRefreshed(comments);
    }

    /**
     * Handles a page-based load-more. commentList is set to just this page, so observers receive
     * only the new items. The guard is then released and page advances, which means page moves
     * only when a page is delivered.
     */
    static void onLikeCommentsLoaded(DynamicDetailViewModel viewModel, List<CommunityCommentEntity> comments) {
        viewModel.hasMoreData.setValue(comments.size() >= viewModel.maxRequestListCount);
        viewModel.commentList.setValue(comments);
        viewModel.isLoadMore = false;
        viewModel.page++;
    }

    /**
     * An id-based load-more needs no page bookkeeping, so only the list, hasMoreData and the guard
     * change.
     */
    static void onTimeCommentsLoaded(DynamicDetailViewModel viewModel, List<CommunityCommentEntity> comments) {
        viewModel.hasMoreData.setValue(comments.size() >= viewModel.maxRequestListCount);
        viewModel.commentList.setValue(comments);
        viewModel.isLoadMore = false;
    }

    /**
     * Passed as the response handler to performRequestWithoutDialog. The response body is ignored,
     * and a null successCall is tolerated.
     */
    static void onCommentDeleted(CommonCallBack<Boolean> successCall, Object response) {
        if (successCall != null) {
            successCall.result(true);
        }
    }

    /**
     * Unlike onCommentDeleted, this handler does not check callBack for null before running it.
     */
    static void onCommentLiked(Runnable callBack, Object response) {
        callBack.run();
    }

    static void onReportCommentSuccess(Object response) {
        ToastUtils.showShort(R.string.report_success);
    }

    static void onReportDynamicSuccess(Object response) {
        ToastUtils.showShort(R.string.report_success);
    }

    @SuppressLint("CheckResult")
    public void dynamicLike() {
        if (isLiking) {
            return;
        }
        // Captured before the request so the toast, count change and list edit follow the state at
        // tap time. Unboxing depends on userHasLike holding a value, and it starts as false.
        boolean isLiked = userHasLike.getValue();
        isLiking =true;
        autoDispose(communityRepository.setDynamicLiked(isLiked,postId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(response -> {
                    isLiking = false;
                    // Only code 200 counts as success. The cached post entity is then patched in
                    // place rather than reloaded.
                    if(response != null && response.getErrors().getCode() == 200) {
                        ToastUtils.showShort(isLiked?R.string.like_cancel:R.string.like_success);
                        CommunityDynamicEntity entity = dynamicEntityMutableLiveData.getValue();
                        // For a like, like_count goes from 5 to 6 and like_id becomes 111. For an
                        // unlike, 6 goes back to 5 and like_id becomes 0.
                        entity.setLike_id(isLiked?0:111);
                        entity.setLike_count(isLiked?entity.getLike_count() - 1 : entity.getLike_count() + 1);
                        likeUserCount.setValue(entity.getLike_count());
                        setUserHasLike(!isLiked);
                        // Receives the pre-toggle value, so true means the user has just removed
                        // their like.
                        updateLikeUserList(isLiked);
                        // Broadcasts the patched entity so other observers of this event get the
                        // new like state.
                        LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity.class).post(entity);
                    }else{
                        PrintUtils.showResponseError(response.getErrors());
                    }
                }, e -> {
                    isLiking = false;
                    e.printStackTrace();
                }));
    }

    /**
     * isLiked is the state before the toggle. When it is true, every entry whose user id matches
     * the stored user id is removed. When it is false, the current user is built from locally
     * stored profile data and inserted at the head of the list.
     */
    private void updateLikeUserList(boolean isLiked) {
        List<DynamicLikeUserEntity> likeUserEntities = likeUserMutableLiveData.getValue();
        if(isLiked){
            //取消点赞
            if(likeUserEntities != null && likeUserEntities.size() > 0) {
                // Removal goes through the iterator so entries can be dropped while the list is
                // being walked without a ConcurrentModificationException.
                Iterator<DynamicLikeUserEntity> iterator = likeUserEntities.iterator();
                while (iterator.hasNext()) {
                    DynamicLikeUserEntity likeUser = iterator.next();
                    if(likeUser.getUser().getId()==PrinterDatabase.peekInstance().getUserId()){
                        iterator.remove();
                    }
                }
                // Setting the same list object again still notifies observers.
                likeUserMutableLiveData.setValue(likeUserEntities);
            }
        }else{
            //点赞
            if(likeUserEntities ==null){
                likeUserEntities =new ArrayList<>();
            }
            CommunityUserEntity userEntity = new CommunityUserEntity();
            userEntity.setId(PrinterDatabase.peekInstance().getUserId());
            userEntity.setAvatar(PrinterDatabase.peekInstance().getAvatarUrl());
            userEntity.setPreview_avatar(PrinterDatabase.peekInstance().getUserMeta().getUser().getPreview_avatar());
            userEntity.setAvatar_frame(PrinterDatabase.peekInstance().getAvatarFrameUrl());
            userEntity.setNickname(PrinterDatabase.peekInstance().getNickname());
            userEntity.setSex(PrinterDatabase.peekInstance().getUserMeta().getUser().getSex());
            // Index 0 puts the newest liker first. The wrapper's own id and text are given as 0
            // and an empty string.
            likeUserEntities.add(0,new DynamicLikeUserEntity(0,"",userEntity));
            likeUserMutableLiveData.setValue(likeUserEntities);
        }
    }

    /**
     * On code 200 this shows a toast, posts delete_dynamic_success_event and reports true. Any
     * other code reports false and shows the server error. A thrown error is only printed, and
     * successCall is not called.
     */
    @SuppressLint("CheckResult")
    public void deleteDynamic(int postId, CommonCallBack<Boolean> successCall) {
        autoDispose(communityRepository.deleteDynamic(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(response -> {
                    if (response.getErrors().getCode() == 200) {
                        ToastUtils.showShort(R.string.delete_succ);
                        LiveEventBus.get("delete_dynamic_success_event", Boolean.class).post(true);
                        if (successCall != null) {
                            successCall.result(true);
                        }
                    } else {
                        if (successCall != null) {
                            successCall.result(false);
                        }
                        PrintUtils.showResponseError(response.getErrors());
                    }
                }, Throwable::printStackTrace));
    }

    @SuppressLint("CheckResult")
    public void deleteComment(CommunityCommentEntity commentEntity, CommonCallBack<Boolean> successCall) {
        // Sends only the comment's id. The outcome reaches successCall through onCommentDeleted.
        performRequestWithoutDialog(communityRepository.deleteComment(commentEntity.getId()), response -> onCommentDeleted(successCall, response));
    }

    @SuppressLint("CheckResult")
    public void dynamicShare(int postId) {
        // Calls getNotice for the given post id. Only a non-200 code produces visible output, and
        // a null response is skipped.
        autoDispose(communityRepository.getNotice(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(response -> {
                    if(response==null) return;
                    if(response.getErrors().getCode() != 200){
                        PrintUtils.showResponseError(response.getErrors());
                    }
                }, Throwable::printStackTrace));
    }



    /**
     * 动态收藏状态修改
     */
    @SuppressLint("CheckResult")
    public void dynamicCollect() {
        // Read before the request so the result handling follows the state at tap time. There is
        // no in-flight flag like isLiking here, so each tap sends its own request.
        boolean isCollected = userHasCollection.getValue();
        autoDispose(communityRepository.setCollected(isCollected,postId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(baseResponse -> {
                    if(baseResponse==null || baseResponse.getErrors().getCode() != 200){
                        PrintUtils.showResponseError(baseResponse.getErrors());
                        return;
                    }
                    ToastUtils.showShort(isCollected?R.string.collection_cancel:R.string.collection_success);
                    CommunityDynamicEntity entity = dynamicEntityMutableLiveData.getValue();
                    // This follows the like path. Collecting takes the count from 3 to 4 and sets
                    // collection_id to 111; cancelling takes it from 4 back to 3 and sets it to 0.
                    entity.setCollection_id(!isCollected?111:0);
                    entity.setCollection_count(isCollected?entity.getCollection_count() - 1 : entity.getCollection_count() + 1);
                    setUserHasCollection(!isCollected);
                    collectonCount.setValue(entity.getCollection_count());
                    LiveEventBus.get("notify_dynamic_update_status", CommunityDynamicEntity.class).post(entity);
                }, Throwable::printStackTrace));
    }

    public void likeComment(int dynamicId,int pid, Boolean isLiked, Runnable callBack) {
        // Sends 1 when isLiked is false and 0 when it is true, which is the requested new state.
        // isLiked must be non-null because it is unboxed.
        performRequestWithoutDialog(communityRepository.getDynamicStatus(dynamicId,pid,!isLiked ? 1 : 0),response -> onCommentLiked(callBack, response));
    }

    public void follow(int userId, CommonCallBack<Boolean> callBack) {
        // Always passes false as the first argument to setFollowed. On code 200 it posts 1 to
        // on_follow_count_change and reports true; on any other code callBack is not called.
        autoDispose(communityRepository.setFollowed(false,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(response -> {
                    if(response != null && response.getErrors().getCode() == 200) {
                        ToastUtils.showShort(R.string.follow_success);
                        LiveEventBus.get("on_follow_count_change", Integer.class).post(1);
                        callBack.result(true);
                    }else {
                        PrintUtils.showResponseError(response.getErrors());
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Starts two independent requests. The first fetches the post itself. The second is
     * getLikeUsers with 0 as its first argument, and its result goes straight into
     * likeUserMutableLiveData.
     */
    public void loadDynamicInfo(final Runnable deleteCallBack) {
        loadingData.setValue(true);
        performRequestWithoutDialog(communityRepository.getDynamic(postId),new ResponseCallback<CommunityDynamicEntity>() {
            @Override
            public void callback(CommunityDynamicEntity entity) {
                dynamicEntityMutableLiveData.setValue(entity);
                collectonCount.setValue(entity.getCollection_count());
                likeUserCount.setValue(entity.getLike_count());
                loadingData.setValue(false);
            }

            @Override
            public void netErrorCallback() {
                // Hands network errors to the shared default handling.
                CallbackDefaults.onNetError(this);
            }

            @Override
            public void errorCallback(ResponseError errors) {
                // Only code 1016 is acted on. Other error codes get no handling here.
                if (errors.getCode() == 1016) {
                    //动态被删除了
                    deleteCallBack.run();
                }
            }
        });
        performRequestWithoutDialog(communityRepository.getLikeUsers(0,postId),likeUserMutableLiveData);
    }

    public void loadMoreCommentByLike() {
        // Load-more is skipped until a refresh has produced a non-empty list, and it stays skipped
        // after a short page has set hasMoreData to false.
        if (commentList == null || commentList.getValue() == null) {
            return;
        }
        if (commentList.getValue().size() == 0 || !hasMoreData.getValue()) {
            return;
        }

        if (isLoadMore) {
            //加载更多正在请求没被释放
            return;
        }
        // Set before the request and cleared in the success, error and network-error callbacks, so
        // a failure does not block later load-more calls.
        isLoadMore = true;
        performRequestWithoutDialog(communityRepository.getCommentsByUser(maxRequestListCount,postId,page),new ResponseCallback<List<CommunityCommentEntity>>() {
            @Override
            public void callback(List<CommunityCommentEntity> data) {
                onLikeCommentsLoaded(DynamicDetailViewModel.this, data);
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

    /**
     * lastPostId is the id cursor for getCommentsByTopic. This path neither reads nor changes
     * page.
     */
    public void loadMoreCommentByTime(int lastPostId) {
        if (commentList == null || commentList.getValue() == null) {
            return;
        }
        if (commentList.getValue().size() == 0 || !hasMoreData.getValue()) {
            return;
        }
        if (isLoadMore) {
            //加载更多正在请求没被释放
            return;
        }
        isLoadMore = true;
        performRequestWithoutDialog(communityRepository.getCommentsByTopic(maxRequestListCount,postId,lastPostId),new ResponseCallback<List<CommunityCommentEntity>>() {
            @Override
            public void callback(List<CommunityCommentEntity> data) {
                onTimeCommentsLoaded(DynamicDetailViewModel.this, data);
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

    public void refreshCommentList() {
        // hasMoreData is reset first so load-more can run again once the refreshed list arrives.
        hasMoreData.setValue(true);
        if (sortType == 1) {
            performRequestWithoutDialog(communityRepository.getCommentsByTopic(maxRequestListCount,postId,0),this::onRefreshedCommentsLoaded);
        } else {
            // page is reset before the request so a value left over from earlier load-more calls
            // is not sent.
            page = 1;
            performRequestWithoutDialog(communityRepository.getCommentsByUser(maxRequestListCount,postId,page),this::onFirstPageCommentsRefreshed);
        }
    }

    @SuppressLint("CheckResult")
    public void reportComment(CommunityCommentEntity commentEntity) {
        // Sends the current postId together with the comment id. A successful response only shows
        // the report toast.
        performRequestWithoutDialog(communityRepository.reportDynamic(postId,commentEntity.getId()),DynamicDetailViewModel::onReportCommentSuccess);
    }

    public void reportDynamic(int postId) {
        // Uses the postId argument rather than the field. A successful response shows the report
        // toast.
        performRequestWithoutDialog(communityRepository.unlikeDynamic(postId),DynamicDetailViewModel::onReportDynamicSuccess);
    }

    public LiveData<List<CommunityCommentEntity>> getDynamicCommentLiveData() {
        return commentList;
    }

    public LiveData<Boolean> getHasMoreData() {
        return hasMoreData;
    }

    public LiveData<CommunityDynamicEntity> getDynamicLiveData() {
        return dynamicEntityMutableLiveData;
    }

    /**
     * Returns an empty string while the post has not loaded yet.
     */
    public String getDynamicPublisherName() {
        if (dynamicEntityMutableLiveData != null && dynamicEntityMutableLiveData.getValue() != null) {
            return dynamicEntityMutableLiveData.getValue().getUser().getNickname();
        }
        return "";
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    /**
     * Lets the view set or release the load-more guard directly.
     */
    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public LiveData<Integer> getLikeUserCount() {
        return likeUserCount;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public LiveData<Boolean> getUserHasCollection() {
        return userHasCollection;
    }

    public LiveData<Boolean> getUserHasLike() {
        return userHasLike;
    }

    public void setUserHasLike(boolean isLike) {
        userHasLike.setValue(isLike);
    }

    public void setUserHasCollection(boolean isCollect) {
        userHasCollection.setValue(isCollect);
    }

    public LiveData<List<DynamicLikeUserEntity>> getLikeUserLiveData() {
        return likeUserMutableLiveData;
    }


}
