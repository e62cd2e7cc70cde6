/*
 * Retrofit declaration of the follow-related HTTP endpoints; each method returns an RxJava Single
 * that emits the parsed response wrapper once subscribed. Paged calls send page and count as query
 * parameters, and POST calls send form-encoded fields.
 */
package follow;

import com.lantalix.wonderfulprinter.entity.ExtraResponse;
import com.lantalix.wonderfulprinter.entity.FollowAndFanEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.UserBean;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface FollowApi {
    @GET("/api/v2_0/userIn/myFollows")
    Single<ExtraResponse<List<FollowAndFanEntity>, List<FollowAndFanEntity>>> getMyFollows(
                @Query("page") int page, @Query("count") int count);

    @FormUrlEncoded
    @POST("/api/v2_0/search/searchUser")
    Single<Response<List<FollowAndFanEntity>>> searchUsers(
                @Field("keyword") String keyword);

    /**
     * No fixed path: the caller passes the URL, so this one method can reach different list
     * endpoints, with userId, page and count appended as query parameters.
     */
    @GET
    Single<Response<List<FollowAndFanEntity>>> fetchFollows(
            @Url String url, @Query("userId") int userId, @Query("page") int page, @Query("count") int count);

    @FormUrlEncoded
    @POST("/api/v2_0/userIn/follow")
    Single<Response<FollowAndFanEntity>> followUser(
            @Field("follow") int follow, @Field("followId") int followId);

    /**
     * Same endpoint as followUser, but every map entry becomes a form field, so callers can send
     * fields beyond follow and followId.
     */
    @FormUrlEncoded
    @POST("/api/v2_0/userIn/follow")
    Single<Response<FollowAndFanEntity>> followByMap(
            @FieldMap HashMap<String, Object> param);

    /**
     * The followId argument goes out under the form name targetUid.
     */
    @FormUrlEncoded
    @POST("/api/v2_0/userIn/follow/changeStarMark")
    Single<Response<Object>> changeStarMark(
            @Field("starMark") boolean starMark, @Field("targetUid") int followId);

    @GET("/api/v2_0/userIn/follow/recommendUsers")
    Single<Response<List<UserBean>>> getRecommendUsers();
}
