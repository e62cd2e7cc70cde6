package api;

import com.lantalix.wonderfulprinter.entity.GradeIssueRankEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.SearchQuestionResultEntity;
import com.lantalix.wonderfulprinter.entity.SubjectAnalysisEntity;
import com.lantalix.wonderfulprinter.entity.TagEntity;
import com.lantalix.wonderfulprinter.entity.UserWrongBookEntity;
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;
import com.lantalix.wonderfulprinter.entity.WrongBookSubjectIconEntity;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server that WrongBookRepository forwards; paths are /api/v2_0/wrongbooks/<method>.
 */
public interface WrongBookApi {

    @FormUrlEncoded
    @POST("/api/v2_0/wrongbooks/searchByImage")
    Single<Response<List<SearchQuestionResultEntity>>> searchByImage(@Field("encoded") String encoded, @Field("sign") String sign, @Field("timestamp") long timestamp);

    @FormUrlEncoded
    @POST("/api/v2_0/wrongbooks/uploadImageForText")
    Single<Response<String>> uploadImageForText(@Field("arg0") String imageBase64);

    @GET("/api/v2_0/wrongbooks/getSubjectAnalysis")
    Single<Response<SubjectAnalysisEntity>> getSubjectAnalysis(@Query("subject") int subject, @Query("range") int range);

    @GET("/api/v2_0/wrongbooks/getSubjectIcons")
    Single<Response<List<WrongBookSubjectIconEntity>>> getSubjectIcons();

    @GET("/api/v2_0/wrongbooks/getUserWrongBooks")
    Single<Response<List<UserWrongBookEntity>>> getUserWrongBooks(@Query("type") int type);

    @FormUrlEncoded
    @POST("/api/v2_0/wrongbooks/submitWrongBook")
    Single<Response<Object>> submitWrongBook(@Field("subject") int subject, @Field("book") int book, @Field("category") int category, @Field("sign") String sign);

    @GET("/api/v2_0/wrongbooks/getAnswerText")
    Single<Response<String>> getAnswerText(@Query("questionId") int questionId);

    @GET("/api/v2_0/wrongbooks/getWrongBookDetail")
    Single<Response<WrongBookEntityNew>> getWrongBookDetail(@Query("id") int id);

    @FormUrlEncoded
    @POST("/api/v2_0/wrongbooks/removeWrongBook")
    Single<Response<Object>> removeWrongBook(@Field("sign") String sign);

    @GET("/api/v2_0/wrongbooks/checkStatus")
    Single<Response<Boolean>> checkStatus();

    @FormUrlEncoded
    @POST("/api/v2_0/wrongbooks/addTagToWrongBook")
    Single<Response<Object>> addTagToWrongBook(@Field("tagId") int tagId, @Field("bookId") int bookId, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("/api/v2_0/wrongbooks/setAutoSync")
    Single<Response<Object>> setAutoSync(@Field("enable") boolean enable);

    @GET("/api/v2_0/wrongbooks/findWrongBook")
    Single<Response<WrongBookEntityNew>> findWrongBook(@Query("userId") int userId, @Query("sign") String sign);

    @FormUrlEncoded
    @POST
    Single<Response<WrongBookEntityNew>> searchWrongBooks(@Url String path, @FieldMap HashMap<String, Object> params);

    @GET("/api/v2_0/wrongbooks/listWrongBooks")
    Single<Response<List<WrongBookEntityNew>>> listWrongBooks(@QueryMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("/api/v2_0/wrongbooks/updateRemark")
    Single<Response<Object>> updateRemark(@Field("query") String query, @Field("tag") int tag);

    @FormUrlEncoded
    @POST("/api/v2_0/wrongbooks/renameTag")
    Single<Response<Object>> renameTag(@Field("sign") String sign, @Field("tagQuery") String tagQuery);

    @GET("/api/v2_0/wrongbooks/isCollected")
    Single<Response<Boolean>> isCollected(@Query("tagId") int tagId);

    @GET("/api/v2_0/wrongbooks/getTagInfo")
    Single<Response<TagEntity>> getTagInfo(@Query("tagId") int tagId, @Query("tagQuery") String tagQuery);

    @GET("/api/v2_0/wrongbooks/getUserWrongBook")
    Single<Response<UserWrongBookEntity>> getUserWrongBook(@Query("userId") int userId, @Query("bookQuery") String bookQuery);

    @FormUrlEncoded
    @POST("/api/v2_0/wrongbooks/saveNote")
    Single<Response<Object>> saveNote(@Field("sign") String sign, @Field("note") String note);

    @GET("/api/v2_0/wrongbooks/isEnabled")
    Single<Response<Boolean>> isEnabled(@Query("tagId") int tagId);

    @FormUrlEncoded
    @POST("/api/v2_0/wrongbooks/removeTag")
    Single<Response<Object>> removeTag(@Field("sign") String sign);

    @GET("/api/v2_0/wrongbooks/queryWrongBook")
    Single<Response<WrongBookEntityNew>> queryWrongBook(@QueryMap HashMap<String, Object> params);

    @GET("/api/v2_0/wrongbooks/getWrongBookCount")
    Single<Response<Integer>> getWrongBookCount();

    @GET("/api/v2_0/wrongbooks/listFilteredWrongBooks")
    Single<Response<List<WrongBookEntityNew>>> listFilteredWrongBooks(@QueryMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("/api/v2_0/wrongbooks/editQuestion")
    Single<Response<WrongBookEntityNew>> editQuestion(@FieldMap HashMap<String, Object> params);

    @GET("/api/v2_0/wrongbooks/getGradeIssueRank")
    Single<Response<GradeIssueRankEntity>> getGradeIssueRank(@Query("grade") int grade);

    @GET("/api/v2_0/wrongbooks/getLabel")
    Single<Response<List<TagEntity>>> getLabel();

    @FormUrlEncoded
    @POST("/api/v2_0/wrongbooks/batchAddQuestionLabels")
    Single<Response<List<WrongBookEntityNew>>> batchAddQuestionLabels(@FieldMap HashMap<String, Object> params);

}
