package app.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.foundation.utils.AvatarFrameChangeCallback;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;

import md.a_2;

import nd.c_2;
import nd.e_2;

public class WeChatShareHelper {
    public static WeChatShareHelper instance;
    public final c_2 api;

    public static WeChatShareHelper getInstance(){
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
        api = e_2.b(WonderfulPrinterApplication.getInstance(), appId, true);
        api.a(appId);
    }

    /**
     * Any scene other than 1 is sent as 0, so unknown values go to a friend.
     */
    public final void sendMessage(int scene, md.c_2 msg) {
        a_2 req = new a_2();
        // Current time in milliseconds as text. Two requests made in the same millisecond get
        // equal values.
        req.a = String.valueOf(System.currentTimeMillis());
        req.c = msg;
        req.d = scene == 1 ? 1 : 0;
        // 分享到朋友圈时检查微信版本
        if (req.d ==1 && api.c() < 553779201) {
            ToastHelper.showToast("微信版本过低");
            return;
        }
        api.b(req);
    }

    public void shareWebpage(int scene, String url, String title, String desc, int iconResId) {
        // Without WeChat installed only a toast is shown and nothing is sent.
        if (AvatarFrameChangeCallback.isWeChatInstalled()) {
            md.e_2 webpage = new md.e_2();
            webpage.a = url;
            md.c_2 msg = new md.c_2(webpage);
            msg.b = title;
            msg.c = desc;
            // The thumbnail is decoded from the resource again on every share.
            Bitmap thumb = BitmapFactory.decodeResource(WonderfulPrinterApplication.getInstance().getResources(), iconResId);
            msg.c(thumb);
            sendMessage(scene, msg);
        } else {
            ToastUtils.showShort("还未安装微信，请先安装微信");
        }
    }
}
