package repository;

import com.lantalix.wonderfulprinter.entity.OrderEntity;
import com.lantalix.wonderfulprinter.entity.PayResultEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader;

import api.PayApi;
import io.reactivex.Single;

/**
 * Orders of the shop and their payment state; every method forwards to PayApi.
 */
public class PayRepository extends FileDownloader {

    public PayApi api = createService(PayApi.class);

    public Single<Response<OrderEntity>> createOrder(int payMode, int productId) {
        return api.createOrder(payMode, productId);
    }

    public Single<Response<PayResultEntity>> queryPayResult(String orderSn) {
        return api.queryPayResult(orderSn);
    }

}
