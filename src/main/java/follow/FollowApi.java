package follow;

import com.lantalix.wonderfulprinter.entity.ExtraResponse;
import com.lantalix.wonderfulprinter.entity.FollowAndFanEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.UserBean;

import java.util.HashMap;
import java.util.List;

import network.RequestCall;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface FollowApi {
    @GET("/api/v2_0/userIn/myFollows")
    RequestCall<ExtraResponse<List<FollowAndFanEntity>, List<FollowAndFanEntity>>> getMyFollows(
                @Query("page") int page, @Query("count") int count);

    @FormUrlEncoded
    @POST("/api/v2_0/search/searchUser")
    RequestCall<Response<List<FollowAndFanEntity>>> searchUsers(
                @Field("keyword") String keyword);

    @GET
    RequestCall<Response<List<FollowAndFanEntity>>> fetchFollows(
            @Url String url, @Query("userId") int userId, @Query("page") int page, @Query("count") int count);

    @FormUrlEncoded
    @POST("/api/v2_0/userIn/follow")
    RequestCall<Response<FollowAndFanEntity>> followUser(
            @Field("follow") int follow, @Field("followId") int followId);

    /**
     * Posts to the same endpoint as followUser. The map lets the caller choose which form fields
     * are sent.
     */
    @FormUrlEncoded
    @POST("/api/v2_0/userIn/follow")
    RequestCall<Response<FollowAndFanEntity>> followByMap(
            @FieldMap HashMap<String, Object> param);

    /**
     * The Java parameter is named followId, but it is sent as the form field "targetUid".
     */
    @FormUrlEncoded
    @POST("/api/v2_0/userIn/follow/changeStarMark")
    RequestCall<Response<Object>> changeStarMark(
            @Field("starMark") boolean starMark, @Field("targetUid") int followId);

    @GET("/api/v2_0/userIn/follow/recommendUsers")
    RequestCall<Response<List<UserBean>>> getRecommendUsers();
}
