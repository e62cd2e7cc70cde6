/*
 * Receives the callbacks WeChat sends back to the app after a share or another request. It turns
 * each response code into a ShareToSNSResponse event on the default EventBus and then closes
 * itself. onCreate hands the incoming intent to the shared API from WeChatShareHelper, which then
 * calls onReq or onResp on this activity. The two WXMediaMessage hooks either relaunch the app or
 * toast extra info carried by WeChat.
 */
package com.lantalix.printer.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;

import org.greenrobot.eventbus.EventBus;

import app.share.WeChatShareHelper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram.Resp;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Close right away when the intent is not one WeChat can dispatch to this handler
        if (!WeChatShareHelper.getInstance().api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    /**
     * Brings the app's own launcher activity to the front when WeChat hands over a non-null
     * message; the message content itself is not read.
     */
    public void onGetMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        if (wxMediaMessage != null) {
            Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    /**
     * Shows only a media object of type WXAppExtendObject, as a short toast of its extInfo text;
     * any other media type, or a null message, is ignored.
     */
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
     * Every response, whatever its type, runs through the errCode switch, so a pay response (type
     * 5) also posts a share event before it is logged. Only errCode 0 posts a success flag of
     * true. Each listed code also finishes the activity, while the default branch posts its event
     * and leaves the activity open.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // type 19: mini program response
        if (baseResp.getType() == 19) {
            Resp wxMiniProgramResp = (Resp) baseResp;
        }
        switch (baseResp.errCode) {
            case 0:
                //分享成功
                EventBus.getDefault().post(new Event.ShareToSNSResponse("微信分享成功", "", "", true));
                finish();
                break;
            case -1:
                //一般错误
                EventBus.getDefault().post(new Event.ShareToSNSResponse("微信分享一般错误", "", "", false));
                finish();
                break;
            case -2:
                //用户取消
                EventBus.getDefault().post(new Event.ShareToSNSResponse("微信分享用户取消", "", "", false));
                finish();
                break;
            case -5:
                //不支持错误
                EventBus.getDefault().post(new Event.ShareToSNSResponse("微信分享不支持错误", "", "", false));
                finish();
                break;
            case -4:
                //授权失败
                EventBus.getDefault().post(new Event.ShareToSNSResponse("微信分享成功", "", "", false));
                finish();
                break;
            case -3:
                //发送失败
                EventBus.getDefault().post(new Event.ShareToSNSResponse("微信发送失败", "", "", false));
                finish();
                break;
            default:
                EventBus.getDefault().post(new Event.ShareToSNSResponse("其他不可名状的情况", "", "", false));
                break;
        }

        // type 5: pay response
        if (baseResp.getType() == 5) {
            Log.d("PayTestAactivity", "onPayFinish,errCode=" + baseResp.errCode);
        }
    }
}
