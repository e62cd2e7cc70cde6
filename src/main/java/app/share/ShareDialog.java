/*
 * Shows a bottom sheet dialog with four share targets (QQ friend, Qzone, WeChat friend and WeChat
 * moments) plus cancel. Constructors fill the text, link, summary, image URL and thumbnail icon,
 * either from explicit values or from a community post. onCreate inflates the layout, wires each
 * button and pins the window to the bottom at full width. A share click builds the request from
 * those fields, hands it to the QQ or WeChat helper singleton, then calls the optional
 * OnShareClickListener and dismisses, without waiting for the share result. QQ results go only to
 * qqListener, which by default just logs them.
 */
package app.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class ShareDialog extends Dialog {
    /**
     * Optional; notified after any of the four share buttons is tapped, never on cancel.
     */
    public OnShareClickListener clickListener;

    public String shareText;
    public String shareUrl;
    public String summary;
    /**
     * Used only by the QQ paths; WeChat shares use iconResId as the thumbnail instead.
     */
    public String imageUrl;
    /**
     * Drawable resource decoded into the WeChat thumbnail bitmap.
     */
    public int    iconResId ;
    
    // QQ分享监听器封装
    public IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            LogUtils.w("qq分享成功");
        }
        
        @Override
        public void onError(UiError uiError) {
            LogUtils.w("qq分享失败" + uiError.errorMessage);
        }
        
        @Override
        public void onCancel() {
            LogUtils.w("qq分享取消");
        }
    };

    public ShareDialog(@NonNull Context context, @NonNull String shareText, String summary, @NonNull String shareUrl,
                       String imageUrl, @NonNull int iconResId) {
        super(context, R.style.bottomDialog);
        this.shareText = shareText;
        this.summary = summary;
        this.shareUrl = shareUrl;
        this.imageUrl = imageUrl;
        this.iconResId = iconResId;
    }

    /**
     * The given listener replaces the logging default, even when it is null.
     */
    public ShareDialog(@NonNull Context context, @NonNull String shareText, String summary, @NonNull String shareUrl,
                       String imageUrl, @NonNull int iconResId, @Nullable IUiListener qqListener) {
        super(context, R.style.bottomDialog);
        this.shareText = shareText;
        this.summary = summary;
        this.shareUrl = shareUrl;
        this.imageUrl = imageUrl;
        this.iconResId = iconResId;
        this.qqListener = qqListener;
    }
    
    /**
     * Builds share data from a post: the text is its content with mentions highlighted, converted
     * with toString, and the summary is always empty.
     */
    public ShareDialog(@NonNull Context context, CommunityDynamicEntity entity) {
        super(context, R.style.bottomDialog);
        // 分享文字：内容（@高亮）
        this.shareText = LantalixUtilKt.highlightMentions(context, entity.getAtList(), entity.getContent()).toString();
        this.summary = "";
        this.shareUrl = entity.getShare_url();
        // 图片：第一张图或用户头像
        if (entity.getImages() == null) {
            this.imageUrl = entity.getUser() != null ? entity.getUser().getAvatar() : "";
        } else {
            this.imageUrl = entity.getImages().size() > 0 ? entity.getImages().get(0).getPreview_url() : "";
        }
        // Post-based dialogs always use the launcher icon as the WeChat thumbnail.
        this.iconResId = R.drawable.ic_launcher;
    }

    /**
     * Same as the previous constructor, but also sets the share listener.
     */
    public ShareDialog(@NonNull Context context, CommunityDynamicEntity entity, OnShareClickListener listener) {
        super(context, R.style.bottomDialog);
        this.clickListener = listener;
        // 分享文字：内容（@高亮）
        this.shareText = LantalixUtilKt.highlightMentions(context, entity.getAtList(), entity.getContent()).toString();
        this.summary = "";
        this.shareUrl = entity.getShare_url();
        // 图片：第一张图或用户头像
        if (entity.getImages() == null) {
            this.imageUrl = entity.getUser() != null ? entity.getUser().getAvatar() : "";
        } else {
            this.imageUrl = entity.getImages().size() > 0 ? entity.getImages().get(0).getPreview_url() : "";
        }
        this.iconResId = R.drawable.ic_launcher;
    }
    
    /**
     * Walks ContextWrapper base contexts until an Activity is found, because the QQ helper takes
     * an Activity while the dialog's context may wrap one. It returns null for null input or for a
     * chain with no Activity, such as the application context.
     */
    public static Activity findActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) return (Activity) context;
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
    
    /**
     * appName is left null, and QQ receives imageUrl as the picture, unlike the WeChat paths,
     * which use iconResId.
     */
    private void shareToQq(View view) {
        // 构建QQ分享内容
        QqShareHelper.ShareContent content = new QqShareHelper.ShareContent(
                shareText,
                shareUrl,
                summary,
                null,
                imageUrl);
        // 调用QQ分享，传入封装的监听器
        QqShareHelper.getInstance().shareToQq(findActivity(getContext()), content, qqListener);
        
        // Runs right after the request is handed off, so it signals a tap rather than a finished
        // share; it also runs when QQ is not installed and only a toast was shown.
        if (null != clickListener) clickListener.onShare();
        dismiss();
    }
    
    private void shareToQzone(View view) {
        // 构建QQ空间分享内容
        QqShareHelper.ShareContent content = new QqShareHelper.ShareContent(
                shareText,
                shareUrl,
                summary,
                null,
                imageUrl);
        // 调用QQ空间分享，传入封装的监听器
        QqShareHelper.getInstance().shareToQzone(findActivity(getContext()), content, qqListener);
        
        if (null != clickListener) clickListener.onShare();
        dismiss();
    }
    
    /**
     * Scene 0 sends the link to a friend chat, with shareText as the title, summary as the
     * description and iconResId as the thumbnail.
     */
    private void shareToWechat(View view) {
        // 微信好友分享
        WeChatShareHelper.getInstance().shareWebpage(
                0, // 好友
                shareUrl,
                shareText,
                summary,
                iconResId);
        
        if (null != clickListener) clickListener.onShare();
        dismiss();
    }
    
    /**
     * Scene 1 targets moments. WeChatShareHelper may refuse it with a toast if the installed
     * WeChat reports too low a support level, but the listener still runs and the dialog still
     * closes.
     */
    private void shareToWechatCircle(View view) {
        // 微信朋友圈分享
        WeChatShareHelper.getInstance().shareWebpage(
                1, // 朋友圈
                shareUrl,
                shareText,
                summary,
                iconResId);
        
        // Runs whether or not WeChat accepted the request.
        if (null != clickListener) clickListener.onShare();
        dismiss();
    }
    
    /**
     * Closes without notifying clickListener.
     */
    private void onCancelClick(View view) {
        dismiss();
    }
    
    public void setOnShareClickListener(OnShareClickListener listener) {
        this.clickListener = listener;
    }
    
    public interface OnShareClickListener {
        void onShare();
    }
    
    /**
     * 配置Dialog窗口样式
     */
    public final void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置Dialog在屏幕底部
        params.gravity = Gravity.BOTTOM;
        // 设置Dialog占满屏幕宽度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置Dialog高度根据内容自适应
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置背景透明
        window.setBackgroundDrawableResource(R.color.transparent);
        // 应用配置
        window.setAttributes(params);
    }
    
    /**
     * 绑定所有按钮的点击事件
     */
    public final void bindClickListeners() {
        // QQ分享按钮
        findViewById(R.id.tv_qq).setOnClickListener(this::shareToQq);
        // QQ空间分享按钮
        findViewById(R.id.tv_qq_zone).setOnClickListener(this::shareToQzone);
        // 微信好友分享按钮
        findViewById(R.id.tv_wechat).setOnClickListener(this::shareToWechat);
        // 微信朋友圈分享按钮
        findViewById(R.id.tv_wechat_circle).setOnClickListener(this::shareToWechatCircle);
        // 取消按钮
        findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClick);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindClickListeners must run after setContentView, because the button ids are looked up
        // in the inflated layout.
        setContentView(R.layout.dialog_social_share);
        
        // 绑定所有点击事件
        bindClickListeners();
        // 配置窗口样式
        configureWindow();
    }
}
