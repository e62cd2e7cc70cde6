package api;

import com.lantalix.wonderfulprinter.entity.DraftEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server behind DraftRepository; paths are /api/v2_0/draft/<method>.
 */
public interface DraftApi {

    @GET("/api/v2_0/draft/queryDrafts")
    Single<Response<List<DraftEntity>>> queryDrafts(@Query("count") int count, @Query("page") int page, @Query("printFunType") int printFunType, @Query("extraInfo") String extraInfo);

    @FormUrlEncoded
    @POST("/api/v2_0/draft/addDraft")
    Single<Response<DraftEntity>> addDraft(@Field("fileUrl") String fileUrl, @Field("imageUrl") String imageUrl, @Field("imageWidth") int imageWidth, @Field("imageHeight") int imageHeight, @Field("printFunType") int printFunType, @Field("extraInfo") String extraInfo);

    @FormUrlEncoded
    @POST("/api/v2_0/draft/updateDraft")
    Single<Response<DraftEntity>> updateDraft(@Field("id") int id, @Field("fileUrl") String fileUrl, @Field("imageUrl") String imageUrl, @Field("imageWidth") int imageWidth, @Field("imageHeight") int imageHeight);

    @FormUrlEncoded
    @POST("/api/v2_0/draft/deleteDrafts")
    Single<Response<Object>> deleteDrafts(@Field("ids") String ids);

}
