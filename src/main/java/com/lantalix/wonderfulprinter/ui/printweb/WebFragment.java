/*
 * Runs an in-app browser that starts on a favorites page or a shared URL. The user can type an
 * address or a search, move through history, change text zoom, and print the page as an image. The
 * WebViewClient and WebChromeClient keep the toolbar in step with each load: the progress bar, the
 * back and forward buttons, the collect icon and the search field. Printing goes from initDialog
 * to a popup, then through a device-connection check, then to printCurrent or printTotal. These
 * render a bitmap, save it to cache on an IO thread and pass the saved path to the crop screen on
 * the main thread. Most members read mWebView, which initViews assigns during onViewCreated and
 * onDestroy destroys and sets to null.
 */
package com.lantalix.wonderfulprinter.ui.printweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.CropActivity;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.activity.WebPrintPreviewActivity;
import com.lantalix.wonderfulprinter.databinding.FragmentWebBinding;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.Logger;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.fragment.BaseFragment;
import com.lantalix.wonderfulprinter.kotlin.extent.ThrowableExtKt;
import com.lantalix.wonderfulprinter.popups.WebFragmentCollectionWebPopups;
import com.lantalix.wonderfulprinter.popups.WebFragmentSelectPrintContentPopups;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.repository.legacy.http.HttpClientManager;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.ui.webview.LantalixWebViewBridge;
import com.lantalix.wonderfulprinter.ui.webview.VideoWebViewActivity;
import com.lantalix.wonderfulprinter.widget.HybridWebView;
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar;

import net.zalrorix.ApiRequests;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the click listener for every toolbar control and as the editor-action listener for the
 * search field, and routes both into the WebView.
 */
public class WebFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {
    private FragmentWebBinding dataBinding;
    /**
     * Built in initViews. onProgressChanged multiplies WebView progress by 100 because a
     * ClipDrawable level runs from 0 to 10000, so progress 42 becomes level 4200 and shows 42% of
     * the bar.
     */
    public ClipDrawable mClipDrawable;
    public HybridWebView mWebView = null;
    /**
     * Text zoom in percent. It starts at 100, the reset button sets it to 85, and the minus and
     * plus buttons keep it within 50 to 200.
     */
    private int mWebViewFontSize = 100;
    private BasePopupView selectPrintContentPopups;
    /**
     * go() compares typed text to this exact string to decide whether to reload it through
     * loadFavoriteUrl with a bearer token.
     */
    public final String mFavoriteUrl = ApiRequests.BASE_URL + "userIn/website";
    /**
     * Chosen once at construction from the firstLaunch flag. go() appends the URI-encoded query to
     * it.
     */
    public final String mSearchRootUrl = PrinterDatabase.firstLaunch ? "http://www.google.com/search?q=" : "http://www.baidu.com/s?wd=";
    /**
     * Headers for the initial load and for the home button. They are fetched once when the
     * fragment is built, unlike loadFavoriteUrl, which builds a fresh token header on each call.
     */
    private Map<String, String> mHeader = PrintUtils.getRequestHeaders();

    /**
     * Back first walks the WebView history. When none is left, the callback disables itself before
     * re-dispatching the press, so the dispatcher moves on to the activity's default handling
     * instead of calling this callback again.
     */
    public OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                backPressedCallback.setEnabled(false);
                requireActivity().onBackPressed();
            }
        }
    };
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView webView, String url) {
            dataBinding.progressBarLoading.setVisibility(View.GONE);
            // With history, the user is on a page they navigated to, so back and collect are
            // offered. At the root page the field is cleared so its hint shows again.
            if (mWebView.canGoBack()) {
                dataBinding.navBack.setEnabled(true);
                dataBinding.imgCollect.setVisibility(View.VISIBLE);
            } else {
                dataBinding.navBack.setEnabled(false);
                dataBinding.imgCollect.setVisibility(View.INVISIBLE);
                dataBinding.searchEditText.setText("");
            }

            if (mWebView.canGoForward()) {
                dataBinding.navGo.setEnabled(true);
            } else {
                dataBinding.navGo.setEnabled(false);
            }

            // onPageStarted blocked network images; unblocking them here lets images load once the
            // rest of the page is done.
            mWebView.getSettings().setBlockNetworkImage(false);//网页加载内容显示
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            mWebView.getSettings().setBlockNetworkImage(true);//网页加载是不显示图片
            dataBinding.progressBarLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            // Only the host parsed from this fixed address gets a client certificate, using the
            // key and chain from HttpClientManager. If loading them throws, the request is
            // cancelled so the handshake fails instead of waiting.
            if (Uri.parse("http://oversea-api.printer.example").getHost().equals(request.getHost())) {
                try {
                    request.proceed(HttpClientManager.loadPrivateKey(), HttpClientManager.loadCertificates());
                } catch (Exception e) {
                    Logger.errorWithThrowable("加载https证书失败", e);
                    request.cancel();
                }
            } else {
                //连接其他不需要证书的https时，忽略证书请求
                request.ignore();
            }
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            // The bundled error page replaces the current page only when the device has no
            // connection. This callback also fires for failed subresources, so offline, one failed
            // image replaces the whole page; online errors leave the page as it is.
            if (!NetworkUtils.isConnected()) {
                mWebView.loadUrl("file:///android_asset/network-error.html");
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {//SSL 证书错误时拒绝加载
            handler.cancel();
        }

        /**
         * 只允许 http/https 链接在视图内加载，其他协议的链接被拦截
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the URL itself, and returning true consumes
            // it. Nothing else here handles other schemes, so a link such as tel: simply does
            // nothing.
            if (url == null) return false;
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }

            return true;
        }
    };
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(view.getContext());
            localBuilder.setMessage(message).setPositiveButton("确定", null);
            localBuilder.setCancelable(false);
            localBuilder.create().show();
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Sets the level and then reapplies the drawable, so the bar's colored width follows
            // the load. For example, progress 75 gives level 7500.
            mClipDrawable.setLevel(newProgress * 100);
            dataBinding.progressBarLoading.setProgressDrawable(mClipDrawable);
            dataBinding.progressBarLoading.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // At the root page the field keeps its hint. Once there is history, it shows the page
            // title and drops focus so the title is not taken as typed input.
            if (!mWebView.canGoBack()) {
                dataBinding.searchEditText.setHint(R.string.search_hint);
            } else {
                dataBinding.searchEditText.setText(title);
                dataBinding.searchEditText.clearFocus();
            }
        }
    };

    /**
     * Returns the runtime class name, so a subclass reports its own name rather than this one.
     */
    public String getFragmentString() {
        return this.getClass().getName();
    }

    /**
     * Draws the WebView into an RGB_565 bitmap of the given size, or returns null when either side
     * is zero or negative, which the caller turns into an error. At 2 bytes per pixel, 1080 by
     * 19200 takes about 41 MB.
     */
    private Bitmap getTotalBitmap(int width, int height) {
        if (height > 0 && width > 0) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            try {
                Thread.sleep(100);//注意同步，否则可能捕捉的是半截白屏
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // This draws the full content height, not just the visible part, because onCreateView
            // enabled whole-document drawing.
            mWebView.draw(canvas);//将 WebView 内容画到 canvas
            
            return bitmap;
        }
        return null;
    }

    /**
     * Takes the text from the search field while it has focus, and otherwise the WebView's
     * original URL, so a search action on an unfocused field reloads the current page. The
     * favorites URL reloads with a token; http and https URLs load directly, with a token header
     * for the API host; any other non-empty text becomes a search.
     */
    private void go() {
        String url;
        if (dataBinding.searchEditText.isFocused()) {
            url = dataBinding.searchEditText.getText().toString();
        } else {
            url = mWebView.getOriginalUrl();
        }
        if (mFavoriteUrl.equals(url)) {
            loadFavoriteUrl();
        } else {
            url = getCompeletedUrl(url);
            // 打开网页
            if (url.startsWith("http:") || url.startsWith("https:")) {
                // Only API URLs get the bearer token, so it is not sent to other sites.
                if (PrintUtils.isOverseaApiUrl(url)) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Authorization", "Bearer " + PrinterDatabase.getInstance(null).getToken());
                    mWebView.loadUrl(url, extraHeaders);
                } else {
                    mWebView.loadUrl(url);
                }
            } else if (!TextUtils.isEmpty(url)) {
                // For example, cat pictures is not web-URL shaped, so it stays unprefixed and
                // loads as the search root plus cat%20pictures.
                mWebView.loadUrl(mSearchRootUrl + Uri.encode(url));
            }
        }
    }

    /**
     * An empty path is ignored. Otherwise the cached file path is turned into a file URI and
     * handed to the crop screen.
     */
    private void gotoCrop(String path) {
        if (TextUtils.isEmpty(path)) return;
        CropActivity.startAction(WebFragment.this, com.blankj.utilcode.util.UriUtils.file2Uri(FileUtils.getFileByPath(path)));
    }

    /**
     * Builds the popup on the first call and only reshows it after that. Each of the two choices
     * runs only after the device-connection check passes, and both record the same tracking event.
     */
    private void initDialog() {
        if (selectPrintContentPopups == null) {
            WebFragmentSelectPrintContentPopups printContentPopups = new WebFragmentSelectPrintContentPopups(requireContext());
            printContentPopups.setCurrentRunnable(() -> {
                ConnectDeviceActivity.Companion.doWithCheckConnect(requireActivity(), true, () -> {
                    printCurrent();
                    LantalixUtilKt.trackEventBasic(requireActivity(), "We_打网页_打印预览");
                    // Returning null satisfies the return type the connection-check callback
                    // expects.
                    return null;
                });
            });
            printContentPopups.setTotalRunnable(() -> {
                ConnectDeviceActivity.Companion.doWithCheckConnect(requireActivity(), true, () -> {
                    printTotal();
                    LantalixUtilKt.trackEventBasic(requireActivity(), "We_打网页_打印预览");
                    return null;
                });
            });
            // Cached in the field so later taps reuse the same popup view.
            selectPrintContentPopups = new com.lxj.xpopup.XPopup.Builder(requireContext()).asCustom(printContentPopups);
        }
        selectPrintContentPopups.show();
    }

    @SuppressLint("NewApi")
    private void initViews() {
        // Assigned first, because every setting, listener and load below goes through it.
        mWebView = dataBinding.webView;
        // 允许 HTTPS 页面加载 HTTP 的图片和内容
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Both clients are attached before the first loadUrl below, so the initial load already
        // drives the progress bar and toolbar state.
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);

        final WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true); // 设置DOM storage API功能
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);//隐藏缩放控件
        // Exposes the bridge to page scripts under the given name. Only methods marked with
        // @JavascriptInterface, such as the extra video method added here, can be called from the
        // page.
        mWebView.addJavascriptInterface(new LantalixWebViewBridge(requireActivity()) {
            @JavascriptInterface
            public void goPlayWebsiteGuideVideo() {
                VideoWebViewActivity.start(requireActivity(), "打网页");
            }
        }, "lantalixApp");

        // On focus, the field shows the current URL fully selected for quick replacement, or is
        // cleared at the root page. On losing focus, it shows the hint or the page title and
        // passes focus to its parent, which matters because go() checks whether the field is
        // focused.
        dataBinding.searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    String url = mWebView.getOriginalUrl();
                    dataBinding.searchEditText.setText(url);
                    if (!TextUtils.isEmpty(url)) {
                        if (!mWebView.canGoBack()) {
                            dataBinding.searchEditText.setText("");
                        } else {
                            dataBinding.searchEditText.selectAll();
                        }
                    }
                } else {
                    if (!mWebView.canGoBack()) {
                        dataBinding.searchEditText.setHint(R.string.search_hint);
                        dataBinding.searchEditText.setText("");
                    } else {
                        dataBinding.searchEditText.setText(mWebView.getTitle());
                    }
                    ((View) dataBinding.searchEditText.getParent()).requestFocus();
                }
            }
        });
        dataBinding.searchEditText.setOnEditorActionListener(this);

        // A solid main-color layer clipped from the left, so the progress level reveals it left to
        // right.
        ColorDrawable localColorDrawable = new ColorDrawable(getResources().getColor(R.color.main_color));
        mClipDrawable = new ClipDrawable(localColorDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        dataBinding.progressBarLoading.setProgressDrawable(mClipDrawable);
        Bundle args = getArguments();
        // A non-empty SHARE_URL argument takes precedence over the favorites page; the home button
        // repeats the same choice.
        if (args != null && !TextUtils.isEmpty(args.getString("SHARE_URL"))) {
            String mShareUrl = args.getString("SHARE_URL");
            mWebView.loadUrl(mShareUrl);
        } else {
            mWebView.loadUrl(mFavoriteUrl, mHeader);
        }

        // Under firstLaunch the alternate print button replaces the usual one; onClick sends both
        // to the same dialog.
        if (PrinterDatabase.firstLaunch) {
            dataBinding.navPrint.setVisibility(View.GONE);
            dataBinding.imgPrintForOversea.setVisibility(View.VISIBLE);
        }

        setWebViewFontSize(mWebViewFontSize);

        dataBinding.imgCollect.setOnClickListener(this);
        dataBinding.backButton.setOnClickListener(this);
        dataBinding.navHome.setOnClickListener(this);
        dataBinding.navBack.setOnClickListener(this);
        // Back and forward stay disabled until onPageFinished finds history in that direction.
        dataBinding.navBack.setEnabled(false);
        dataBinding.navGo.setOnClickListener(this);
        dataBinding.navGo.setEnabled(false);
        dataBinding.webFont.setOnClickListener(this);
        dataBinding.navPrint.setOnClickListener(this);
        dataBinding.imgPrintForOversea.setOnClickListener(this);
        dataBinding.resetBlock.setOnClickListener(this);
        dataBinding.smallerFont.setOnClickListener(this);
        dataBinding.biggerFontButton.setOnClickListener(this);
        dataBinding.seekBarFontSize.setForEditPaper(true);
        dataBinding.seekBarFontSize.setProgress(mWebViewFontSize);
        // The minus, plus and reset buttons only change the field and the seek bar's progress. The
        // zoom itself is applied in this listener.
        dataBinding.seekBarFontSize.setOnProgressChangedListener(new CustomSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(CustomSeekBar seekBar, int progress, float progressFraction, boolean isTouchThis) {
                mWebViewFontSize = progress;
                setWebViewFontSize(mWebViewFontSize);

                // The limits are checked by equality: at 200 or 50 the matching button is disabled
                // and a toast shown, and any other value enables both buttons.
                if (mWebViewFontSize == 200) {
                    dataBinding.biggerFontButton.setEnabled(false);
                    dataBinding.smallerFont.setEnabled(true);
                    ToastHelper.showToastRes(R.string.the_font_size_is_already_the_largest);
                } else if (mWebViewFontSize == 50) {
                    dataBinding.smallerFont.setEnabled(false);
                    dataBinding.biggerFontButton.setEnabled(true);
                    ToastHelper.showToastRes(R.string.the_font_size_is_already_the_smallest);
                } else {
                    dataBinding.biggerFontButton.setEnabled(true);
                    dataBinding.smallerFont.setEnabled(true);
                }
            }

            @Override
            public void getProgressOnActionUp(CustomSeekBar seekBar, int progress, float progressFraction) {

            }

            @Override
            public void getProgressOnFinally(CustomSeekBar seekBar, int progress, float progressFraction, boolean isTouchThis) {

            }
        });
    }

    /**
     * Reads the token at call time, so a token obtained after login is sent on the next favorites
     * load.
     */
    private void loadFavoriteUrl() {
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Authorization", "Bearer " + PrinterDatabase.getInstance(null).getToken());
        mWebView.loadUrl(mFavoriteUrl, extraHeaders);
    }

    /**
     * Captures only the visible container on the calling thread, then saves it to cache on an IO
     * thread and passes the path to gotoCrop on the main thread. A null, recycled or unsaved
     * bitmap goes to the error consumer, which logs it.
     */
    private void printCurrent() {
        Bitmap bitmap = PrintUtils.captureViewBitmap(dataBinding.frameLayoutContainer);
        autoDispose(Single.<String>create(emitter -> {
            if (bitmap != null && !bitmap.isRecycled()) {
                String mPicturePath = PrintUtils.saveBitmapToCache(bitmap, "srcPhotos");
                if (!TextUtils.isEmpty(mPicturePath)) {
                    emitter.onSuccess(mPicturePath);
                } else {
                    emitter.onError(new Throwable());
                }
            } else {
                emitter.onError(new Throwable());
            }

        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(path -> gotoCrop(path), ThrowableExtKt::logError));
    }

    private void printTotal() {
        // Content height is in CSS pixels, so it is multiplied by the zoom scale and rounded. For
        // example, 3000 at scale 2.625 gives 7875.5, which truncates to 7875.
        float scale = mWebView.getScale();
        int width = mWebView.getWidth();
        int height = (int) (mWebView.getContentHeight() * scale + 0.5);
        // 截图高度最多为屏幕高度的 10 倍
        if (height > ScreenUtils.getScreenHeight() * 10) {
            height = ScreenUtils.getScreenHeight() * 10;
        }
        int totalHeight = height;

        // The bitmap is drawn on the calling thread, and only the save is moved to the IO thread;
        // otherwise the flow matches printCurrent.
        Bitmap bitmap = getTotalBitmap(width, totalHeight);
        autoDispose(Single.<String>create(emitter -> {
            if (bitmap != null && !bitmap.isRecycled()) {
                String mPicturePath = PrintUtils.saveBitmapToCache(bitmap, "srcPhotos");
                if (!TextUtils.isEmpty(mPicturePath)) {
                    emitter.onSuccess(mPicturePath);
                } else {
                    emitter.onError(new Throwable());
                }
            } else {
                emitter.onError(new Throwable());
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(path -> gotoCrop(path), ThrowableExtKt::logError));
    }

    /**
     * Shows the tip at most once per install and never under firstLaunch. The flag is committed
     * synchronously before the tip hides itself three seconds later.
     */
    private void showTip() {
        if (PrinterDatabase.firstLaunch) return;
        if (PrinterDatabase.peekInstance().getPreferences().getBoolean("BUBBLE_VIDEO_PRINT_WEB", false)) return;
        PrintUtils.setViewVisibilityFade(dataBinding.showTipContainer, View.VISIBLE);
        PrinterDatabase.peekInstance().getPreferences().edit().putBoolean("BUBBLE_VIDEO_PRINT_WEB", true).commit();

        // This Handler is bound to the current thread's looper, so the hide runs on the thread
        // that showed the tip.
        new Handler().postDelayed(() -> {
            PrintUtils.setViewVisibilityFade(dataBinding.showTipContainer, View.GONE);
        }, 3000);
    }

    @Nullable
    public String getCompeletedUrl(String url) {
        if (url == null) return null;
        String result = url;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            if (Patterns.WEB_URL.matcher(url).matches() || URLUtil.isValidUrl(url)) {
                result = "http://" + url;
            }
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results with request code 2 are handled. The returned URI is turned into a file
        // path and opened in the print preview.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 2) {
            Uri uri = data.getData();

            if (uri == null) return;
            String path = PrintUtils.getFilePathFromUri(uri);
            WebPrintPreviewActivity.start(getActivity(), path);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Disabled for the same reason as in the callback, so the re-dispatched press does
                // not land back here.
                backPressedCallback.setEnabled(false);
                requireActivity().onBackPressed();
                break;
            case R.id.img_collect:
                showCollectionPopups();
                break;
            case R.id.nav_back:
                LantalixUtilKt.trackEventBasic(requireContext(), "We_打网页_后退");
                mWebView.goBack();
                // Going back always leaves a forward entry, so forward is enabled right away;
                // onPageFinished later recomputes both buttons.
                dataBinding.navGo.setEnabled(true);
                break;
            case R.id.nav_go:
                LantalixUtilKt.trackEventBasic(requireContext(), "We_打网页_前进");
                mWebView.goForward();
                dataBinding.navBack.setEnabled(true);
                break;
            case R.id.nav_home:
                LantalixUtilKt.trackEventBasic(requireContext(), "We_打网页_首页");
                Bundle args = getArguments();
                if (args != null && !TextUtils.isEmpty(args.getString("SHARE_URL"))) {
                    String mShareUrl = args.getString("SHARE_URL");
                    mWebView.loadUrl(mShareUrl);
                } else {
                    mWebView.loadUrl(mFavoriteUrl, mHeader);
                }
                // One second after the home load starts, history is cleared so the home page
                // becomes the root and both buttons are disabled. The null check covers the
                // fragment being destroyed within that second.
                mWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView == null) return;
                        mWebView.clearHistory();
                        dataBinding.navGo.setEnabled(false);
                        dataBinding.navBack.setEnabled(false);
                    }
                }, 1000);
                break;
            case R.id.nav_print:
            case R.id.img_print_for_oversea:
                initDialog();
                break;
            case R.id.web_font:
                LantalixUtilKt.trackEventBasic(requireContext(), "We_打网页_字号");
                // The font panel and the bottom divider are shown alternately, never both at once.
                if (dataBinding.fontSizeBlock.getVisibility() == View.VISIBLE) {
                    dataBinding.fontSizeBlock.setVisibility(View.GONE);
                    dataBinding.bottomBarDivider.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.fontSizeBlock.setVisibility(View.VISIBLE);
                    dataBinding.bottomBarDivider.setVisibility(View.GONE);
                }
                break;
            case R.id.reset_block:
                mWebViewFontSize = 85;
                dataBinding.seekBarFontSize.setProgress(mWebViewFontSize);
                break;
            case R.id.smaller_font:
                // The step is clamped at the floor: from 52, subtracting 5 gives 47, which is
                // below 50, so the value becomes 50.
                if (mWebViewFontSize - 5 < 50) {
                    mWebViewFontSize = 50;
                } else {
                    mWebViewFontSize = mWebViewFontSize - 5;
                }
                dataBinding.seekBarFontSize.setProgress(mWebViewFontSize);
                break;
            case R.id.bigger_font:
                // The same clamp at the top: from 198, adding 5 gives 203, which becomes 200.
                if (mWebViewFontSize + 5 > 200) {
                    mWebViewFontSize = 200;
                } else {
                    mWebViewFontSize = mWebViewFontSize + 5;
                }

                dataBinding.seekBarFontSize.setProgress(mWebViewFontSize);
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the WebView is inflated, because the setting applies process-wide only
        // to WebViews created afterwards. It is what lets printTotal draw content outside the
        // visible area.
        WebView.enableSlowWholeDocumentDraw();
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_web, container, false);
        // Ties the binding to this fragment's lifecycle.
        dataBinding.setLifecycleOwner(this);
        return dataBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the WebView from its parent and removes its children before destroy. Nulling it
        // afterwards lets the delayed home runnable see that it is gone.
        PrintUtils.removeFromParent(mWebView);
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only action id 3 navigates and hides the keyboard. True is returned for every action, so
        // the editor never runs its own default handling.
        if (actionId == 3) {
            go();
            KeyboardUtils.hideSoftInput(getActivity());
        }

        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered against the view lifecycle, so the callback is removed along with the view.
        // initViews runs afterwards and sets mWebView, which the callback reads.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
        initViews();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void setWebViewFontSize(int fontSize) {
        // Sets a percentage of normal text size, so 150 shows text at one and a half times its
        // size.
        mWebView.getSettings().setTextZoom(fontSize);
    }

    public void showCollectionPopups() {
        // The collection popup opens only after the login gate, with the URL loaded when it runs.
        LoginActivity.startLoginIfNeeded(requireContext(), () -> {
            new WebFragmentCollectionWebPopups(requireContext(), mWebView.getUrl()).showDialog();
        });
    }
}
