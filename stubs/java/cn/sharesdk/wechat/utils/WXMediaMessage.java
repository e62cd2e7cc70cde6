// Stand-in for the ShareSDK WeChat media message (see WechatHandlerActivity).
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
