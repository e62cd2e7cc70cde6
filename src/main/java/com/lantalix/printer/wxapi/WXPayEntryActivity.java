/*
 * Receives WeChat Pay results and, for a successful payment, tells the paying screen through the
 * default EventBus to ask the server for the order's final status. Unlike the share handler, it
 * builds its own IWXAPI from APP_ID in onCreate and stays open even when handleIntent does not
 * recognise the intent.
 */
package com.lantalix.printer.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;

import org.greenrobot.eventbus.EventBus;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public IWXAPI wxApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, APP_ID);
        wxApi.handleIntent(getIntent(), this);
    }

    public void onGetMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        if (wxMediaMessage != null) {
            Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    public void onShowMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        if (wxMediaMessage != null) {
            WXMediaMessage.IMediaObject iMediaObject = wxMediaMessage.mediaObject;
            if (iMediaObject != null && iMediaObject instanceof WXAppExtendObject) {
                WXAppExtendObject appExtendObject = (WXAppExtendObject) iMediaObject;
                ToastUtils.showShort(appExtendObject.extInfo);
            }
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * Responses of any type other than 5 are ignored and leave the activity open. errCode 0 posts
     * QueryPayResultEvent, which PayTestAactivity.getEvent turns into a server query for its
     * stored orderSn. Any other code toasts a message and finishes; for example, -2 shows the
     * cancel text, because only -1 selects the error text.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == 5) {
            //支付回调，可以判断是否支付成功
            switch (resp.errCode) {
                case 0:
                    //支付成功后通知查询订单的支付结果
                    EventBus.getDefault().post(new Event.QueryPayResultEvent());
                    finish();
                    break;
                default:
                    //支付异常
                    ToastUtils.showShort(resp.errCode==-1?"支付异常":"取消支付");
                    finish();
                    break;
            }
        }
    }
}
