package api;

import com.lantalix.wonderfulprinter.entity.CurriculumTableDataiEntity;
import com.lantalix.wonderfulprinter.entity.CurricumTableTemplateEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server that CurriculumRepository forwards; paths are /api/v2_0/curriculum/<method>.
 */
public interface CurriculumApi {

    @GET("/api/v2_0/curriculum/getTimetableCourse")
    Single<Response<CurriculumTableDataiEntity.TimetableCourseListBean>> getTimetableCourse(@Query("id") int id, @Query("str") String str);

    @FormUrlEncoded
    @POST("/api/v2_0/curriculum/deleteCurriculum")
    Single<Response<Boolean>> deleteCurriculum(@Field("id") int id);

    @GET("/api/v2_0/curriculum/getCurriculumTables")
    Single<Response<List<CurriculumTableDataiEntity>>> getCurriculumTables();

    @GET("/api/v2_0/curriculum/getCourseTemplates")
    Single<Response<List<CurricumTableTemplateEntity>>> getCourseTemplates();

    @GET("/api/v2_0/curriculum/getSavedCurriculumTables")
    Single<Response<List<CurriculumTableDataiEntity>>> getSavedCurriculumTables();

    @FormUrlEncoded
    @POST("/api/v2_0/curriculum/updateTimetableCourse")
    Single<Response<CurriculumTableDataiEntity.TimetableCourseListBean>> updateTimetableCourse(@Field("id") int id, @Field("str") String str);

}
