/*
 * Shows one topic's web page in an embedded WebView and lets the user favorite it or open it in
 * the system browser. onCreate registers on EventBus, builds the WebView with its JavaScript
 * bridge and runs initView, which fetches the topic by the id in the launch intent. When the topic
 * arrives, its URL is loaded and the favorite and share buttons are enabled. Input-box and
 * action-sheet requests arriving as EventBus events are shown as native dialogs, and their answers
 * are sent back to the page's window.lantalixWeb functions. onDestroy tears down the WebView and
 * unregisters.
 */
package com.lantalix.wonderfulprinter.ui.community;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.community.CommunityRepository;
import app.share.ShareDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.databinding.ActivityBoliSpecialDetailBinding;
import com.lantalix.wonderfulprinter.entity.SpecialTopicListBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.webview.LantalixWebViewBridge;
import com.lantalix.wonderfulprinter.widget.CommonWebView;
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class BoliSpecialDetailActivity extends BaseActivity {
    /**
     * Launch extra value that makes page tracking use the suffixed page name.
     */
    public static final int FROM_BOLI_SPECIAL = 1;
    /**
     * Null until the topic request returns. The favorite and share handlers read it, so they rely
     * on their buttons staying disabled until loadUrl gets a non-null topic.
     */
    private SpecialTopicListBean bean;
    private ShareDialog shareDialog;
    private ActionSheetDialog actionSheetDialog;
    public CommonWebView commonWebView;
    public CommunityRepository repository;
    private ActivityBoliSpecialDetailBinding dataBinding;

    /**
     * The sheet is built once with a single entry. Any chosen index opens the topic URL with
     * ACTION_VIEW.
     */
    private void initActionSheetDialog() {
        if (actionSheetDialog == null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(getString(R.string.use_the_system_browser));
            actionSheetDialog = new ActionSheetDialog(this, list);
            actionSheetDialog.setOnClickListener(index -> {
                Uri uri = Uri.parse(bean.getUrl());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            });
        }
        actionSheetDialog.show();
    }

    /**
     * Built once from the topic's title, URL and title image. Later calls reuse that dialog as is.
     */
    private void initShare() {
        if (shareDialog == null) {
            final String title = bean.getTitle();
            final String imagePath = bean.getTitle_image_url();
            final String content = bean.getUrl();
            shareDialog = new ShareDialog(this, title, "", content, imagePath, R.drawable.ic_launcher);
        }
        shareDialog.show();
    }

    public void onInputBoxResponse(String title, String content) {
        // Arguments are passed as quoted JS string literals so their text cannot break out of the call
        String callback = "javascript:window.lantalixWeb.onInputBoxResponse(" + JSONObject.quote(title) + ","
                + JSONObject.quote(content) + ")";
        // The script's return value is ignored.
        commonWebView.getWebView().evaluateJavascript(callback, s -> {

        });
    }

    /**
     * Delivered on the main thread, and only while the activity is registered, that is between
     * onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showInputBoxEvent(Event.ShowInputBoxEvent event) {
        showCommentDialog(event);
    }

    private void showCommentDialog(Event.ShowInputBoxEvent event) {
        // Any comment dialog still attached under this tag is removed first, so only one is shown
        // at a time.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("commentDynamicDialog");

        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        CommuintyCommentDialogFragment commentDialogFragment
                = CommuintyCommentDialogFragment.newCommentDynamicDialogInstance(0, false);

        commentDialogFragment.show(getSupportFragmentManager(), "commentDynamicDialog");
        // The callback sends the event's title together with the typed comment back to the page.
        commentDialogFragment.setStringCommonCallBack(comment -> onInputBoxResponse(event.getTitle(), comment));
    }

    /**
     * The index goes inside single quotes, so the page receives it as a string; index 2 arrives as
     * '2'.
     */
    public void onActionSheetResponse(String title, int result) {
        String callback = "javascript:window.lantalixWeb.onActionSheetResponse(" + JSONObject.quote(title) + ",'"
                + result + "')";
        commonWebView.getWebView().evaluateJavascript(callback, s -> {

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowActionSheetEvent(Event.ShowActionSheetEvent event) {
        // The event content is a comma-separated list; "A,B" gives two entries, and the chosen
        // index is reported with the event's title. A new sheet is made for each event.
        List<String> actionSheetList = Arrays.asList(event.getContent().split(","));
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this, actionSheetList,
                index -> onActionSheetResponse(event.getTitle(), index));
        actionSheetDialog.show();
    }

    public static void start(Context context, String topic_id) {
        // An empty or null id shows a toast and starts nothing; the same check opens each start
        // overload.
        if (TextUtils.isEmpty(topic_id)) {
            ToastUtils.showShort("id为空");
            return;
        }
        final Intent intent = new Intent(context, BoliSpecialDetailActivity.class);
        intent.putExtra("BOLI_SPECIAL_DETAIL_ID", topic_id);
        context.startActivity(intent);
    }


    public static void start(Context context, String topic_id, int from) {
        if (TextUtils.isEmpty(topic_id)) {
            ToastUtils.showShort("id为空");
            return;
        }
        final Intent intent = new Intent(context, BoliSpecialDetailActivity.class);
        intent.putExtra("BOLI_SPECIAL_DETAIL_ID", topic_id);
        // Carries the caller's origin, which onResume and onPause read to pick the tracking name.
        intent.putExtra("BOLI_SPECIAL_WHERE_FROM", from);
        context.startActivity(intent);
    }

    public static void start(final boolean isGroupSend, final Context context, final String topic_id) {
        if (TextUtils.isEmpty(topic_id)) {
            ToastUtils.showShort("id为空");
            return;
        }
        // With a null context, the application context is used instead.
        final Context launchContext = context == null ? WonderfulPrinterApplication.getInstance().getApplicationContext() : context;
        final Intent intent = new Intent(launchContext, BoliSpecialDetailActivity.class);
        intent.putExtra("BOLI_SPECIAL_DETAIL_ID", topic_id);
        // A non-activity context needs a new task to start an activity
        if (isGroupSend || context instanceof Activity == false){
            intent.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        launchContext.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void initView() {
        // Both buttons stay disabled until loadUrl receives a topic.
        dataBinding.favoriteButton.setEnabled(false);
        dataBinding.shareButton.setEnabled(false);

        try {
            // If the extra is missing or not a number, the exception is caught and no request is
            // sent, so both buttons stay disabled.
            final int topic_id = Integer.valueOf(getIntent().getStringExtra("BOLI_SPECIAL_DETAIL_ID"));
            getInfo(topic_id);
        } catch (Exception e) {
        }
        // Back goes through the dispatcher callback, which steps back in web history first; close
        // finishes the activity at once.
        dataBinding.backButton.setOnClickListener(v -> onBackPressed());
        dataBinding.closeButton.setOnClickListener(v -> finish());

        dataBinding.favoriteButton.setOnClickListener(v -> {
            // A user who is not logged in is sent to login instead of toggling the favorite.
            if (!PrinterDatabase.peekInstance().isLoggedIn()) {
                startActivity(new Intent(BoliSpecialDetailActivity.this, LoginActivity.class));
                return;
            }
            collection(bean.getId());
        });

        // Despite its name, this button opens the system-browser sheet.
        dataBinding.shareButton.setOnClickListener(v -> {
            initActionSheetDialog();
        });
    }

    private void collection(int specialId) {
        // Sends 0 when the topic is currently a favorite and 1 when it is not.
        performRequest(repository.followUser(dataBinding.getFavorite() ? 0 : 1, specialId),
                data -> applyCollectionResult(data));
    }

    static void handleResult(BoliSpecialDetailActivity activity, Object data) {
        activity.applyCollectionResult(data);
    }

    static void handleInfoResult(BoliSpecialDetailActivity activity, SpecialTopicListBean data) {
        activity.applyInfoResult(data);
    }

    private void applyCollectionResult(Object data) {
        // The toast is chosen from the state before the flip, then the flag is inverted. The
        // response data is not read.
        ToastUtils.showShort(dataBinding.getFavorite() ? R.string.collection_cancel : R.string.collection_success);
        dataBinding.setFavorite(!dataBinding.getFavorite());
    }

    private void getInfo(int boli_id) {
        performRequest(repository.getSpecialTopic(boli_id),
                data -> applyInfoResult(data));
    }

    private void applyInfoResult(SpecialTopicListBean data) {
        bean = data;
        // A null topic skips the favorite state; loadUrl then shows the failure toast.
        if (bean != null)
            dataBinding.setFavorite(bean.getCollected());
        loadUrl (bean);
    }

    private void loadUrl(SpecialTopicListBean bean) {
        if (bean == null) {
            ToastUtils.showShort(R.string.load_special_failed);
            return;
        }
        dataBinding.favoriteButton.setEnabled(true);
        dataBinding.shareButton.setEnabled(true);
        // Type 1 pages load through loadUrlWithHeaders; every other type loads with a plain
        // loadUrl.
        if (1==bean.getType()){
            commonWebView.loadUrlWithHeaders(this.bean.getUrl());
        }else{
            commonWebView.loadUrl(this.bean.getUrl());
        }
    }

    private void initBar() {
        dataBinding.rootFrame.addView(commonWebView);
        // The page's title replaces the text in the title view.
        commonWebView.setOnGetTitleListener(title -> dataBinding.titleView.setText(title));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause builds the same name from the same extra, so each page start has a matching page
        // end.
        if (getIntent().getIntExtra("BOLI_SPECIAL_WHERE_FROM", 0) == FROM_BOLI_SPECIAL)
            LantalixUtilKt.trackPageStart(this, getClass().getName() + "啵哩秘籍");
        else
            LantalixUtilKt.trackPageStart(this, getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getIntent().getIntExtra("BOLI_SPECIAL_WHERE_FROM", 0) == FROM_BOLI_SPECIAL)
            LantalixUtilKt.trackPageEnd(this, getClass().getName() + "啵哩秘籍");
        else
            LantalixUtilKt.trackPageEnd(this, getClass().getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_boli_special_detail);
        repository = new CommunityRepository();
        commonWebView = new CommonWebView(this);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Web history is used first. Once it is empty, the callback disables itself so the
                // following onBackPressed reaches the default handling.
                if (commonWebView.canGoBack()) {
                    commonWebView.goBack();
                } else {
                    setEnabled(false);
                    onBackPressed();
                }
            }
        });
        // The bridge is added before initView requests the topic, so the first page loaded already
        // sees "lantalixApp".
        commonWebView.getWebView().addJavascriptInterface(new LantalixWebViewBridge(this),
                "lantalixApp");
        // The WebView fills rootFrame below a 44dp top margin.
        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = SizeUtils.dp2px(44);
        commonWebView.setLayoutParams(layoutParams);
        initBar();
        initView();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before unregistering from EventBus.
        if (commonWebView != null)
            commonWebView.destroyWebView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
