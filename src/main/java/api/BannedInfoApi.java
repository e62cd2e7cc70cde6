package api;

import com.lantalix.wonderfulprinter.entity.BannedInfoEntity;
import com.lantalix.wonderfulprinter.entity.Response;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server behind Repository; paths are /api/v2_0/user/<method>.
 */
public interface BannedInfoApi {

    @GET("/api/v2_0/user/getBannedInfo")
    Single<Response<BannedInfoEntity>> getBannedInfo();

}
