package api;

import com.lantalix.wonderfulprinter.entity.PrintHistoryEntity;
import com.lantalix.wonderfulprinter.entity.PrintTypeBean;
import com.lantalix.wonderfulprinter.entity.Response;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server behind PrintHistoryRepository; paths are /api/v2_0/print/<method>.
 */
public interface PrintHistoryApi {

    @GET("/api/v2_0/print/getPrintTypes")
    Single<Response<List<PrintTypeBean>>> getPrintTypes();

    @GET("/api/v2_0/print/getPrintList")
    Single<Response<List<PrintHistoryEntity>>> getPrintList(@Query("page") int page, @Query("typeId") int typeId);

    @FormUrlEncoded
    @POST("/api/v2_0/print/deletePrint")
    Single<Response<Object>> deletePrint(@Field("ids") String ids);

    @FormUrlEncoded
    @POST("/api/v2_0/print/uploadPrintHistory")
    Single<Response<Object>> uploadPrintHistory(@Field("width") int width, @Field("height") int height, @Field("printFuncType") int printFuncType, @Field("deviceSn") String deviceSn, @Field("printData") int printData, @Field("url") String url, @Field("deviceTypeCode") int deviceTypeCode, @Field("time") String time, @Field("sign") String sign, @Field("label") String label, @Field("copies") int copies);

}
