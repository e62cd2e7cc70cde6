package repository;

import com.lantalix.wonderfulprinter.entity.CheckFollowEntity;
import com.lantalix.wonderfulprinter.entity.ExtraResponse;
import com.lantalix.wonderfulprinter.entity.FriendEntity;
import com.lantalix.wonderfulprinter.entity.FriendMessageEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.SocialRelationship;
import java.util.List;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import api.ConveyPaperApi;
import io.reactivex.Single;

/**
 * Messages between friends (text, pictures and papers sent to a friend) and the friend lists; every method forwards to ConveyPaperApi.
 */
public class ConveyPaperRepository extends FileDownloader {

    public ConveyPaperApi api = createService(ConveyPaperApi.class);

    public Single<Response<List<FriendEntity>>> getFriendList(int page, int count) {
        return api.getFriendList(page, count);
    }

    public Single<Response<List<FriendEntity>>> searchUserFollow(int page, String keyword) {
        return api.searchUserFollow(page, keyword);
    }

    public Single<Response<CheckFollowEntity>> checkFollow(int userId) {
        return api.checkFollow(userId);
    }

    public Single<ExtraResponse<List<FriendMessageEntity>, SocialRelationship>> getFriendMessages(int friendUid, int direction, int messageId, boolean loadMore) {
        return api.getFriendMessages(friendUid, direction, messageId, loadMore);
    }

    public Single<Response<FriendMessageEntity>> sendMessage(String content, int friendUid, int type) {
        return api.sendMessage(content, friendUid, type);
    }

    public Single<Response<FriendMessageEntity>> sendFriendMessage(String content, int friendUid, int type) {
        return api.sendFriendMessage(content, friendUid, type);
    }

    public Single<Response<FriendMessageEntity>> sendPaperToFriend(String content, int friendUid, int type) {
        return api.sendPaperToFriend(content, friendUid, type);
    }

    public Single<Response<Object>> markMessagesRead(int friendUid) {
        return api.markMessagesRead(friendUid);
    }

    public Single<Response<Object>> deleteMessages(int guestUid, String messageIds) {
        return api.deleteMessages(guestUid, messageIds);
    }

    public Single<Response<Object>> printMessage(int messageId) {
        return api.printMessage(messageId);
    }

}
