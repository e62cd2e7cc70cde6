package api;

import com.lantalix.wonderfulprinter.entity.EnglishWrodDetailEntity;
import com.lantalix.wonderfulprinter.entity.EveryDayWordsEntity;
import com.lantalix.wonderfulprinter.entity.OfficialWorkLibEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.UserGlossaryListEntity;
import com.lantalix.wonderfulprinter.entity.UserLearnPlanedEntity;
import com.lantalix.wonderfulprinter.entity.WordBookEntity;
import com.lantalix.wonderfulprinter.entity.WordBooksIconEntity;
import com.lantalix.wonderfulprinter.entity.WordLibCategoryBean;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server behind StudyPlanRepository; paths are /api/v2_0/study/<method>.
 */
public interface StudyPlanApi {

    @GET("/api/v2_0/study/getWordBooksIcons")
    Single<Response<List<WordBooksIconEntity>>> getWordBooksIcons();

    @GET("/api/v2_0/study/getUserGlossaryList")
    Single<Response<List<UserGlossaryListEntity>>> getUserGlossaryList();

    @GET("/api/v2_0/study/getUserGlossaries")
    Single<Response<List<UserGlossaryListEntity>>> getUserGlossaries();

    @GET("/api/v2_0/study/getUserWordbookList")
    Single<Response<List<UserGlossaryListEntity>>> getUserWordbookList();

    @FormUrlEncoded
    @POST("/api/v2_0/study/createGlossary")
    Single<Response<UserGlossaryListEntity>> createGlossary(@Field("iconId") int iconId, @Field("name") String name);

    @FormUrlEncoded
    @POST("/api/v2_0/study/updateGlossary")
    Single<Response<Boolean>> updateGlossary(@Field("bookId") int bookId, @Field("iconId") int iconId, @Field("name") String name);

    @FormUrlEncoded
    @POST("/api/v2_0/study/changeWordbookName")
    Single<Response<Boolean>> changeWordbookName(@Field("wordBookId") int wordBookId, @Field("iconId") int iconId, @Field("name") String name);

    @FormUrlEncoded
    @POST("/api/v2_0/study/deleteWordbook")
    Single<Response<Boolean>> deleteWordbook(@Field("wordBookId") String wordBookId);

    @FormUrlEncoded
    @POST("/api/v2_0/study/deleteUserWordbooks")
    Single<Response<Boolean>> deleteUserWordbooks(@Field("wordBookIds") String wordBookIds);

    @FormUrlEncoded
    @POST("/api/v2_0/study/deleteWordsFromWordbook")
    Single<Response<Boolean>> deleteWordsFromWordbook(@Field("wordBookId") int wordBookId, @Field("wordIds") String wordIds);

    @FormUrlEncoded
    @POST("/api/v2_0/study/moveWordsToWordbook")
    Single<Response<Boolean>> moveWordsToWordbook(@Field("fromWordBookId") Integer fromWordBookId, @Field("toWordBookId") int toWordBookId, @Field("wordIds") String wordIds);

    @FormUrlEncoded
    @POST("/api/v2_0/study/addGlossaryWord")
    Single<Response<Object>> addGlossaryWord(@Field("wordBookId") int wordBookId, @Field("type") int type, @Field("word") String word);

    @FormUrlEncoded
    @POST("/api/v2_0/study/addWordToBook")
    Single<Response<Object>> addWordToBook(@Field("wordBookId") int wordBookId, @Field("type") int type, @Field("word") String word);

    @FormUrlEncoded
    @POST("/api/v2_0/study/removeWord")
    Single<Response<Object>> removeWord(@Field("word") String word);

    @GET("/api/v2_0/study/getWordDetail")
    Single<Response<EnglishWrodDetailEntity>> getWordDetail(@Query("word") String word);

    @GET("/api/v2_0/study/getStudyRecords")
    Single<Response<List<Integer>>> getStudyRecords(@Query("studyId") int studyId, @Query("startTime") int startTime, @Query("endTime") int endTime);

    @GET("/api/v2_0/study/getBookPlanedStatus")
    Single<Response<WordBookEntity>> getBookPlanedStatus(@Query("bookId") int bookId);

    @GET("/api/v2_0/study/getDayPlanedWords")
    Single<Response<List<EveryDayWordsEntity>>> getDayPlanedWords(@Query("page") int page, @Query("studyId") int studyId, @Query("count") int count);

    @GET("/api/v2_0/study/getUserCurrentStudy")
    Single<Response<UserLearnPlanedEntity>> getUserCurrentStudy();

    @GET("/api/v2_0/study/getWordCategories")
    Single<Response<List<WordLibCategoryBean>>> getWordCategories();

    @FormUrlEncoded
    @POST("/api/v2_0/study/createUserLearnPlaned")
    Single<Response<UserLearnPlanedEntity>> createUserLearnPlaned(@Field("bookId") int bookId, @Field("dailyCount") int dailyCount);

    @FormUrlEncoded
    @POST("/api/v2_0/study/deleteUserPlan")
    Single<Response<Boolean>> deleteUserPlan(@Field("id") int id);

    @FormUrlEncoded
    @POST("/api/v2_0/study/updateBookPlanedDailyCount")
    Single<Response<UserLearnPlanedEntity>> updateBookPlanedDailyCount(@Field("id") int id, @Field("dailyCount") int dailyCount);

    @GET("/api/v2_0/study/getOfficialWordLibs")
    Single<Response<List<OfficialWorkLibEntity>>> getOfficialWordLibs(@Query("categoryId") int categoryId);

    @GET("/api/v2_0/study/getWordLibs")
    Single<Response<List<OfficialWorkLibEntity>>> getWordLibs(@Query("categoryId") int categoryId);

    @FormUrlEncoded
    @POST("/api/v2_0/study/printDayWords")
    Single<Response<Object>> printDayWords(@Field("bookId") int bookId, @Field("unitId") int unitId, @Field("day") int day, @Field("words") String words);

}
