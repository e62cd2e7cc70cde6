package api;

import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.TemplateCalendarEntity;
import com.lantalix.wonderfulprinter.entity.TemplateCommonCategoryEntity;
import com.lantalix.wonderfulprinter.entity.TemplateCommonEntity;
import com.lantalix.wonderfulprinter.repository.legacy.db.Template;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server behind TemplateRepository; paths are /api/v2_0/template/<method>.
 */
public interface TemplateApi {

    @GET("/api/v2_0/template/getCategories")
    Single<Response<List<TemplateCommonCategoryEntity>>> getCategories();

    @GET("/api/v2_0/template/getTemplates")
    Single<Response<List<Template>>> getTemplates(@Query("type") int type);

    @GET("/api/v2_0/template/getCalendarTemplateList")
    Single<Response<List<TemplateCalendarEntity>>> getCalendarTemplateList(@Query("page") int page);

    @GET("/api/v2_0/template/getCommonTemplateList")
    Single<Response<List<TemplateCommonEntity>>> getCommonTemplateList(@Query("categoryId") Integer categoryId, @Query("page") int page, @Query("count") int count);

}
