/*
 * Thin service layer that obtains a FollowApi proxy once in its constructor through the inherited
 * createService and forwards each call to it unchanged, returning the same Singles. Callers must
 * subscribe to trigger the requests; nothing here caches, retries or transforms results.
 */
package follow;

import com.lantalix.wonderfulprinter.entity.ExtraResponse;
import com.lantalix.wonderfulprinter.entity.FollowAndFanEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.UserBean;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;

public class FollowService extends FileDownloader {
    /**
     * Public and non-final; every method below forwards through whatever instance is stored here.
     */
    public FollowApi followApi;

    public FollowService() {
        followApi = createService(FollowApi.class);
    }

    public Single<ExtraResponse<List<FollowAndFanEntity>, List<FollowAndFanEntity>>> getMyFollows(int page, int count) {
        return followApi.getMyFollows(page, count);
    }

    public Single<Response<List<FollowAndFanEntity>>> searchUsers(String keyword) {
        return followApi.searchUsers(keyword);
    }

    public Single<Response<List<UserBean>>> getRecommendUsers() {
        return followApi.getRecommendUsers();
    }

    // Page size defaults to 50
    public Single<Response<List<FollowAndFanEntity>>> fetchFollows(String type, int uid, int page) {
        // The type string is passed as the request URL for the path-less fetchFollows endpoint.
        return followApi.fetchFollows(type, uid, page, 50);
    }

    public Single<Response<List<FollowAndFanEntity>>> fetchFollows(String type, int uid, int page, int count) {
        return followApi.fetchFollows(type, uid, page, count);
    }

    public Single<Response<FollowAndFanEntity>> followUser(int follow, int targetUid) {
        return followApi.followUser(follow, targetUid);
    }

    public Single<Response<FollowAndFanEntity>> followByMap(HashMap<String, Object> param) {
        return followApi.followByMap(param);
    }

    /**
     * Renamed wrapper over changeStarMark; targetUid is sent as the targetUid form field.
     */
    public Single<Response<Object>> setStarMark(boolean starMark, int targetUid) {
        return followApi.changeStarMark(starMark, targetUid);
    }
}
