// Stand-in for the ShareSDK WeChat callback screen (cn.sharesdk.wechat.utils): this host has no
// WeChat client, so no message from WeChat arrives; subclasses handle messages when one does.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
