package api;

import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.SystemMessageEntity;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server behind MessageRepository; paths are /api/v2_0/message/<method>.
 */
public interface MessageApi {

    @GET("/api/v2_0/message/getSystemMessages")
    Single<Response<List<SystemMessageEntity>>> getSystemMessages(@Query("page") int page, @Query("count") int count);

    @FormUrlEncoded
    @POST("/api/v2_0/message/confirmMessageRead")
    Single<Response<Object>> confirmMessageRead(@Field("id") int id);

}
