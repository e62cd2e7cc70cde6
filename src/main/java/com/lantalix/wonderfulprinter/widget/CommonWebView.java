/*
 * Wraps a WebView and a progress bar from layout_common_webview in a FrameLayout, turns on
 * JavaScript, DOM storage and zoom, and passes page events to optional listeners. When a page
 * starts, the bar and optional loading dialog appear and network images are blocked. Progress
 * updates widen a clipped color drawable. When the page finishes, these steps are undone, history
 * is optionally cleared, PageStatusListener is told and the page's onReady hook runs. Link clicks
 * go through shouldHandleUrl, which loads http(s) links in place, opens numeric post links in
 * DynamicDetailActivity and hands other schemes to the system. Height can be capped in onMeasure
 * or made to follow the content.
 */
package com.lantalix.wonderfulprinter.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.NetworkUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.Logger;
import com.lantalix.wonderfulprinter.foundation.utils.StringUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.repository.legacy.http.ClientCertificates;
import com.lantalix.wonderfulprinter.ui.community.DynamicDetailActivity;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

public class CommonWebView extends FrameLayout {

    public WebView webView;
    public ProgressBar progressBar;
    /**
     * Read from the first styleable attribute and checked on every page start, so changing it
     * affects only later loads.
     */
    public boolean hideProgressBar;
    public boolean hideScrollBar;
    /**
     * Solid main-color drawable clipped from the left; its level, from 0 to 10000, sets how much
     * of the bar's width is filled.
     */
    public ClipDrawable progressDrawable;
    /**
     * One-shot flag: the next onPageFinished clears the back history and resets the flag, so going
     * back cannot return to pages loaded before it.
     */
    public boolean needClearHistory;
    /**
     * Headers obtained from PrintUtils once, when this view is constructed; only
     * loadUrlWithHeaders sends them.
     */
    public Map<String, String> extraHeaders = PrintUtils.getRequestHeaders();
    /**
     * When true, the loading dialog is shown on page start and hidden on page finish or on error.
     */
    public boolean showLoadingDialog;
    public LoadingDialog loadingDialog;
    /**
     * The caller's original context, kept apart from the wrapped context given to the superclass;
     * the loading dialog, alert dialogs and started activities use this one.
     */
    public Context context;
    //最大高度，-1 表示不限制
    public int maxHeight = -1;
    //网页内容决定高度
    public boolean autoHeight;
    //获取网页title的监听及后状态变化监听
    public TitleListener titleListener;
    public PageStatusListener pageStatusListener;

    public CommonWebView(@NonNull Context context) {
        this(context, null);
    }

    public CommonWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Derives a context through createConfigurationContext with a blank Configuration; the view
     * and its inflated children are built on this derived context rather than on the caller's.
     */
    public static Context wrapContext(Context context) {
        // 基于空的 Configuration 创建新的 Context
        Configuration configuration = new Configuration();
        return context.createConfigurationContext(configuration);
    }

    public CommonWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // context must be stored before initView runs, because initView creates the LoadingDialog
        // from it.
        super(wrapContext(context), attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    /**
     * Hides the bar only when it is VISIBLE and actually shown, that is, attached with every
     * ancestor visible.
     */
    public void hideLoading() {
        if (progressBar.getVisibility() == VISIBLE) {
            if (progressBar.isShown()) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    public final void initView(AttributeSet attrs) {
        inflate(getContext(), R.layout.layout_common_webview, this);
        webView = findViewById(R.id.web_view);

        // Both attributes are read by position in the CommonWebView styleable: index 0 is
        // hideProgressBar and index 1 is hideScrollBar. They therefore depend on that styleable's
        // attribute order, and a missing attribute gives false.
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                com.lantalix.wonderfulprinter.R.styleable.CommonWebView);

        hideProgressBar = a.getBoolean(0, false);

        hideScrollBar = a.getBoolean(1, false);

        progressBar = findViewById(R.id.progress_bar_loading);
        progressDrawable = new ClipDrawable(
                new ColorDrawable(getResources().getColor(R.color.main_color)),
                Gravity.LEFT,
                ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(progressDrawable);
        if (hideProgressBar) {
            progressBar.setVisibility(View.GONE);
        }

        if (hideScrollBar) {
            webView.setVerticalScrollBarEnabled(false);
        }

        loadingDialog = new LoadingDialog(context);

        initWebView();

        a.recycle();
    }

    public final void initWebView() {
        final WebSettings webSettings = webView.getSettings();

        // On API levels above 21, https pages may load http subresources instead of having them
        // blocked.
        if (Build.VERSION.SDK_INT > 21) {//兼容5.0之后的 http,https同用支持
            webView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webSettings.setDefaultTextEncodingName("UTF-8");
        //支持javascript
        webSettings.setJavaScriptEnabled(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);

        // Fixes page text at 100 percent; setTextZoom can change it later.
        webSettings.setTextZoom(100);

        webView.setWebViewClient(new WebViewClient() {
            // Undoes what onPageStarted set up, then tells the listener and the page itself that
            // loading is done.
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);

                if (needClearHistory) {
                    webView.clearHistory();
                    needClearHistory = false;
                }

                if (showLoadingDialog) {
                    loadingDialog.hide();
                }
                // Network images were blocked in onPageStarted, so a page's text finishes loading
                // before its images start downloading.
                webSettings.setBlockNetworkImage(false);

                if (pageStatusListener != null) {
                    pageStatusListener.onPageFinished(view, url);
                }

                // Runs for every finished page, including the bundled network-error page.
                notifyPageReady();
            }

            // Blocks network images until the page finishes, and shows the progress bar unless
            // hideProgressBar is set.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                webSettings.setBlockNetworkImage(true);
                progressBar.setVisibility(
                        hideProgressBar ? View.GONE : View.VISIBLE);

                if (showLoadingDialog) {
                    loadingDialog.show();
                }

                if (pageStatusListener != null) {
                    pageStatusListener.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//不处理https证书错误
            }

            // Returns shouldHandleUrl's result, which is true for every non-null URL, so this view
            // performs each navigation itself instead of letting the WebView continue.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return shouldHandleUrl(view, url);
            }

            // The bundled network-error page is loaded only when the device has no connection;
            // other failures leave the page as the WebView shows it. This overload also fires for
            // failed subresources, so a failed image while offline replaces the whole page.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                if (!NetworkUtils.isConnected()) {
                    webView.loadUrl("file:///android_asset/network-error.html");
                }

                if (showLoadingDialog) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.hide();
                    }
                }

                if (pageStatusListener != null) {
                    pageStatusListener.onReceivedError(view, request, error);
                }
            }

            // Supplies the stored client key and certificate chain only for one fixed host,
            // compared case-insensitively; requests from every other host are ignored. If loading
            // the key or chain throws, the failure is only logged.
            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                if ("oversea-api.printer-app.example".equalsIgnoreCase(request.getHost())) {
                    try {
                        PrivateKey privateKey = ClientCertificates.loadPrivateKey();
                        X509Certificate[] clientCert = ClientCertificates.loadCertificates();
                        request.proceed(privateKey, clientCert);
                    } catch (Exception e) {
                        Logger.errorWithThrowable("加载https证书失败", e);
                    }
                } else {
                    request.ignore();
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            // Returns false, leaving the alert to the WebView's own handling, when the original
            // context is not an Activity or is finishing or destroyed.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                if (!(context instanceof Activity)) {
                    return false;
                }
                Activity activity = (Activity) context;
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return false;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(message).setPositiveButton("确定", null);
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                // The result is confirmed at once, so the page's script continues without waiting
                // for the dialog button.
                result.confirm();
                return true;
            }

            // Falls back to the bundled placeholder image when the superclass supplies no poster.
            @Nullable
            @Override
            public Bitmap getDefaultVideoPoster() {
                return super.getDefaultVideoPoster() == null
                        ? BitmapFactory.decodeResource(getResources(),
                        R.drawable.icon_webview_placeholder)
                        : super.getDefaultVideoPoster();
            }

            // Progress runs from 0 to 100 and ClipDrawable levels from 0 to 10000, so progress 45
            // sets level 4500 and fills 45 percent of the bar.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressDrawable.setLevel(newProgress * 100);
                progressBar.setProgressDrawable(progressDrawable);
                progressBar.setProgress(newProgress);
            }

            // Passes each page title to titleListener when one is set.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (titleListener != null) {
                    titleListener.onTitleReceived(title);
                }
            }
        });
    }

    /**
     * Measures normally, then cuts the height to maxHeight when a limit is set. With maxHeight 600
     * and a measured height of 900, the view reports 600 and keeps its width; children are still
     * measured against the original spec.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (maxHeight > -1 && getMeasuredHeight() > maxHeight) {
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
        }
    }

    /**
     * Returns false only for a null URL and true for every other URL once it is handled here. http
     * and https links are loaded into view; other schemes go to the system.
     */
    public boolean shouldHandleUrl(WebView view, @Nullable String url) {
        if (url == null) {
            return false;
        }
        //以http或https开头的
        if (url.startsWith("http:") || url.startsWith("https:")) {
            if (isApiUrl(url)) {
                // This local map shadows the extraHeaders field, so API links carry only the
                // Authorization header, and only when the database reports a login.
                HashMap<String, String> extraHeaders = new HashMap<>();
                if (PrinterDatabase.getInstance(null).isLoggedIn()) {
                    extraHeaders.put("Authorization",
                            "Bearer " + PrinterDatabase.getInstance(null).getToken());
                    view.loadUrl(url, extraHeaders);
                } else {
                    view.loadUrl(url);
                }
            } else if (url.startsWith("http://m.printer-app.example/post/")) {
                // Strips the fixed post prefix. A digits-only remainder such as 123 opens
                // DynamicDetailActivity with post id 123 instead of loading the page, while
                // 123?from=share is not numeric and loads in the web view.
                String postId = url.replace("http://m.printer-app.example/post/", "");
                if (StringUtils.isNumericString(postId)) {
                    DynamicDetailActivity.start(context, Integer.parseInt(postId));
                }else{
                    view.loadUrl(url);
                }
            }else {
                view.loadUrl(url);
            }
            return true;
        }
        // Non-http schemes go to whichever app handles ACTION_VIEW; if starting it throws, the
        // exception is swallowed and the URL is not loaded anywhere.
        try {
            // Otherwise allow the OS to handle it
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Matches only the exact http origin, optionally followed by a colon and at least one digit,
     * and then the end of the URL or a slash, question mark or hash. The origin plus /v1/list, or
     * plus :8080/x, gives true. The origin plus a bare colon, or a longer host name sharing the
     * prefix, gives false, and https URLs never match.
     */
    private static boolean isApiUrl(String url) {
        String origin = "http://oversea-api.printer-app.example";
        if (!url.startsWith(origin)) {
            return false;
        }
        int i = origin.length();
        if (i < url.length() && url.charAt(i) == ':') {
            i++;
            int portStart = i;
            while (i < url.length() && Character.isDigit(url.charAt(i))) {
                i++;
            }
            if (i == portStart) {
                return false;
            }
        }
        if (i == url.length()) {
            return true;
        }
        char next = url.charAt(i);
        return next == '/' || next == '?' || next == '#';
    }

    /**
     * Detaches the WebView from its parent before destroying it, and swallows any Throwable so
     * teardown never throws to the caller.
     */
    public void destroyWebView() {
        try {
            PrintUtils.removeFromParent(webView);
            if (webView != null) {
                webView.removeAllViews();
                webView.destroy();
            }
        } catch (Throwable e) {
            //无论如何不抛异常
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    /**
     * 异步执行js代码
     */
    public void evaluateJs(String js, ValueCallback<String> callback) {
        webView.evaluateJavascript(js, callback);
    }

    public void goBack() {
        webView.goBack();
    }

    /**
     * Takes effect at the next page start; a bar already showing stays visible.
     */
    public void setHideProgressBar(boolean hideProgressBar) {
        this.hideProgressBar = hideProgressBar;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Sends the map held in the extraHeaders field along with the request.
     */
    public void loadUrlWithHeaders(String url) {
        webView.loadUrl(url, extraHeaders);
    }

    /**
     * Empty callback that discards the result of a JavaScript evaluation.
     */
    public static void discard(String value){}

    /**
     * The && chain makes the script do nothing when the page defines no lantalixWeb object, or no
     * onReady function on it.
     */
    public final void notifyPageReady() {
        webView.evaluateJavascript("javascript:window.lantalixWeb && "
                + "window.lantalixWeb.onReady && window.lantalixWeb.onReady()", CommonWebView::discard);
    }

    /**
     * With auto height on, the inner web view wraps its content, so this view grows with the page.
     */
    public void setAutoHeight(boolean autoHeight) {
        this.autoHeight = autoHeight;
        // Turning auto height off only records the flag; the WebView keeps WRAP_CONTENT.
        if (autoHeight) {
            android.view.ViewGroup.LayoutParams lp = webView.getLayoutParams();
            lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            webView.setLayoutParams(lp);
        }
    }

    /**
     * No new layout is requested here, so the cap applies from the next measure pass; -1 removes
     * it.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setNeedClearHistory(boolean needClearHistory) {
        this.needClearHistory = needClearHistory;
    }

    public void setOnGetTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    public void setPageStatusListener(PageStatusListener pageStatusListener) {
        this.pageStatusListener = pageStatusListener;
    }

    public void setTextZoom(int percent) {
        webView.getSettings().setTextZoom(percent);
    }

    public void postData(String url, @NonNull byte[] postData) {
        webView.postUrl(url, postData);
    }

    /**
     * Called from onReceivedTitle with each title the page reports.
     */
    public interface TitleListener {
        /**
         * 获取网页标题
         *
         * @param title 网页标题
         */
        void onTitleReceived(String title);
    }

    /**
     * 网页加载状态的监听
     */
    public interface PageStatusListener {
        /**
         * Called from onPageStarted; unless overridden, it hands the event and this listener to
         * WebViewClientEvents.
         */
        default void onPageStarted(WebView view, String url, Bitmap favicon) {
            WebViewClientEvents.onPageStarted(this, view, url, favicon);
        }

        /**
         * The only abstract method, so a lambda can implement this interface.
         */
        void onPageFinished(WebView view, String url);

        default void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            WebViewClientEvents.onReceivedError(this, view, request, error);
        }
    }
}
