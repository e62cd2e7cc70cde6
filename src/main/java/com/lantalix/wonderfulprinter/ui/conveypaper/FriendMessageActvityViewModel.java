/*
 * Runs a conversation with one user. initFriendMessage stores the target uid and loads the
 * profile, then loads the first page of messages only if that succeeds. loadFriendMessage fetches
 * older pages and compares their size with the first page's to decide whether more remain. Between
 * onResume and onPause the view model is registered in FriendMessageRegistry under uid, so pushed
 * messages arrive in onMessage, become the new-message value and mark the conversation read.
 * Sending, deleting, printing, following and the mutual-follow check are each one request whose
 * result lands in a LiveData or a caller's callback.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.community.CommunityRepository;
import app.rxandroid.MainThreadSchedulers;
import com.lantalix.wonderfulprinter.entity.CheckFollowEntity;
import com.lantalix.wonderfulprinter.entity.FriendMessageEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.entity.SocialRelationship;
import com.lantalix.wonderfulprinter.entity.UserHomeBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.CommonUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;

import callback.ExtraResultCallback;
import callback.FriendMessageListener;
import callback.FriendMessageRegistry;
import follow.FollowService;
import image.ImageRepository;
import io.reactivex.disposables.Disposable;
import repository.ConveyPaperRepository;
import io.reactivex.SingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 和某个用户的会话逻辑
 */
public class FriendMessageActvityViewModel extends BaseViewModel implements FriendMessageListener {
    /**
     * Serves message loading, sending, deleting, printing, read marking and the follow check.
     */
    final ConveyPaperRepository repository = new ConveyPaperRepository();
    private final ImageRepository imgRepository = new ImageRepository();

    // 目标用户的 id
    private int uid;
    /**
     * 打开会话界面后，从服务器获取的最近的会话消息列表
     */
    final MutableLiveData<List<FriendMessageEntity>> messageListLiveData = new MutableLiveData<>();

    /**
     * Used only by followUser.
     */
    private final FollowService followAndFanRepository = new FollowService();
    /**
     * Used only to load the target's profile.
     */
    private final CommunityRepository communityRepository = new CommunityRepository();
    /**
     * 加载更多记录时展示的消息列表
     */
    private final MutableLiveData<List<FriendMessageEntity>> loadMessageListData = new MutableLiveData<>();
    /**
     * 当前用户和目标用户的社交关联
     */
    final MutableLiveData<SocialRelationship> socialRelationshipLiveData = new MutableLiveData<>();
    /**
     * 当前会话是否还有更多记录可以加载
     */
    final MutableLiveData<Boolean> canLoadMoreLiveData = new MutableLiveData<>();
    /**
     * 新消息
     */
    private final MutableLiveData<FriendMessageEntity> newMessageLiveData = new MutableLiveData<>();
    /**
     * True only when the follow request returned a successful result; false on a failed result or
     * an error.
     */
    private final MutableLiveData<Boolean> followResultLiveData = new MutableLiveData<>();

    /**
     * 首次加载的消息列表的个数
     */
    int maxDataSize = 0;

    /**
     * Public and writable; updateMutualFollow sets it only to true or false, never to null.
     */
    public final MutableLiveData<Boolean> isMutualFollow = new MutableLiveData<>();

    /**
     * Mutual only when both follow_id and followed_id are positive. For example, 12 and 0 gives
     * false, and a null entity also gives false.
     */
    private void updateMutualFollow(CheckFollowEntity checkFollowEntity) {
        if (checkFollowEntity == null) {
            isMutualFollow.setValue(false);
        } else {
            if (checkFollowEntity.getFollow_id() > 0 && checkFollowEntity.getFollowed_id() > 0) {
                isMutualFollow.setValue(true);
            } else {
                isMutualFollow.setValue(false);
            }
        }
    }

    /**
     * 目标用户的信息
     */
    final MutableLiveData<UserHomeBean> userLiveData = new MutableLiveData<>();

    public void initFriendMessage(int uid) {
        // uid is stored first because onResume, onPause, onMessage and followUser all read it.
        this.uid = uid;
        // 显示用户资料
        performRequestWithoutDialog(communityRepository.getUserHome(uid), new ExtraResultCallback<UserHomeBean, Boolean>() {
            @Override
            public void callback(UserHomeBean result, Boolean extra) {
                userLiveData.setValue(result);
                // The first page passes 0, 0 and false where loadFriendMessage passes 1, msgId and
                // true. Because messages are requested only after the profile loads, a profile
                // error leaves the message list unset.
                performRequestWithoutDialog(
                        repository.getFriendMessages(
                                uid
                                , 0
                                , 0
                                , false
                        )
                        , (messages, socialRelationship) -> {
                            // The first page's size becomes the threshold for later pages; an
                            // empty first page sets it to 0 and turns loading more off.
                            maxDataSize = messages.size();
                            canLoadMoreLiveData.setValue(messages.size() > 0);
                            messageListLiveData.setValue(messages);
                            socialRelationshipLiveData.setValue(socialRelationship);
                        });
            }

            // Only code 1080 changes state; any other error leaves the previous profile value as
            // it was and loads no messages.
            @Override
            public void errorCallback(ResponseError error, Boolean extra) {
                // 错误码 1080 时清空用户信息
                if (error.getCode() == 1080) {
                    userLiveData.setValue(null);
                }
            }
        });
    }

    /**
     * 加载当前页面用户到指定用户的会话消息
     *
     * @param uid 指定用户
     */
    public void loadFriendMessage(int uid, int msgId) {
        // Older pages go to loadMessageListData, never to messageListLiveData, and
        // updateLoadedMessages decides whether more remain.
        performRequestWithoutDialog(
                repository.getFriendMessages(
                        uid
                        , 1
                        , msgId
                        , true
                ), this::updateLoadedMessages);
    }

    public void onResume() {
        // uid must already be set by initFriendMessage; otherwise the listener is registered under
        // the default 0.
        FriendMessageRegistry.INSTANCE.addListener(uid, this);
    }

    public void onPause() {
        // Removes the same key, so pushed messages are not delivered while the screen is paused.
        FriendMessageRegistry.INSTANCE.removeListener(uid, this);
    }

    @Override
    public void onMessage(@NonNull FriendMessageEntity message) {
        // postValue is used because it may be called from any thread. Each pushed message also
        // triggers a read mark whose result is ignored.
        newMessageLiveData.postValue(message);
        performRequestWithoutDialog(
                repository.markMessagesRead(uid)
                , result -> {
                }
        );
    }

    /**
     * 上传照片至消息
     *
     * @param path 照片本地地址
     * @param uid  对方的id
     */
    public void uploadImageToFreindMsg(String path, int uid) {
        // The picture is uploaded under uploads/friend_message/, then the returned string is sent
        // as message content with type 2. Both stages run on the IO scheduler, so the result is
        // published with postValue.
        String fileName = CommonUtils.buildFileName("uploads/friend_message/", path);
        imgRepository.uploadImage(fileName, path)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(resultString -> repository.sendMessage(
                        resultString
                        , uid
                        , 2
                ))
                .subscribe(new SingleObserver<Response<FriendMessageEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        autoDispose(d);
                    }

                    @Override
                    public void onSuccess(Response<FriendMessageEntity> friendMessageEntityResponse) {
                        // The new message is shown only when the result flag is set and the error
                        // code is 200. Any other reply, like a transport error, shows nothing.
                        if (friendMessageEntityResponse.isResult()) {
                            if (friendMessageEntityResponse.getErrors().getCode() != 200) {
                                return;
                            }
                            FriendMessageEntity request = friendMessageEntityResponse.getData();
                            newMessageLiveData.postValue(request);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * 发送文本消息给朋友
     *
     * @param friendId 对方的uid
     * @param type     消息类型
     * @param content  消息内容
     */
    public void sendMessageToFriend(int friendId, int type, String content) {
        // The reply goes through updateNewMessage into the same LiveData that pushed messages use.
        performRequestWithoutDialog(
                repository.sendMessage(
                        content
                        , friendId
                        , type
                )
                , this::updateNewMessage);
    }

    public void removeMessage(int msgIdAfter, String msgIdBelow, FriendMessageActvityFragment.DeleteMsgCallback callback) {
        // The reply's value is dropped; the callback is invoked with no arguments.
        performRequestWithoutDialog(
                repository.deleteMessages(
                        msgIdAfter
                        , msgIdBelow
                )
                , result -> callback.result());
    }

    public void printMessage(int messageId, FriendMessageActvityFragment.PrintResultCallBack printResultCallBack) {
        performRequestWithoutDialog(
                repository.printMessage(
                        messageId
                ), result -> printResultCallBack.result());
    }

    public MutableLiveData<List<FriendMessageEntity>> getMessageListLiveData() {
        return this.messageListLiveData;
    }

    public MutableLiveData<List<FriendMessageEntity>> getLoadMessageListData() {
        return this.loadMessageListData;
    }

    public LiveData<SocialRelationship> getSocialRelationshipLiveData() {
        return this.socialRelationshipLiveData;
    }

    public LiveData<Boolean> getCanLoadMoreLiveData() {
        return this.canLoadMoreLiveData;
    }

    public LiveData<FriendMessageEntity> getNewMessageLiveData() {
        return this.newMessageLiveData;
    }

    public LiveData<UserHomeBean> getUserLiveData() {
        return this.userLiveData;
    }

    /**
     * Both branches publish the page; only the flag differs. A page smaller than the first page
     * ends paging: with a first page of 20, a later page of 20 keeps loading on and a page of 7
     * turns it off. With an empty first page, maxDataSize is 0, so every later page keeps it on.
     * The relationship is refreshed with every page.
     */
    private void updateLoadedMessages(
            List<FriendMessageEntity> messages
            , SocialRelationship socialRelationship) {
        socialRelationshipLiveData.setValue(socialRelationship);
        if (messages.size() < maxDataSize) {
            loadMessageListData.setValue(messages);
            canLoadMoreLiveData.setValue(false);
        } else {
            loadMessageListData.setValue(messages);
            canLoadMoreLiveData.setValue(true);
        }
    }

    private void updateNewMessage(FriendMessageEntity inputMessages) {
        newMessageLiveData.setValue(inputMessages);
    }

    /**
     * 关注用户
     */
    public void followUser() {
        // On success the cached relationship is marked followed and set again so observers fire;
        // if none has loaded yet, only followResultLiveData changes. A failed result goes to
        // handleResponseError.
        autoDispose(followAndFanRepository.followUser(1, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(resultEntityResponse -> {
                    followResultLiveData.setValue(resultEntityResponse.isResult());
                    if (resultEntityResponse.isResult()) {
                        SocialRelationship socialRelationship = socialRelationshipLiveData.getValue();
                        if (socialRelationship != null) {
                            socialRelationship.setFollowed(true);
                            socialRelationshipLiveData.setValue(socialRelationship);
                        }
                    } else {
                        PrintUtils.handleResponseError(resultEntityResponse.getErrors());
                    }
                }, throwable -> {
                    // An error reports false without showing a message.
                    followResultLiveData.setValue(false);
                }));
    }

    /**
     * First page of the conversation: its size becomes the threshold for later pages, and a
     * non-empty first page allows loading more.
     */
    public static void applyInitialMessages(FriendMessageActvityViewModel viewModel, List<FriendMessageEntity> messages,
                                            SocialRelationship socialRelationship) {
        // Makes the same four updates, in the same order, as the first-page callback in
        // initFriendMessage, so the two must stay in step.
        viewModel.maxDataSize = messages.size();
        viewModel.canLoadMoreLiveData.setValue(messages.size() > 0);
        viewModel.messageListLiveData.setValue(messages);
        viewModel.socialRelationshipLiveData.setValue(socialRelationship);
    }

    /**
     * Delegates to updateLoadedMessages, so paging uses the threshold set by the first page.
     */
    public static void applyLoadFriendMessage(FriendMessageActvityViewModel viewModel, List<FriendMessageEntity> messages,
                                              SocialRelationship socialRelationship) {
        viewModel.updateLoadedMessages(messages, socialRelationship);
    }

    public static void applySendMessage(FriendMessageActvityViewModel viewModel, FriendMessageEntity message) {
        viewModel.updateNewMessage(message);
    }

    public static void applyCheckFollow(FriendMessageActvityViewModel viewModel, CheckFollowEntity checkFollowEntity) {
        viewModel.updateMutualFollow(checkFollowEntity);
    }

    /**
     * The result is dropped; the callback takes no arguments.
     */
    public static void invokeDeleteMsgCallback(FriendMessageActvityFragment.DeleteMsgCallback callback, Object result) {
        callback.result();
    }

    public static void invokePrintResultCallback(FriendMessageActvityFragment.PrintResultCallBack callback, Object result) {
        callback.result();
    }

    /**
     * Result of a request whose answer is not needed (marking a conversation read).
     */
    public static void discardResult(Object result) {
    }

    public LiveData<Boolean> getFollowResultLiveData() {
        return followResultLiveData;
    }

    /**
     * Checks against the given userId, which need not be the conversation's uid, and feeds the
     * reply to updateMutualFollow.
     */
    public void checkFollow(int userId) {
        performRequestWithoutDialog(
                repository.checkFollow(
                        userId
                )
                , this::updateMutualFollow);
    }
}
