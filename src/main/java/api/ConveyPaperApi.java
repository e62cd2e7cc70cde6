package api;

import com.lantalix.wonderfulprinter.entity.CheckFollowEntity;
import com.lantalix.wonderfulprinter.entity.ExtraResponse;
import com.lantalix.wonderfulprinter.entity.FriendEntity;
import com.lantalix.wonderfulprinter.entity.FriendMessageEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.SocialRelationship;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server behind ConveyPaperRepository; paths are /api/v2_0/friendMessage/<method>.
 */
public interface ConveyPaperApi {

    @GET("/api/v2_0/friendMessage/getFriendList")
    Single<Response<List<FriendEntity>>> getFriendList(@Query("page") int page, @Query("count") int count);

    @GET("/api/v2_0/friendMessage/searchUserFollow")
    Single<Response<List<FriendEntity>>> searchUserFollow(@Query("page") int page, @Query("keyword") String keyword);

    @GET("/api/v2_0/friendMessage/checkFollow")
    Single<Response<CheckFollowEntity>> checkFollow(@Query("userId") int userId);

    @GET("/api/v2_0/friendMessage/getFriendMessages")
    Single<ExtraResponse<List<FriendMessageEntity>, SocialRelationship>> getFriendMessages(@Query("friendUid") int friendUid, @Query("direction") int direction, @Query("messageId") int messageId, @Query("loadMore") boolean loadMore);

    @FormUrlEncoded
    @POST("/api/v2_0/friendMessage/sendMessage")
    Single<Response<FriendMessageEntity>> sendMessage(@Field("content") String content, @Field("friendUid") int friendUid, @Field("type") int type);

    @FormUrlEncoded
    @POST("/api/v2_0/friendMessage/sendFriendMessage")
    Single<Response<FriendMessageEntity>> sendFriendMessage(@Field("content") String content, @Field("friendUid") int friendUid, @Field("type") int type);

    @FormUrlEncoded
    @POST("/api/v2_0/friendMessage/sendPaperToFriend")
    Single<Response<FriendMessageEntity>> sendPaperToFriend(@Field("content") String content, @Field("friendUid") int friendUid, @Field("type") int type);

    @FormUrlEncoded
    @POST("/api/v2_0/friendMessage/markMessagesRead")
    Single<Response<Object>> markMessagesRead(@Field("friendUid") int friendUid);

    @FormUrlEncoded
    @POST("/api/v2_0/friendMessage/deleteMessages")
    Single<Response<Object>> deleteMessages(@Field("guestUid") int guestUid, @Field("messageIds") String messageIds);

    @FormUrlEncoded
    @POST("/api/v2_0/friendMessage/printMessage")
    Single<Response<Object>> printMessage(@Field("messageId") int messageId);

}
