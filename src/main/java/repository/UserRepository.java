package repository;

import api.UserApi;

import com.lantalix.wonderfulprinter.entity.ExtraResponse;
import com.lantalix.wonderfulprinter.entity.MyMessageExtra;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.StartupPageEntity;
import com.lantalix.wonderfulprinter.entity.UserAvatarFrameEntity;
import com.lantalix.wonderfulprinter.entity.UserBean;
import com.lantalix.wonderfulprinter.entity.UserProfileStatus;
import com.lantalix.wonderfulprinter.entity.VerificationCodeType;
import com.lantalix.wonderfulprinter.entity.SnsType;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;
import com.lantalix.wonderfulprinter.repository.legacy.db.GetCodeResult;
import com.lantalix.wonderfulprinter.repository.legacy.db.RegisterResult;

import java.util.List;

import io.reactivex.Single;

/**
 * Log-in, registration and the logged-in user's profile. Every method forwards to UserApi.
 */
public class UserRepository extends FileDownloader {

    public UserApi api = createService(UserApi.class);

    public Single<Response<GetCodeResult.Data>> sendVerificationCode(String mobile, VerificationCodeType type) {
        return api.sendVerificationCode(mobile, type.getTypeCode());
    }

    public Single<Response<GetCodeResult.Data>> getVerificationCode(String mobile, VerificationCodeType type) {
        return sendVerificationCode(mobile, type);
    }

    /** The second argument is what the log-in screen's code field holds. */
    public Single<Response<RegisterResult.Meta>> login(String mobile, String code) {
        return api.login(mobile, code);
    }

    public Single<Response<RegisterResult.Meta>> register(String mobile, String password, String sign, String code) {
        return api.register(mobile, password, sign, code);
    }

    public Single<Response<RegisterResult.Meta>> resetPassword(String mobile, String password, String sign, String code) {
        return api.resetPassword(mobile, password, sign, code);
    }

    public Single<Response<RegisterResult.Meta>> updatePhone(String password, String mobile, String sign, String code) {
        return api.updatePhone(password, mobile, sign, code);
    }

    public Single<Response<RegisterResult.Meta>> bindThirdAccount(SnsType thirdType, String openId, String nickname,
                                                                  String avatar, String accessToken, String mobile,
                                                                  String password, String sign, String code) {
        return api.bindThirdAccount(thirdType == null ? null : thirdType.name(), openId, nickname, avatar, accessToken,
                mobile, password, sign, code);
    }

    public Single<Response<UserBean>> getUserInfo() {
        return api.getUserInfo();
    }

    public Single<Response<UserBean>> fetchUserInfo() {
        return api.getUserInfo();
    }

    public Single<Response<List<Object>>> fetchUserProfile() {
        return api.fetchUserProfile();
    }

    public Single<Response<UserProfileStatus>> fetchProfileStatus() {
        return api.fetchProfileStatus();
    }

    public Single<ExtraResponse<Integer, MyMessageExtra>> fetchMessageCount() {
        return api.fetchMessageCount();
    }

    public Single<Response<Integer>> fetchUnreadMessageCount() {
        return api.fetchUnreadMessageCount();
    }

    public Single<Response<List<StartupPageEntity>>> getStartupPages(int width, int height) {
        return api.getStartupPages(width, height);
    }

    public Single<Response<Boolean>> uploadPushDeviceToken(String token) {
        return api.uploadPushDeviceToken(token);
    }

    public Single<Response<UserBean>> uploadAvatar(String avatarUrl) {
        return api.updateAvatar(avatarUrl);
    }

    public Single<Response<UserBean>> updateAvatar(String avatarUrl) {
        return api.updateAvatar(avatarUrl);
    }

    public Single<Response<UserBean>> updateBackground(String backgroundUrl) {
        return api.updateBackground(backgroundUrl);
    }

    /** value names the field: 1 nickname, 2 sex, 3 birth, 4 location, 5 declaration. */
    public Single<Response<UserBean>> updateUserField(String content, String type) {
        return api.updateUserField(content, type);
    }

    public Single<Response<UserBean>> updateUserInfo(String content, int type) {
        return api.updateUserField(content, String.valueOf(type));
    }

    public Single<Response<List<UserAvatarFrameEntity>>> getAvatarFrames() {
        return api.getAvatarFrames();
    }

    public Single<Response<Object>> changeAvatarFrame(int id) {
        return api.changeAvatarFrame(id);
    }

    public Single<Response<Object>> enablePersonalizedPush() {
        return api.setPersonalizedPush(1);
    }

    public Single<Response<Object>> disablePersonalizedPush() {
        return api.setPersonalizedPush(0);
    }
}
