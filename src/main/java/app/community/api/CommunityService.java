package app.community.api;

import com.lantalix.wonderfulprinter.entity.BoliSpeciaLabelEntity;
import com.lantalix.wonderfulprinter.entity.CommunityChoiseTabEntity;
import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity;
import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity;
import com.lantalix.wonderfulprinter.entity.CommunityLabelBean;
import com.lantalix.wonderfulprinter.entity.DynamicLikeUserEntity;
import com.lantalix.wonderfulprinter.entity.DynamicPublishTipEntity;
import com.lantalix.wonderfulprinter.entity.ExtraResponse;
import com.lantalix.wonderfulprinter.entity.HomePageBannerEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.SpecialTopicListBean;
import com.lantalix.wonderfulprinter.entity.UserHomeBean;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server that CommunityRepository forwards; paths are /api/v2_0/community/<method>.
 */
public interface CommunityService {

    /** A comment's replies (the reply thread, its only caller): up to count after the reply lastId (0: from the first). */
    @GET("/api/v2_0/community/getComments")
    Single<Response<List<CommunityCommentEntity>>> getComments(@Query("count") int count, @Query("parentId") int parentId, @Query("postId") int postId, @Query("lastId") int lastId, @Query("arg4") int arg4);

    @GET("/api/v2_0/community/getCommentsLegacy")
    Single<Response<List<CommunityCommentEntity>>> getCommentsLegacy(@Query("dynamicId") int dynamicId, @Query("page") int page, @Query("rows") int rows, @Query("replySortByHot") int replySortByHot);

    @GET("/api/v2_0/community/getRefComments")
    Single<Response<List<CommunityCommentEntity>>> getRefComments(@Query("refId") int refId, @Query("rows") int rows, @Query("page") int page, @Query("lastId") int lastId, @Query("refType") int refType, @Query("sortType") int sortType);

    @GET("/api/v2_0/community/getDynamic")
    Single<Response<CommunityDynamicEntity>> getDynamic(@Query("dynamicId") int dynamicId);

    /** A label's posts (the label page, its only caller): up to rows older than the post lastId (0: from the newest). */
    @GET("/api/v2_0/community/getDynamicsByLabel")
    Single<Response<List<CommunityDynamicEntity>>> getDynamicsByUser(@Query("labelId") int labelId, @Query("rows") int rows, @Query("lastId") int lastId);

    @GET("/api/v2_0/community/getDynamicsFeed")
    Single<Response<List<CommunityDynamicEntity>>> getDynamicsFeed(@Query("rows") int rows, @Query("lastId") int lastId);

    @GET("/api/v2_0/community/getDynamicsHot")
    Single<Response<List<CommunityDynamicEntity>>> getDynamicsHot(@Query("rows") int rows, @Query("lastId") int lastId);

    @GET("/api/v2_0/community/getPublishTips")
    Single<Response<List<DynamicPublishTipEntity>>> getPublishTips();

    @GET("/api/v2_0/community/getDynamicsByLabel")
    Single<Response<List<CommunityDynamicEntity>>> getDynamicsByLabel(@Query("labelId") int labelId, @Query("offset") int offset, @Query("rows") int rows);

    @GET("/api/v2_0/community/getCommunityLabels")
    Single<Response<List<CommunityLabelBean>>> getCommunityLabels();

    @GET("/api/v2_0/community/getSpecialTopic")
    Single<Response<SpecialTopicListBean>> getSpecialTopic(@Query("topicId") int topicId);

    @GET("/api/v2_0/community/getSpecialTopicList")
    Single<Response<List<SpecialTopicListBean>>> getSpecialTopicList(@Query("page") int page, @Query("rows") int rows);

    /** A user's posts (the personal page's tab): up to rows older than the post lastId (0: from the newest). */
    @GET("/api/v2_0/community/getDynamicsByUser")
    Single<Response<List<CommunityDynamicEntity>>> getDynamicsBySearch(@Query("userId") int userId, @Query("rows") int rows, @Query("lastId") int lastId);

    @GET("/api/v2_0/community/getUserHome")
    Single<ExtraResponse<UserHomeBean, Boolean>> getUserHome(@Query("userId") int userId);

    @GET("/api/v2_0/community/getDynamicStatus")
    Single<Response<Object>> getDynamicStatus(@Query("commentId") int commentId, @Query("dynamicId") int dynamicId, @Query("like") int like);

    /** A post's likers, newest first, a page at a time: lastId is the first like of the page before (0: the first page). */
    @GET("/api/v2_0/community/getLikeUsers")
    Single<Response<List<DynamicLikeUserEntity>>> getLikeUsers(@Query("lastId") int lastId, @Query("dynamicId") int dynamicId);

    @FormUrlEncoded
    @POST("/api/v2_0/community/publishDynamic")
    Single<Response<CommunityDynamicEntity>> publishDynamic(@Field("text") String text, @Field("arg1") String arg1, @Field("images") String images, @Field("imageSizes") String imageSizes, @Field("imageClasses") String imageClasses, @Field("atUserIds") String atUserIds, @Field("labels") String labels, @Field("articleColumnId") int articleColumnId);

    @FormUrlEncoded
    @POST("/api/v2_0/community/deleteDynamic")
    Single<Response<Object>> deleteDynamic(@Field("dynamicId") int dynamicId);

    @FormUrlEncoded
    @POST("/api/v2_0/community/hideDynamic")
    Single<Response<Object>> hideDynamic(@Field("dynamicId") int dynamicId);

    @FormUrlEncoded
    @POST("/api/v2_0/community/reportDynamic")
    Single<Response<Object>> reportDynamic(@Field("arg0") int arg0, @Field("dynamicId") int dynamicId, @Field("commentId") int commentId);

    @FormUrlEncoded
    @POST("/api/v2_0/community/unlikeDynamic")
    Single<Response<Object>> unlikeDynamic(@Field("arg0") int arg0, @Field("dynamicId") int dynamicId);

    @FormUrlEncoded
    @POST("/api/v2_0/community/searchLabels")
    Single<Response<List<CommunityLabelBean>>> searchLabels(@Field("keyword") String keyword);

    @FormUrlEncoded
    @POST("/api/v2_0/community/searchTopics")
    Single<Response<List<SpecialTopicListBean>>> searchTopics(@Field("keyword") String keyword, @Field("page") int page);

    @FormUrlEncoded
    @POST("/api/v2_0/community/followUser")
    Single<Response<Object>> followUser(@Field("userId") int userId, @Field("sourceId") int sourceId);

    @FormUrlEncoded
    @POST("/api/v2_0/community/unfollowUser")
    Single<Response<Object>> unfollowUser(@Field("userId") int userId);

    @FormUrlEncoded
    @POST("/api/v2_0/community/setDynamicLiked")
    Single<Response<Object>> setDynamicLiked(@Field("status") int status, @Field("dynamicId") int dynamicId);

    @FormUrlEncoded
    @POST("/api/v2_0/community/postComment")
    Single<Response<List<CommunityCommentEntity>>> postComment(@Field("refId") int refId, @Field("rootReplyId") int rootReplyId, @Field("replyUserId") int replyUserId, @Field("refType") int refType, @Field("content") String content, @Field("images") String images, @Field("videos") String videos, @Field("voice") String voice, @Field("atUserIds") String atUserIds);

    @FormUrlEncoded
    @POST("/api/v2_0/community/postComment")
    Single<Response<List<CommunityCommentEntity>>> publishComment(@Field("refId") int refId, @Field("replyCommentId") int replyCommentId, @Field("replyUserId") int replyUserId, @Field("rootReplyId") int rootReplyId, @Field("content") String content, @Field("atUserIds") String atUserIds, @Field("images") String images, @Field("imageSizes") String imageSizes, @Field("imageClasses") String imageClasses);

    @FormUrlEncoded
    @POST("/api/v2_0/community/postCommentFull")
    Single<Response<List<CommunityCommentEntity>>> postCommentFull(@Field("refId") int refId, @Field("rootReplyId") int rootReplyId, @Field("refType") int refType, @Field("content") String content, @Field("atUserIds") String atUserIds, @Field("images") String images, @Field("videos") String videos);

    @FormUrlEncoded
    @POST("/api/v2_0/community/deleteComment")
    Single<Response<Object>> deleteComment(@Field("replyId") int replyId);

    @FormUrlEncoded
    @POST("/api/v2_0/community/likeComment")
    Single<Response<Object>> likeComment(@Field("replyId") int replyId);

    @FormUrlEncoded
    @POST("/api/v2_0/community/deleteTopic")
    Single<Response<Object>> deleteTopic(@Field("dynamicId") int dynamicId);

    @FormUrlEncoded
    @POST("/api/v2_0/community/collectDynamic")
    Single<Response<Object>> collectDynamic(@Field("labelId") int labelId);

    @FormUrlEncoded
    @POST("/api/v2_0/community/reportComment")
    Single<Response<Object>> reportComment(@Field("dynamicId") int dynamicId, @Field("reportType") int reportType);

    @FormUrlEncoded
    @POST("/api/v2_0/community/setCollected")
    Single<Response<Object>> setCollected(@Field("status") int status, @Field("labelId") int labelId);

    @FormUrlEncoded
    @POST("/api/v2_0/community/setBlocked")
    Single<Response<Object>> setBlocked(@Field("status") int status, @Field("userId") int userId);

    @FormUrlEncoded
    @POST("/api/v2_0/community/removeLabel")
    Single<Response<Object>> removeLabel(@Field("labelId") int labelId);

    @GET("/api/v2_0/community/getNotice")
    Single<Response<Object>> getNotice(@Query("noticeId") int noticeId);

    @GET("/api/v2_0/community/getBoliLabels")
    Single<Response<List<BoliSpeciaLabelEntity>>> getBoliLabels(@Query("markId") int markId);

    @GET("/api/v2_0/community/getTopicsPage")
    Single<Response<List<SpecialTopicListBean>>> getTopicsPage(@Query("markId") int markId, @Query("page") int page, @Query("rows") int rows);

    @GET("/api/v2_0/community/getBanners")
    Single<Response<List<HomePageBannerEntity>>> getBanners(@Query("location") int location);

    @GET("/api/v2_0/community/getDynamicsPage")
    Single<Response<List<CommunityDynamicEntity>>> getDynamicsPage(@Query("rows") int rows, @Query("lastId") int lastId);

    @GET("/api/v2_0/community/getTabs")
    Single<Response<List<CommunityChoiseTabEntity>>> getTabs(@Query("useDate") int useDate);

}
