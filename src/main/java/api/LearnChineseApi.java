package api;

import com.lantalix.wonderfulprinter.entity.LearnChineseFilterEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server behind LearnChineseRepository; paths are /api/v2_0/chinese/<method>.
 */
public interface LearnChineseApi {

    @GET("/api/v2_0/chinese/getEditions")
    Single<Response<List<LearnChineseFilterEntity>>> getEditions();

    @GET("/api/v2_0/chinese/getGrades")
    Single<Response<List<LearnChineseFilterEntity>>> getGrades(@Query("editionId") int editionId);

    @GET("/api/v2_0/chinese/getCompositionCegory")
    Single<Response<List<LearnChineseFilterEntity>>> getCompositionCegory();

    @GET("/api/v2_0/chinese/getCompositionGrade")
    Single<Response<List<LearnChineseFilterEntity>>> getCompositionGrade();

    @GET("/api/v2_0/chinese/getCompositionRecomment")
    Single<Response<List<LearnChineseFilterEntity>>> getCompositionRecomment();

    @GET("/api/v2_0/chinese/getIdiomParentTags")
    Single<Response<List<LearnChineseFilterEntity>>> getIdiomParentTags();

    @GET("/api/v2_0/chinese/getIdiomChildTags")
    Single<Response<List<LearnChineseFilterEntity>>> getIdiomChildTags(@Query("parentId") int parentId);

    @GET("/api/v2_0/chinese/getIdiomStruct")
    Single<Response<List<LearnChineseFilterEntity>>> getIdiomStruct();

    @GET("/api/v2_0/chinese/getPomeParentTags")
    Single<Response<List<LearnChineseFilterEntity>>> getPomeParentTags();

    @GET("/api/v2_0/chinese/getPomeChildTags")
    Single<Response<List<LearnChineseFilterEntity>>> getPomeChildTags();

    @GET("/api/v2_0/chinese/getPomeDynastys")
    Single<Response<List<String>>> getPomeDynastys();

    @FormUrlEncoded
    @POST("/api/v2_0/chinese/updateCompositionPrintCount")
    Single<Response<Object>> updateCompositionPrintCount(@Field("word") String word, @Field("printCount") int printCount);

}
