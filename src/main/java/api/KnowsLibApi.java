package api;

import com.lantalix.wonderfulprinter.entity.KnowsLibGradesEntity;
import com.lantalix.wonderfulprinter.entity.KnowsLibQuestionTypeEntity;
import com.lantalix.wonderfulprinter.entity.KnowsLibSubjectEntity;
import com.lantalix.wonderfulprinter.entity.PaperEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server behind KnowsLibRepository; paths are /api/v2_0/knowslib/<method>.
 */
public interface KnowsLibApi {

    @GET("/api/v2_0/knowslib/getPapers")
    Single<Response<List<PaperEntity>>> getPapers(@Query("page") int page, @QueryMap HashMap<String, String> params);

    @GET("/api/v2_0/knowslib/getAreas")
    Single<Response<List<String>>> getAreas();

    @GET("/api/v2_0/knowslib/getYears")
    Single<Response<List<Integer>>> getYears();

    @GET("/api/v2_0/knowslib/getSubjects")
    Single<Response<List<KnowsLibSubjectEntity>>> getSubjects();

    @GET("/api/v2_0/knowslib/getSubjects")
    Single<Response<List<KnowsLibSubjectEntity>>> getSubjects(@Query("gradeId") int gradeId);

    @GET("/api/v2_0/knowslib/requestSubjects")
    Single<Response<List<KnowsLibSubjectEntity>>> requestSubjects();

    @GET("/api/v2_0/knowslib/getGrades")
    Single<Response<List<KnowsLibGradesEntity>>> getGrades();

    @GET("/api/v2_0/knowslib/getUserGrades")
    Single<Response<KnowsLibGradesEntity>> getUserGrades();

    @FormUrlEncoded
    @POST("/api/v2_0/knowslib/updateUserGrades")
    Single<Response<Object>> updateUserGrades(@Field("gradeId") int gradeId);

    @GET("/api/v2_0/knowslib/getQuestionTypeList")
    Single<Response<List<KnowsLibQuestionTypeEntity>>> getQuestionTypeList(@Query("gradeId") int gradeId, @Query("subjectId") int subjectId);

    @FormUrlEncoded
    @POST("/api/v2_0/knowslib/updatePrintCount")
    Single<Response<Object>> updatePrintCount(@Field("printCount") int printCount);

    @FormUrlEncoded
    @POST("/api/v2_0/knowslib/updateQuestionPrintCount")
    Single<Response<Object>> updateQuestionPrintCount(@Field("questionId") int questionId);

    @FormUrlEncoded
    @POST("/api/v2_0/knowslib/feedbackQuestion")
    Single<Response<Object>> feedbackQuestion(@Field("questionId") int questionId);

}
