/*
 * Wraps WebView so each instance is configured during construction and reports page events through
 * its own listener types. setupWebView lets the hosting activity and subclasses act first, then
 * applies zoom, cookie, storage and JavaScript settings. It installs an internal WebViewClient
 * that fans start, error and finish events out to the registered listeners and handles special
 * URLs. HTML loaded through loadDataWithBaseURL gets a font stylesheet and a render script
 * injected into its head, while the unmodified HTML is kept for getData. After destroyWebView,
 * loadUrl calls are dropped.
 */
package com.lantalix.wonderfulprinter.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.LogUtils;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore;
import com.lantalix.wonderfulprinter.repository.legacy.db.Constant;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 封装WebView，方便在使用app内webview的时候，针对需要加载html页面的class, 做有关js的处理(比如js代码字符次，js接口等)
 */
public class HybridWebView extends WebView {

    private static boolean initialized = false;

    /**
     * The context as passed in, not the wrapped one handed to WebView; used for the activity
     * check, the database directory, the touch slop and the base URL fragment.
     */
    private Context c;

    private List<Object> jsObjects = new ArrayList<>();
    /**
     * Holds the HTML most recently passed to a load method, before any injection; it is null until
     * the first load.
     */
    private String data;

    private List<PageFinishedListener> pageFinishedListeners = new ArrayList<>();
    private ErrorPageStatusListenerAdapter errorPageStatusListener;
    private PageStatusListener pageStatusListener;
    private boolean pageFinished;
    /**
     * Lets only the first onPageStarted after creation or after a finish reset errorState and
     * reach errorPageStatusListener. Further starts before the next finish, such as redirects, do
     * not reach it.
     */
    private boolean statusReportEnabled = true;
    /**
     * Set by destroyWebView so that later loadUrl calls are ignored.
     */
    private boolean destroyed = false;
    private ScrollChangeListener scrollChangeListener;

    public HybridWebView(Context c, AttributeSet attrs, int defStyle) {
        super(wrapConfigContext(c), attrs, defStyle);

        this.c = c;
        setupWebView();
    }

    public HybridWebView(Context c, AttributeSet attrs) {
        super(wrapConfigContext(c), attrs);
        this.c = c;
        setupWebView();
    }

    public HybridWebView(Context c) {
        super(wrapConfigContext(c));
        this.c = c;
        setupWebView();
    }

    /**
     * Records the drag direction. It is -1 by default and on every event that is not a move past
     * the slop. It becomes 0 once the finger is more than touchSlop pixels below its down point,
     * and 1 once it is that far above. lastTouchY changes only on ACTION_DOWN, so distance is
     * measured from the gesture start. A NullPointerException from the platform dispatch is
     * swallowed, and the event is reported unhandled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        scrollDirection = -1;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getRawY() - lastTouchY > touchSlop) {
                    //滑动的方向: 向下滑动，即手指向上
                    scrollDirection = 0;
                } else if (lastTouchY - ev.getRawY() > touchSlop) {
                    //滑动的方向: 向上滑动，即手指向下
                    scrollDirection = 1;
                }
                break;
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (NullPointerException e) {
            return false;
        }
    }

    private int scrollDirection = -1;
    /**
     * Paging touch slop in pixels, read at the end of setupWebView; it stays 0 in edit mode.
     */
    private int touchSlop;
    private float lastTouchY;

    public static Context wrapConfigContext(Context c) {
        //用空的Configuration包装context
        Configuration configuration = new Configuration();
        return c.createConfigurationContext(configuration);
    }

    /**
     * Runs from every constructor, so a subclass's onInitialize executes before that subclass's
     * own field initializers. The activity hook and onInitialize run before the settings below, so
     * any of those settings they change is overwritten. In the layout editor nothing is done.
     */
    @SuppressLint({"SetJavaScriptEnabled", "DefaultLocale"})
    public final void setupWebView() {
        if (isInEditMode()) {
            return;
        }

        //为Activity设置Webview
        if (c instanceof BaseActivity) {
            ((BaseActivity) c).onCreateWebViewInstance(this);
        }

        // 调起子类的处理程序，做业务相关的处理
        onInitialize();

        initialized = true;
        destroyed = false;

        setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings settings = getSettings();
        int textSize;
        // The text zoom percent comes from the stored htmlTextSize, and only its default varies.
        // It is 85 when autoLogin is set, 125 when resolvePageType returns -1, and otherwise the
        // page type number. A stored value that is not an integer makes parseInt throw out of the
        // constructor.
        if (PrinterDatabase.autoLogin) {
            textSize = Integer.parseInt(KeyValueStore.getString("htmlTextSize", "85"));
        } else {
            //把试卷的文本大小重置为默认
            int pageType = PrinterStateManager.resolvePageType("5");
            if (pageType == -1)
                textSize = Integer.parseInt(KeyValueStore.getString("htmlTextSize", "125"));
            else
                textSize = Integer.parseInt(KeyValueStore.getString("htmlTextSize", pageType + ""));
        }
        settings.setTextZoom(textSize);
        // The zoom is applied both as a setting and through a script, whose result goes to the
        // empty onJavascriptResult.
        evaluateJavascript(Constant.ZYBJSCODE.buildZoomScript(textSize), s -> onJavascriptResult(s));
        //允许混合内容
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Third-party cookies are enabled for this view only. The other two calls act on the
        // process-wide CookieManager, so clearing session cookies here affects every WebView in
        // the app.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this,true);
        CookieManager.getInstance().removeSessionCookies(null);
        CookieManager.getInstance().setAcceptCookie(true);
        try{
            settings.setJavaScriptEnabled(true);
        }catch (Exception e){
        }

        settings.setDatabaseEnabled(true);
        String dir = this.c.getDir("webview_db", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(dir);

        settings.setDomStorageEnabled(true);

        super.setWebViewClient(new WebViewClient() {

            @SuppressWarnings("deprecation")
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // These listeners run before pageFinished is set and before the status listeners.
                // They must not add or remove listeners from the callback while the list is being
                // iterated.
                for(PageFinishedListener listener: pageFinishedListeners){
                    listener.onPageFinished2();
                }

                pageFinished = true;//设置webview加载的状态
                statusReportEnabled = true;

                if(pageStatusListener != null) {
                    pageStatusListener.onPageFinished(view, url);
                }
                if(errorPageStatusListener != null){
                    errorPageStatusListener.onPageFinished(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                pageFinished = false;
                if(pageStatusListener != null) {
                    // A status listener that is also an ErrorPageStatusListenerAdapter has its
                    // errorState tracked the same way as errorPageStatusListener.
                    if(pageStatusListener instanceof ErrorPageStatusListenerAdapter && statusReportEnabled){
                        ((ErrorPageStatusListenerAdapter)pageStatusListener).errorState = false;
                    }
                    pageStatusListener.onPageStarted(view, url, favicon);
                }
                if(errorPageStatusListener != null && statusReportEnabled) {
                    errorPageStatusListener.errorState = false;
                    errorPageStatusListener.onPageStarted(view, url, favicon);
                }

                statusReportEnabled = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (pageStatusListener != null) {
                    if(pageStatusListener instanceof ErrorPageStatusListenerAdapter){
                        ((ErrorPageStatusListenerAdapter)pageStatusListener).errorState = true;
                    }
                    pageStatusListener.onReceivedError2(view, errorCode, description, failingUrl);
                }
                if(errorPageStatusListener != null) {
                    errorPageStatusListener.errorState = true;
                    errorPageStatusListener.onReceivedError2(view, errorCode, description, failingUrl);
                }
            }

            // Any URL containing js-call is consumed. Its height query value, in CSS pixels, is
            // scaled by display density into the view's layout height; for example, height=300 at
            // density 3 gives 900 pixels. A missing value, a null value in any letter case, or one
            // that does not parse changes nothing.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //处理特殊协议Url
                if (url.contains("js-call")) {
                    Uri uri = Uri.parse(url);
                    String height = uri.getQueryParameter("height");
                    if (height != null && !"NULL".equals(height.toUpperCase())) {
                        float fHeight;
                        try {
                            fHeight = Float.valueOf(height);
                        } catch (NumberFormatException e) {
                            return true;
                        }
                        float scale = getResources().getDisplayMetrics().density;
                        ViewGroup.LayoutParams layoutParams = getLayoutParams();
                        layoutParams.height = Math.round(fHeight * scale);
                        setLayoutParams(layoutParams);
                        LogUtils.dTag("HybridWebView", "webview shouldOverrideUrlLoading = " + System.currentTimeMillis(), "height = " + height);
                    }
                    return true;
                }
                if (url.startsWith("iknowhybrid://")) {
                    return false;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// Android默认的处理方式
            }
        });
        touchSlop = ViewConfiguration.get(c).getScaledPagingTouchSlop();

    }

    public static void onJavascriptResult(String result) {
    }

    /**
     * 子类初始化的时候做额外的处理，比如，添加js 接口，添加js,setMixedContentMode 等
     */
    public void onInitialize() {
    }

    @Deprecated
    @SuppressLint("JavascriptInterface")
    @Override
    public void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
    }

    /**
     * 不允许替换内部的WebViewClient
     */
    @Deprecated
    @Override
    public void setWebViewClient(WebViewClient client) {
        // The client installed in setupWebView stays in place; page events are observed through
        // the listener setters instead.
        Log.w(HybridWebView.class.getSimpleName(), "Cannot set WebViewClient on a HybridWebView");
    }

    /**
     * Loads HTML content from the given String argument.
     *
     * @param baseUrl
     *            String: base url to use when loading the HTML
     * @param data
     *            String: HTML to be loaded as a string.
     * @param mimeType
     *            String: MIME type of the HTML.
     * @param encoding
     *            charset
     */
    public void loadHtmlData(String baseUrl, String data, String mimeType, String encoding) {
        this.data = data;
        // This goes straight to the platform method, skipping the empty-data check and the
        // injection done by the override below.
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, "");
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
        this.data = data;
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // Empty or null HTML loads nothing and leaves data unchanged.
        if(TextUtils.isEmpty(data)) {
            return;
        }
        this.data = data;
        // replaceFirst edits only the first </head>, and HTML without one gets no injection. HTML
        // containing the marker text gets the extended stylesheet, with fixed-width tables, tight
        // title and cell margins and .qsrc hidden. All other HTML gets only the bundled SimHei
        // font.
        if(data.contains("作业帮")) {
            data = data.replaceFirst("</head>", "<style type=\"text/css\">\n" +
                    "@font-face {\n" +
                    "    font-family: SimHei;\n" +
                    "    src: url(\"file:///android_asset/simheis.ttf\")\n" +
                    "}\n" +
                    "* {\n" +
                    "    font-family: SimHei !important;\n" +
                    "}" +
                    "table {\n" +
                    "    table-layout: fixed;\n" +
                    "    width: 100% !important;\n" +
                    "}" +
                    "table td {\n" +
                    "    width: auto !important;\n" +
                    "}" +
                    ".title{" +
                    "   color:black !important;" +
                    "   margin-bottom:0 !important;" +
                    "}" +
                    ".cell{" +
                    "   margin:0 !important;" +
                    "}" +
                    ".qsrc{" +
                    "   display:none !important;" +
                    "}" +
                    "</style></head>");
        }else{
            data = data.replaceFirst("</head>", "<style type=\"text/css\">\n" +
                    "@font-face {\n" +
                    "    font-family: SimHei;\n" +
                    "    src: url(\"file:///android_asset/simheis.ttf\")\n" +
                    "}\n" +
                    "* {\n" +
                    "    font-family: SimHei !important;\n" +
                    "}</style></head>");
        }
        // The first </head> now closes the injected style, so the script lands after it.
        data = data.replaceFirst("</head>", "<script src=\"https://oversea-api.printer.example/api/v2_0/questionsearch/render.js\"></script></head>");
        super.loadDataWithBaseURL(baseUrl + "#" + c.getClass().getSimpleName(), data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if(!destroyed) {
            super.loadUrl(url, additionalHttpHeaders);
        }
    }

    @Override
    public void loadUrl(String url) {
        if(!destroyed) {
            super.loadUrl(url);
        }
    }

    /**
     * 清除网页占用的资源
     */
    public void destroyWebView() {
        // Finished listeners are cleared and destroyed is set before teardown, so later loadUrl
        // calls are dropped; the status and scroll listeners stay set. Any Throwable during
        // teardown is swallowed.
        try {
            pageFinishedListeners.clear();
            destroyed = true;
            PrintUtils.removeFromParent(this);
            removeAllViews();
            destroy();
        } catch(Throwable e) {

        }
    }
    /**
     * The scroll change is forwarded to the single scroll listener after platform handling; a
     * NullPointerException is printed, not thrown.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        try {
            super.onScrollChanged(l, t, oldl, oldt);
            if(scrollChangeListener != null){
                scrollChangeListener.onScrolled(this, l, t, oldl, oldt);
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * 加载页面完成
     */
    public interface PageFinishedListener{
        public void onPageFinished2();
    }

    /**
     * 用于监听滚动的变化
     */
    public interface ScrollChangeListener{
        public void onScrolled(View webView, int l, int t, int oldl, int oldt);
    }


    /**
     * 记录错误状态的页面状态监听适配器
     */
    public static class ErrorPageStatusListenerAdapter implements PageStatusListener{
        /**
         * The view maintains this flag: it becomes false when a reported page start begins and
         * true after any load error.
         */
        public boolean errorState = false;
        public void onPageStarted(WebView view, String url, Bitmap favicon){

        }

        public void onReceivedError2(WebView view, int errorCode, String description, String failingUrl){

        }

        public void onPageFinished(WebView view, String url){

        }
    }

    public interface PageStatusListener{
        public void onPageStarted(WebView view, String url, Bitmap favicon);
        public void onReceivedError2(WebView view, int errorCode, String description, String failingUrl);
        public void onPageFinished(WebView view, String url);
    }

    public void setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    /**
     * Duplicates are allowed and each copy is called; removal drops one occurrence at a time.
     */
    public void addOnPageFinishedListener(PageFinishedListener listener){
        pageFinishedListeners.add(listener);
    }

    public void setErrorPageStatusListenerAdapter(ErrorPageStatusListenerAdapter errorPageStatusListener){
        this.errorPageStatusListener = errorPageStatusListener;
    }

    public void setPageStatusListener(PageStatusListener pageStatusListener){
        this.pageStatusListener = pageStatusListener;
    }

    public void removeOnPageFinishedListener(PageFinishedListener listener){
        pageFinishedListeners.remove(listener);
    }
    @Override
    public void reload() {
        super.reload();
    }

    public String getData() {
        return data;
    }
}
