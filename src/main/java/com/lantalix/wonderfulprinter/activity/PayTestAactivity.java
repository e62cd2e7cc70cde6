/*
 * Runs a test screen that creates an order on the server, pays for it through Alipay or WeChat
 * Pay, then checks the order's pay status and toasts on success. The Alipay path calls PayTask on
 * an io thread and hands the result map to the static PayHandler. PayHandler queries the server
 * when the status is 9000, using the order number stored on the handler. The WeChat path sends a
 * PayReq and stores the order number on the activity; the result comes back through
 * WXPayEntryActivity as a QueryPayResultEvent that getEvent receives. onCreate must build the
 * repository and handler before initView wires the buttons.
 */
package com.lantalix.wonderfulprinter.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import repository.PayRepository;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.ActivityPayTestAactivityBinding;
import com.lantalix.wonderfulprinter.entity.AliPayResult;
import com.lantalix.wonderfulprinter.entity.OrderEntity;
import com.lantalix.wonderfulprinter.entity.PayResultEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.WechatPayEntity;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;

import androidx.databinding.DataBindingUtil;

import java.lang.ref.WeakReference;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.SingleObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import com.tencent.mm.opensdk.modelpay.PayReq;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayTestAactivity extends AppCompatActivity {

    /**
     * Message code that tags Alipay results sent to the handler; handleMessage ignores any other
     * code.
     */
    private static final int SDK_PAY_FLAG = 111;
    public ActivityPayTestAactivityBinding binding;

    /**
     * Order number of the latest WeChat payment, read by getEvent; the Alipay path keeps its own
     * copy on the handler instead.
     */
    public String orderSn;

    public IWXAPI wxApi;
    public PayRepository apiService;

    /**
     * Static, so every instance shares it and each onCreate replaces it; the click listeners read
     * it at the moment a payment completes.
     */
    public static PayHandler handler;
    /**
     * 处理支付结果
     */
    public static class PayHandler extends Handler {
        public String orderSn;
        public WeakReference<PayRepository> apiService;
        /**
         * Created in onCreate on the main thread, so the implicit no-argument Handler constructor
         * binds it to the main looper and handleMessage runs there.
         */
        public PayHandler(PayTestAactivity activity, PayRepository apiService) {
            new WeakReference<>(activity);
            this.apiService = new WeakReference<>(apiService);
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // msg.obj must be the Map returned by PayTask.payV2. Statuses other than 9000 end
                // here without any message to the user.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功后查询订单的支付结果
                        apiService.get().queryPayResult(orderSn).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Response<PayResultEntity>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(Response<PayResultEntity> payResultEntityResponse) {
                                if (payResultEntityResponse.getErrors().getCode() == 200) {
                                    if (payResultEntityResponse.getData() != null && payResultEntityResponse.getData().getPay_status() == 1) {
                                        ToastUtils.showShort("支付成功");
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        });

                    }

                    break;
                }
                default:
                    break;
            }
        }
    }


    /**
     * Subscribes on the io scheduler for the network call and observes on the main thread so the
     * toast can be shown there.
     */
    public final void queryPayResult(String orderSn) {
        apiService.queryPayResult(orderSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<PayResultEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<PayResultEntity> payResultEntityResponse) {
                        // A toast appears only when the server reports code 200 and pay_status 1;
                        // any other code or status, and any error reaching onError, passes without
                        // feedback.
                        if (payResultEntityResponse.getErrors().getCode() == 200) {
                            if (payResultEntityResponse.getData() != null && payResultEntityResponse.getData().getPay_status() == 1) {
                                ToastUtils.showShort("支付成功");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Runs on the main thread for each QueryPayResultEvent and uses the orderSn set by the WeChat
     * branch, which is null until that branch has handled an order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Event.QueryPayResultEvent event){
        queryPayResult(orderSn);
    }

    public final void initView() {
        binding.textAliPay.setOnClickListener(v -> {

            // Results are observed on an io thread rather than the main thread because payV2
            // blocks until the Alipay flow ends; the result reaches the main thread only through
            // handler.sendMessage.
            apiService.createOrder(2/*支付宝*/,3)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new SingleObserver<Response<OrderEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(Response<OrderEntity> tResponse) {
                            //记录orderSN
                            handler.setOrderSn(tResponse.getData().getOrder_sn());
                            //调起支付宝支付
                            PayTask alipay = new PayTask(PayTestAactivity.this);
                            Map<String, String> result = alipay.payV2(tResponse.getData().getPay_token(), true);
                            Message msg = handler.obtainMessage();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        });


        binding.wechatPay.setOnClickListener(v -> {
            // Differs from the Alipay branch in the first createOrder argument and in observing on
            // the main thread, since sendReq only launches WeChat and returns.
            apiService.createOrder(1,3)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Response<OrderEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(Response<OrderEntity> response) {
                            // Shows the error toast when the response, its data or pay_token is
                            // missing, or when the error code is not 200; for example, code 200
                            // with an empty pay_token shows the toast.
                            if(response!=null&&response.getData()!=null
                                    &&!TextUtils.isEmpty(response.getData().getPay_token())
                                    &&response.getErrors().getCode()==200){
                                //微信支付
                                PayReq req = new PayReq();
                                orderSn = response.getData().getOrder_sn();
                                // pay_token holds a JSON object whose fields map onto
                                // WechatPayEntity; if parsing yields null, the method returns
                                // without sending and without a toast.
                                WechatPayEntity wechatPayEntity = new Gson().fromJson(response.getData().getPay_token(), WechatPayEntity.class);
                                if(wechatPayEntity!=null){
                                    req.appId  = wechatPayEntity.getAppid();
                                    req.prepayId = wechatPayEntity.getPrepayid();
                                    req.packageValue = wechatPayEntity.getPkg();
                                    req.partnerId = wechatPayEntity.getPartnerid();
                                    req.nonceStr = wechatPayEntity.getNoncestr();
                                    req.timeStamp = wechatPayEntity.getTimestamp();
                                    req.sign = wechatPayEntity.getSign();
                                    wxApi.sendReq(req);
                                }
                                return;
                            }
                            ToastUtils.showShort("出错");
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(apiService==null){
            apiService = new PayRepository();
        }
        // Registered before any payment so that a QueryPayResultEvent from WXPayEntryActivity can
        // reach getEvent; onDestroy unregisters to stop delivery to a destroyed activity.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_test_aactivity);
        handler = new PayHandler(this,apiService);
        // Created without an app id and registered with one right after, before initView lets the
        // WeChat button call sendReq.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        initView();
    }

    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();

    }
}
