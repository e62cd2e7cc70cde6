/*
 * Runs a font purchase. PayRepository creates an order and its order_sn is kept in mOrderSn. The
 * order is then either checked at once when free, or paid through the Alipay SDK (payMode 2) or
 * the WeChat SDK (payMode 1). queryPayResult reads mOrderSn, so it reports on the latest order
 * that buyFont created, and performRequest publishes the outcome into mPayResultMutableLiveData,
 * which the fragment observes.
 */
package com.lantalix.wonderfulprinter.ui.fontshop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lantalix.wonderfulprinter.entity.AliPayResult;
import com.lantalix.wonderfulprinter.entity.OrderEntity;
import com.lantalix.wonderfulprinter.entity.PayResultEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.WechatPayEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import java.util.Map;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import repository.PayRepository;

import com.tencent.mm.opensdk.modelpay.PayReq;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class FontShopViewModel extends BaseViewModel {

    public PayRepository mPayRepository = new PayRepository();

    private MutableLiveData<PayResultEntity> mPayResultMutableLiveData = new MutableLiveData<>();
    private String mOrderSn;

    public MutableLiveData<PayResultEntity> getPayResultMutableLiveData() {
        return mPayResultMutableLiveData;
    }

    @SuppressLint("CheckResult")
    public void buyFont(final Activity context, int productID, int payMode, boolean free) {
        Single<Response<OrderEntity>> buy = mPayRepository.createOrder(payMode, productID)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        Scheduler scheduler;
        // For payMode 2 the order callback runs on io, because aliPay waits inside payV2 until the
        // payment screen returns. For any other mode it runs on the main thread.
        if (payMode == 2) {
            scheduler = io.reactivex.schedulers.Schedulers.io();
        } else {
            scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        }
        buy.observeOn(scheduler)
                .subscribe(OrderEntityResponse -> {
                    OrderEntity orderEntity = OrderEntityResponse.getData();
                    // Missing data or an empty order_sn stops here with a toast and leaves
                    // mOrderSn as it was.
                    if (orderEntity == null || TextUtils.isEmpty(orderEntity.getOrder_sn())) {
                        ToastUtils.showShort("生成订单失败");
                    } else {
                        mOrderSn = orderEntity.getOrder_sn();
                        // A free order needs no payment step, so its result is queried straight
                        // away.
                        if (free) {
                            queryPayResult();
                        } else {
                            if (payMode == 2) {
                                aliPay(context, orderEntity.getPay_token());
                            } else if (payMode == 1) {
                                wechatPay(context, orderEntity.getPay_token());
                            }
                        }
                    }
                }, throwable -> {
                    // Runs when order creation fails. It prints the stack trace and shows the same
                    // failure toast.
                    throwable.printStackTrace();
                    ToastUtils.showShort("生成订单失败");
                });
    }

    public void queryPayResult() {
        // A later buyFont overwrites mOrderSn, so this always queries the newest stored order.
        performRequest(mPayRepository.queryPayResult(mOrderSn), mPayResultMutableLiveData);
    }


    public void wechatPay(Activity activity, String payToken) {
        //微信支付的appid,是通过微信平台申请到的
        IWXAPI mWechatPayApi = WXAPIFactory
                .createWXAPI(activity, null);
        //注册手机,并得到支付对象
        mWechatPayApi.registerApp("YOUR_WECHAT_APP_ID");

        //制作订单的参数
        PayReq re = new PayReq();
        Gson gson = new Gson();
        // The pay token is JSON holding the PayReq fields. When Gson yields null, as it does for a
        // null token, no request is sent, and this method does not query the result itself.
        WechatPayEntity data = gson.fromJson(payToken, WechatPayEntity.class);
        if (data != null) {
            re.appId = data.getAppid();
            re.prepayId = data.getPrepayid();
            re.packageValue = data.getPkg();
            re.partnerId = data.getPartnerid();
            re.nonceStr = data.getNoncestr();
            re.timeStamp = data.getTimestamp();
            re.sign = data.getSign();
            mWechatPayApi.sendReq(re);
        }

    }

    public void aliPay(final Activity activity, final String orSign) {
        PayTask alipay = new PayTask(activity);
        // payV2 returns a result map only after the payment screen closes, so this call blocks its
        // thread. Only status "9000" leads to a result query, and any other status ends here with
        // no toast.
        Map<String, String> result = alipay.payV2(orSign, true);
        AliPayResult aliPayResult = new AliPayResult(result);
        String resultStatus = aliPayResult.getResultStatus();
        if ("9000".equals(resultStatus)) {
            queryPayResult();
        }
    }
}
