package api;

import com.lantalix.wonderfulprinter.entity.ManuscriptEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server behind ScanManuscriptRepository; paths are /api/v2_0/manuscript/<method>.
 */
public interface ScanManuscriptApi {

    @GET("/api/v2_0/manuscript/getManuscriptList")
    Single<Response<List<ManuscriptEntity>>> getManuscriptList(@Query("page") int page);

    @FormUrlEncoded
    @POST("/api/v2_0/manuscript/deletePapers")
    Single<Response<Object>> deletePapers(@Field("ids") String ids);

    @FormUrlEncoded
    @POST("/api/v2_0/manuscript/saveManuscript")
    Single<Response<ManuscriptEntity>> saveManuscript(@Field("srcUrls") String srcUrls, @Field("cutUrls") String cutUrls, @Field("manuscriptId") String manuscriptId);

    @FormUrlEncoded
    @POST("/api/v2_0/manuscript/addManuscriptImages")
    Single<Response<ManuscriptEntity>> addManuscriptImages(@Field("srcUrls") String srcUrls, @Field("cutUrls") String cutUrls, @Field("manuscriptId") int manuscriptId);

    @FormUrlEncoded
    @POST("/api/v2_0/manuscript/updateManuscriptImages")
    Single<Response<ManuscriptEntity>> updateManuscriptImages(@Field("manuscriptId") String manuscriptId, @Field("imageIds") String imageIds, @Field("urls") String urls);

    @FormUrlEncoded
    @POST("/api/v2_0/manuscript/updateImageOrder")
    Single<Response<ManuscriptEntity>> updateImageOrder(@Field("manuscriptId") String manuscriptId, @Field("imageIds") String imageIds);

    @FormUrlEncoded
    @POST("/api/v2_0/manuscript/batchDeleteImages")
    Single<Response<ManuscriptEntity>> batchDeleteImages(@Field("manuscriptId") String manuscriptId, @Field("imageIds") String imageIds);

    @FormUrlEncoded
    @POST("/api/v2_0/manuscript/modifyManuscriptName")
    Single<Response<ManuscriptEntity>> modifyManuscriptName(@Field("name") String name, @Field("manuscriptId") String manuscriptId);

}
