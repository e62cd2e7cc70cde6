package api;

import com.lantalix.wonderfulprinter.entity.Response;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server behind PrintRecordApi; paths are /api/v2_0/print/<method>.
 */
public interface PrintRecordService {

    @FormUrlEncoded
    @POST("/api/v2_0/print/report")
    Single<Response<Object>> report(@Field("height") int height, @Field("width") int width, @Field("templateId") int templateId, @Field("firmware") String firmware, @Field("totalFee") int totalFee, @Field("url") String url, @Field("modelCode") int modelCode, @Field("deviceCode") String deviceCode, @Field("sign") String sign, @Field("label") String label, @Field("pages") int pages);

}
