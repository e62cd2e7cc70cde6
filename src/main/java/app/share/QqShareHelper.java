/*
 * Shares a link card to a QQ friend or to Qzone through the Tencent SDK. One lazily created
 * instance holds the Tencent client, built from the app's QQ_APPID metadata. Callers wrap the
 * title, link, summary, app name and image in ShareContent and pass it with an Activity and a
 * result listener. Each share method first checks whether QQ is installed and shows a short toast
 * if not. Otherwise it copies the content into a Bundle of SDK keys and hands it to the client,
 * which reports the outcome to the listener.
 */
package app.share;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.foundation.utils.AvatarFrameChangeCallback;

import java.util.ArrayList;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QqShareHelper {
    /**
     * Tencent client created once in the constructor and reused by both share methods.
     */
    public Tencent api;
    public static QqShareHelper instance;
    
    // 获取单例实例（使用双重校验锁）
    public static QqShareHelper getInstance() {
        // The outer null check skips locking once the instance exists; the inner check, made under
        // the class lock, stops two threads that both saw null from each building a client.
        if (instance == null) {
            synchronized (QqShareHelper.class) {
                if (instance == null) {
                    instance = new QqShareHelper();
                }
            }
        }
        return instance;
    }
    
    // 分享内容封装类
    public static class ShareContent {
        public String title;         // 分享标题
        public String summary;       // 内容摘要
        public String appName;       // 应用名称
        public String targetUrl;     // 目标链接
        public String imageUrl;      // 图片链接
        /**
         * Filled from the single constructor image so the Qzone path can send a list; when
         * imageUrl is null the list holds one null entry, and shareToQzone sends this list only
         * after checking imageUrl is non-empty.
         */
        public ArrayList<String> imageUrls = new ArrayList<>();  // 只含图片链接的列表
        
        /**
         * title and targetUrl are marked non-null; the other three may be null and are stored
         * unchanged.
         */
        public ShareContent(@NonNull String title, @NonNull String targetUrl, String summary, String appName, String imageUrl) {
            this.title = title;
            this.summary = summary;
            this.appName = appName;
            this.targetUrl = targetUrl;
            this.imageUrl = imageUrl;
            imageUrls.add(imageUrl);
        }
        
        public String getAppName() {
            return appName;
        }
        
        public String getImageUrl() {
            return imageUrl;
        }
        
        public ArrayList<String> getImageUrls() {
            return imageUrls;
        }
        
        public String getSummary() {
            return summary;
        }
        
        public String getTargetUrl() {
            return targetUrl;
        }
        
        public String getTitle() {
            return title;
        }
    }
    
    // 初始化QQ分享API
    public QqShareHelper() {
        // 获取QQ分享APPID，去掉"tencent"前缀
        String qqAppId = WonderfulPrinterApplication.getInstance()
                .getMetaData("QQ_APPID").replace("tencent", "");
        // The metadata value is expected to carry a "tencent" prefix, so "tencent123" becomes
        // "123"; replace removes every occurrence of that text, not only a leading one.
        api = Tencent.createInstance(qqAppId, WonderfulPrinterApplication.getInstance());
    }
    
    /**
     * 分享到QQ好友
     *
     * @param activity         当前 Activity
     * @param shareContent     分享内容
     * @param uiListener 分享结果监听器
     */
    public void shareToQq(Activity activity,  ShareContent shareContent, IUiListener uiListener) {
        if (AvatarFrameChangeCallback.isQqInstalled()) {
            Bundle params = new Bundle();
            
            // The image key is set only for a non-empty URL, so with no image the SDK gets no
            // imageUrl key at all rather than an empty string.
            if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
                params.putString("imageUrl", shareContent.getImageUrl());
            }
            // Both share methods send request type 1 with the text fields; appName is null when
            // the call comes from ShareDialog.
            params.putInt("req_type", 1);
            params.putString("title", shareContent.getTitle());
            params.putString("summary", shareContent.getSummary());
            params.putString("appName", shareContent.getAppName());
            params.putString("targetUrl", shareContent.getTargetUrl());
            // The outcome is reported later through uiListener rather than returned here.
            api.shareToQQ(activity, params, uiListener);
        } else {
            ToastUtils.showShort("还未安装QQ，请先安装QQ");
        }
    }
    
    /**
     * 分享到QQ空间
     *
     * @param activity         当前 Activity
     * @param shareContent     分享内容
     * @param uiListener 分享结果监听器
     */
    public void shareToQzone(Activity activity,  ShareContent shareContent, IUiListener uiListener) {
        if (AvatarFrameChangeCallback.isQqInstalled()) {
            Bundle params = new Bundle();
            // Qzone takes imageUrl as a string list rather than a single string; with no image an
            // empty list is still sent, so the key is present in every Qzone request.
            if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
                params.putStringArrayList("imageUrl", shareContent.getImageUrls());
            } else {
                params.putStringArrayList("imageUrl", new ArrayList<>());
            }
            params.putInt("req_type", 1);
            params.putString("title", shareContent.getTitle());
            params.putString("summary", shareContent.getSummary());
            // appName is not sent on the Qzone path.
            params.putString("targetUrl", shareContent.getTargetUrl());
            api.shareToQzone(activity, params, uiListener);
        } else {
            ToastUtils.showShort("还未安装QQ，请先安装QQ");
        }
    }
}
