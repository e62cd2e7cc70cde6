package api;

import com.lantalix.wonderfulprinter.entity.OrderEntity;
import com.lantalix.wonderfulprinter.entity.PayResultEntity;
import com.lantalix.wonderfulprinter.entity.Response;

import io.reactivex.Single;
import retrofit2.http.*;

/**
 * Calls of the app's server behind PayRepository; paths are /api/v2_0/pay/<method>.
 */
public interface PayApi {

    @FormUrlEncoded
    @POST("/api/v2_0/pay/createOrder")
    Single<Response<OrderEntity>> createOrder(@Field("payMode") int payMode, @Field("productId") int productId);

    @GET("/api/v2_0/pay/queryPayResult")
    Single<Response<PayResultEntity>> queryPayResult(@Query("orderSn") String orderSn);

}
