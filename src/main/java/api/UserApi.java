package api;

import com.lantalix.wonderfulprinter.entity.ExtraResponse;
import com.lantalix.wonderfulprinter.entity.MyMessageExtra;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.StartupPageEntity;
import com.lantalix.wonderfulprinter.entity.UserAvatarFrameEntity;
import com.lantalix.wonderfulprinter.entity.UserBean;
import com.lantalix.wonderfulprinter.entity.UserProfileStatus;
import com.lantalix.wonderfulprinter.repository.legacy.db.GetCodeResult;
import com.lantalix.wonderfulprinter.repository.legacy.db.RegisterResult;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Account and profile calls of the app's server.
 */
public interface UserApi {

    @FormUrlEncoded
    @POST("/api/v2_0/user/verificationCode")
    Single<Response<GetCodeResult.Data>> sendVerificationCode(@Field("mobile") String mobile, @Field("type") int type);

    @FormUrlEncoded
    @POST("/api/v2_0/user/login")
    Single<Response<RegisterResult.Meta>> login(@Field("mobile") String mobile, @Field("code") String code);

    @FormUrlEncoded
    @POST("/api/v2_0/user/register")
    Single<Response<RegisterResult.Meta>> register(@Field("mobile") String mobile, @Field("password") String password,
                                                   @Field("sign") String sign, @Field("code") String code);

    @FormUrlEncoded
    @POST("/api/v2_0/user/resetPassword")
    Single<Response<RegisterResult.Meta>> resetPassword(@Field("mobile") String mobile, @Field("password") String password,
                                                        @Field("sign") String sign, @Field("code") String code);

    @FormUrlEncoded
    @POST("/api/v2_0/user/updatePhone")
    Single<Response<RegisterResult.Meta>> updatePhone(@Field("password") String password, @Field("mobile") String mobile,
                                                      @Field("sign") String sign, @Field("code") String code);

    @FormUrlEncoded
    @POST("/api/v2_0/user/bindThird")
    Single<Response<RegisterResult.Meta>> bindThirdAccount(@Field("thirdType") String thirdType, @Field("openId") String openId,
                                                           @Field("nickname") String nickname, @Field("avatar") String avatar,
                                                           @Field("accessToken") String accessToken, @Field("mobile") String mobile,
                                                           @Field("password") String password, @Field("sign") String sign,
                                                           @Field("code") String code);

    @GET("/api/v2_0/user/info")
    Single<Response<UserBean>> getUserInfo();

    @GET("/api/v2_0/user/profile")
    Single<Response<List<Object>>> fetchUserProfile();

    @GET("/api/v2_0/user/profileStatus")
    Single<Response<UserProfileStatus>> fetchProfileStatus();

    @GET("/api/v2_0/user/messageCount")
    Single<ExtraResponse<Integer, MyMessageExtra>> fetchMessageCount();

    @GET("/api/v2_0/user/unreadMessageCount")
    Single<Response<Integer>> fetchUnreadMessageCount();

    @GET("/api/v2_0/system/startupPages")
    Single<Response<List<StartupPageEntity>>> getStartupPages(@Query("width") int width, @Query("height") int height);

    @FormUrlEncoded
    @POST("/api/v2_0/user/pushToken")
    Single<Response<Boolean>> uploadPushDeviceToken(@Field("token") String token);

    @FormUrlEncoded
    @POST("/api/v2_0/user/avatar")
    Single<Response<UserBean>> updateAvatar(@Field("avatar") String avatar);

    @FormUrlEncoded
    @POST("/api/v2_0/user/background")
    Single<Response<UserBean>> updateBackground(@Field("background") String background);

    @FormUrlEncoded
    @POST("/api/v2_0/user/infomation")
    Single<Response<UserBean>> updateUserField(@Field("name") String name, @Field("type") String type);

    @GET("/api/v2_0/user/avatarFrames")
    Single<Response<List<UserAvatarFrameEntity>>> getAvatarFrames();

    @FormUrlEncoded
    @POST("/api/v2_0/user/avatarFrame")
    Single<Response<Object>> changeAvatarFrame(@Field("id") int id);

    @FormUrlEncoded
    @POST("/api/v2_0/user/personalizedPush")
    Single<Response<Object>> setPersonalizedPush(@Field("allow") int allow);
}
