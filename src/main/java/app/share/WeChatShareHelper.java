/*
 * Sends web-page share messages to WeChat, either to a friend chat or to moments, through the
 * WeChat open SDK. A lazily created instance builds the IWXAPI client from the app's WECHAT_APPID
 * metadata and registers that id at once. shareWebpage checks that WeChat is installed, then wraps
 * the link, title, description and a thumbnail decoded from a drawable into a media message. It
 * passes that message to sendMessage, which builds and sends the request.
 */
package app.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.foundation.utils.AvatarFrameChangeCallback;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatShareHelper {
    public static WeChatShareHelper instance;
    public final IWXAPI api;

    public static WeChatShareHelper getInstance(){
        // Same double-checked creation as the QQ helper: a lock only while the instance is still
        // null.
        if (null == instance){
            synchronized (WeChatShareHelper.class){
                if (null == instance){
                    instance = new WeChatShareHelper();
                }
            }
        }
        return instance;
    }

    public WeChatShareHelper() {
        String appId = WonderfulPrinterApplication.getInstance().getMetaData("WECHAT_APPID");
        // The final argument turns on the SDK's signature check; the app id is registered once
        // here, so later sendReq calls use it.
        api = WXAPIFactory.createWXAPI(WonderfulPrinterApplication.getInstance(), appId, true);
        api.registerApp(appId);
    }

    public final void sendMessage(int scene, com.tencent.mm.opensdk.modelmsg.WXMediaMessage msg) {
        Req req = new Req();
        // The transaction id is the current time in milliseconds as text.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Any scene other than 1 maps to 0, so 2 or -1 both share to a friend chat.
        req.scene = scene == 1 ? 1 : 0;
        // 分享到朋友圈时检查微信版本
        if (req.scene ==1 && api.getWXAppSupportAPI() < 553779201) {
            ToastHelper.showToast("微信版本过低");
            return;
        }
        api.sendReq(req);
    }

    public void shareWebpage(int scene, String url, String title, String desc, int iconResId) {
        if (AvatarFrameChangeCallback.isWeChatInstalled()) {
            com.tencent.mm.opensdk.modelmsg.WXWebpageObject webpage = new com.tencent.mm.opensdk.modelmsg.WXWebpageObject();
            webpage.webpageUrl = url;
            com.tencent.mm.opensdk.modelmsg.WXMediaMessage msg = new com.tencent.mm.opensdk.modelmsg.WXMediaMessage(webpage);
            msg.title = title;
            msg.description = desc;
            // The thumbnail is decoded from the drawable on the calling thread; its size is not
            // reduced here.
            Bitmap thumb = BitmapFactory.decodeResource(WonderfulPrinterApplication.getInstance().getResources(), iconResId);
            msg.setThumbImage(thumb);
            sendMessage(scene, msg);
        } else {
            ToastUtils.showShort("还未安装微信，请先安装微信");
        }
    }
}
