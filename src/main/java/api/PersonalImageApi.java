package api;

import com.lantalix.wonderfulprinter.entity.PostImage;
import com.lantalix.wonderfulprinter.entity.Response;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server behind PersonalImageRepository; paths are /api/v2_0/personal/<method>.
 */
public interface PersonalImageApi {

    @GET("/api/v2_0/personal/getPersonalImages")
    Single<Response<List<PostImage>>> getPersonalImages(@Query("count") int count, @Query("page") int page, @Query("uid") int uid);

}
