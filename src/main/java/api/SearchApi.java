package api;

import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;
import java.util.HashMap;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server that SearchStatisticsRepository forwards; paths are /api/v2_0/stastics/<method>.
 */
public interface SearchApi {

    @FormUrlEncoded
    @POST
    Single<Response<WrongBookEntityNew>> searchStatistics(@Url String path, @FieldMap HashMap<String, Object> params);

}
