package api;

import com.lantalix.wonderfulprinter.entity.CommonLabelEntity;
import com.lantalix.wonderfulprinter.entity.PrintTagTemplateEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server behind PrintTemplateRepository; paths are /api/v2_0/label/<method>.
 */
public interface PrintTemplateApi {

    @GET("/api/v2_0/label/getLabelCategories")
    Single<Response<List<CommonLabelEntity>>> getLabelCategories();

    @GET("/api/v2_0/label/requestTemplateList")
    Single<Response<List<PrintTagTemplateEntity>>> requestTemplateList(@Query("categoryId") int categoryId, @Query("page") int page);

    @GET("/api/v2_0/label/getTagTemplate")
    Single<Response<PrintTagTemplateEntity>> getTagTemplate(@Query("id") int id);

}
