// Stand-in for the ShareSDK WeChat app-extend payload (see WechatHandlerActivity).
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
