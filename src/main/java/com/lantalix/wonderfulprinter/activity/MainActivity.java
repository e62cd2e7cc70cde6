/*
 * Hosts the app's four bottom tabs and routes outside intents into the right screen. onCreate
 * binds the tab views, builds the tab fragment list, and shows tab 0. It then handles the launch
 * intent for shared files or text, app links and deep links. Tab switches hide the other added tab
 * fragments and show or add the chosen one. Pages opened over the tabs go into a separate
 * container that hides the tab bar until the back stack empties. EventBus and LiveEventBus events
 * drive the printer status dialog, the listener service, tab changes and a full restart when the
 * printer product line changes.
 */
package com.lantalix.wonderfulprinter.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PicSelectorActivity;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.printersdk.PrinterProductLine;
import com.lantalix.wonderfulprinter.Service.PrinterListenService;
import com.lantalix.wonderfulprinter.entity.ExtraResponse;
import com.lantalix.wonderfulprinter.entity.MyMessageExtra;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.DraftUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.foundation.utils.ImageCropper;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.foundation.utils.ConfirmCallback;
import com.lantalix.wonderfulprinter.foundation.utils.DraftLoader;
import com.lantalix.wonderfulprinter.fragment.PrinterListenerDialogFragment;
import com.lantalix.wonderfulprinter.fragment.UserCenterFragment;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.community.FoundFragment;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperActivity;
import com.lantalix.wonderfulprinter.ui.homepage.ADeviceHomePageFragment;
import com.lantalix.wonderfulprinter.ui.homepage.HomePageFragment;
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.MaterialFragment;
import com.lantalix.wonderfulprinter.ui.printpiture.PictureFragment;
import com.lantalix.wonderfulprinter.ui.printweb.WebFragment;
import com.lantalix.wonderfulprinter.widget.UpdateDialog;
import com.xiaomi.market.sdk.UpdateResponse;
import com.xiaomi.market.sdk.XiaomiUpdateAgent;
import com.xiaomi.market.sdk.XiaomiUpdateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import com.tbruyelle.rxpermissions2.RxPermissions;

import net.zalrorix.ApiRequests;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.rxandroid.MainThreadSchedulers;
import clicks.MultiClickListener;
import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.EventBus;
import api.HomeDataApi;
import repository.UserRepository;
import io.reactivex.schedulers.Schedulers;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created lazily on the first share intent and then reused for later intents.
     */
    public RxPermissions permissionRequester;
    /**
     * Time of the last back press that showed the exit hint; handleBackPress compares against it
     * for the double-press exit.
     */
    public long lastBackPressTime;
    /**
     * Output file of the last crop. onActivityResult reads it again when request 3 comes back
     * without a resolvable path.
     */
    public String cropOutputPath = "";
    /**
     * Tab fragments in fixed order: 0 home, 1 material, 2 found, 3 user center. selectTab indices
     * and onClick rely on this order.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public Fragment homeFragment;
    public FragmentManager fragmentManager = null;
    public FragmentTransaction fragmentTransaction = null;
    /**
     * Lets onResume queue the local draft upload only once per activity instance.
     */
    public boolean firstResume = true;
    /**
     * Created in initViews before EventBus registration, so the printer status handler always has
     * an instance to check.
     */
    public PrinterListenerDialogFragment printerListenerDialog = null;
    /**
     * Records the last start/stop event so onDestroy stops the listener service only when it was
     * started.
     */
    public boolean serviceRunning = false;
    public Bundle savedInstanceState;
    public Intent serviceIntent;
    /**
     * Index into fragments of the tab last passed to selectTab.
     */
    public int currentTabIndex;
    public View redPoint;
    /**
     * Community tab tap state. It is false only after a single tap on the already-selected found
     * tab, which arms the double tap to refresh.
     */
    public boolean isFoundTabContent = true;
    /**
     * FragmentManager tag of the current home fragment. It depends on the printer product line and
     * is chosen in initViewPager.
     */
    public String homeFragmentTag = "";
    /**
     * Two tags for the same ADeviceHomePageFragment class let the A4 and FT800 homes be looked up
     * separately after recreation.
     */
    public String modelATag = ADeviceHomePageFragment.class.getName() + "ModelATag";
    public String modelFTag = ADeviceHomePageFragment.class.getName() + "ModelFTTag";
    public HomeDataApi homeDataApi;
    /**
     * Material tab tap state. It is false only after a single tap on the already-selected material
     * tab, which arms the double tap to refresh.
     */
    public boolean tabSwitched = true;

    /**
     * Kept in a field because it is registered with observeForever in init and must be removed by
     * the same instance in onDestroy.
     */
    public Observer<PrinterProductLine> printerLineObserver = activityLifeCycle -> relaunchMainActivity(activityLifeCycle);

    /**
     * Receiver for the file picked in onActivityResult. It holds one slot, so a newer pick request
     * replaces the older one.
     */
    public PathCallback pickCallback = null;

    /**
     * Empty or null paths are ignored. Otherwise the file path is passed to PictureFragment under
     * "PATH" and shown over the tabs.
     */
    private void showPictureFragment(String path) throws Exception {
        if (!TextUtils.isEmpty(path)) {
            PictureFragment pictureFragment = new PictureFragment();
            Bundle bundle = new Bundle();
            bundle.putString("PATH", path);
            showFragment(pictureFragment, bundle, false);
        } else {
            return;
        }
    }

    /**
     * Runs after the storage permission request; aBoolean is the grant result. Shared images are
     * copied to a local file first, then shown. Shared text opens the web page of the first URL
     * found, or the text editor when there is none. Word and PDF streams go to handleDocUri.
     * ACTION_VIEW with any type, and other actions carrying a supported document type, open the
     * intent's data URI.
     */
    private void handleIncomingIntent(String action, String mimeType, Intent intent, Boolean aBoolean) throws Exception {
        if (aBoolean) {
            if (Intent.ACTION_SEND.equals(action) && mimeType != null) {
                // 单文件分享
                if (mimeType.startsWith("image/")) {
                    // The copy runs as a reactive stream, and the picture fragment is shown only
                    // when it emits the copied file's path.
                    LantalixUtilKt.copyUriToFile((Uri) intent.getParcelableExtra(
                                    Intent.EXTRA_STREAM),
                            "share",
                            this).subscribe(path -> showPictureFragment(path)).isDisposed();
                } else if (mimeType.startsWith("text/")) {
                    String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
                    intent.getCharSequenceExtra(Intent.EXTRA_TEXT);

                    if (!TextUtils.isEmpty(sharedText)) {
                        // Only the first web URL matched in the text is used; the rest of the text
                        // is dropped in that case.
                        Matcher matcher = Patterns.WEB_URL.matcher(sharedText);
                        if (matcher.find()) {
                            String url = matcher.group();
                            WebFragment webFragment = new WebFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("SHARE_URL", url);
                            showFragment(webFragment, bundle, false);
                        } else {
                            // Text with no URL in it is sent to the paper editor as "SHARE_TEXT".
                            Intent editPaperIntent = new Intent(this, EditPaperActivity.class);
                            editPaperIntent.putExtra("SHARE_TEXT", sharedText);
                            startActivity(editPaperIntent);
                        }
                    }
                } else if ("application/msword".equals(mimeType) ||
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document".equals(mimeType) ||
                        "application/pdf".equals(mimeType)) {
                    LantalixUtilKt.handleDocUri((Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM), this);
                }
            } else if (Intent.ACTION_VIEW.equals(action) && mimeType != null) {
                LantalixUtilKt.handleDocUri(intent.getData(), this);
            } else if ("text/plain".equals(mimeType) || "application/pdf".equals(mimeType) || "application/msword".equals(mimeType)
                    || "application/vnd.openxmlformats-officedocument.wordprocessingml.document".equals(mimeType)) {
                LantalixUtilKt.handleDocUri(intent.getData(), this);
            } else {
                ToastUtils.showShort(R.string.type_not_support);
            }
        } else {
            ToastUtils.showShort("权限获取失败,无法打开文件");
        }
    }

    /**
     * Indices posted on "on_change_tab" are 1-based: 1 home, 2 material, 3 community, 4 user
     * center. For example, 3 clicks the community icon, which ends in selectTab(2). Any other
     * value does nothing.
     */
    private void selectTabByIndex(Integer tabIndex) {
        switch (tabIndex) {
            case 1:
                // Clicking the view instead of calling selectTab directly keeps the icon and text
                // highlight and the click logic in one place.
                homeIcon.performClick();
                break;
            case 2:
                materialIcon.performClick();
                break;
            case 3:
                communityIcon.performClick();
                break;
            case 4:
                userCenterIcon.performClick();
                break;
        }
    }

    /**
     * A product line change restarts this activity in a cleared task, so initViewPager rebuilds
     * the home fragment for the new device type.
     */
    private void relaunchMainActivity(PrinterProductLine activityLifeCycle) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * With no overlay pages open, two presses within 2000 ms send the task to the background. For
     * example, a press at 0 ms shows the hint, and one at 1500 ms exits. A press at 2500 ms
     * instead shows the hint again and restarts the timer. With overlay pages open, the top one is
     * popped, and the tab bar returns once the stack is empty.
     */
    public void handleBackPress() {
        // 获取当前的FragmentManager
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 检查当前是否有Fragment栈上的返回条目
        if (fragmentManager.getBackStackEntryCount() == 0) {
            // 返回栈为空时，两秒内连按两次返回则将应用退到后台
            if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                moveTaskToBack(false);
                // The exit request result is routed through sendObjectEvent.
                performRequest(homeDataApi.appExitRequest(), MainActivity::sendObjectEvent);
            } else {
                ToastHelper.showToastRes(R.string.next_click_to_exit);
                lastBackPressTime = System.currentTimeMillis();
            }
        } else {
            // 如果FragmentManager栈不为空，则执行Fragment的返回操作
            super.onBackPressed();

            // 如果此时Fragment栈为空，则显示TabLayout
            if (fragmentManager.getBackStackEntryCount() == 0) {
                setTabBarVisible(true);
            }
        }
    }

    /**
     * The overlay container and the tab area are always in opposite states. Showing the tabs again
     * calls onHiddenChanged(false) on the current tab fragment, so it can react to becoming
     * visible.
     */
    public final void setTabBarVisible(boolean visible) {
        findViewById(R.id.fg_container).setVisibility(visible ? View.GONE : View.VISIBLE);
        findViewById(R.id.tab_bar).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(com.google.android.material.R.id.container).setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible){
            // Needs fragments to be filled and currentTabIndex to be in range 0 to 3.
            // initViewPager and selectTab set both up during init.
            fragments.get(currentTabIndex).onHiddenChanged(false);
        }
    }

    /**
     * Places the fragment in fg_container through the base class helper, then hides the tab bar.
     * The push flag does not change the outcome.
     */
    public void showFragment(Fragment fragment, Bundle bundle, boolean push) {
        super.changCurrentUI(fragment, bundle, R.id.fg_container);
        setTabBarVisible(false);
    }

    public void showToast(int resId) {
        ToastUtils.showShort(resId);
    }


    public ConfirmCallback permissionCallback = null;

    /**
     * 判断权限
     */
    public void requestPermission(String permission, ConfirmCallback callback) {
        // The callback is stored before the check, so the result handler for request code 10 can
        // reach it after the system dialog closes.
        permissionCallback = callback;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            // 这里就会弹出一个对话框
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{permission}, 10);
        } else {
            // When already granted, the callback runs right away on the caller's thread, with no
            // dialog.
            if (permissionCallback != null) {
                permissionCallback.onConfirm();
            }
        }
    }


    /**
     * Returns the MediaStore DATA column of the first matching row. It returns null when the query
     * gives no cursor, the column is absent or there are no rows. The cursor is closed in each
     * non-null case.
     */
    public String getFilePathFromUri(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (columnIndex >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Handles links whose path starts with "/app/links/action/". The rest of the path is a Base64
     * payload that decodes to UTF-8 JSON. The JSON needs an integer "action" and a string
     * "action_param". Payloads missing either key are ignored.
     */
    public final void handleAppLinks(Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();

        if (null != data && data.getPath().startsWith("/app/links/action/")) {

            String dataParam = data.getPath().replace("/app/links/action/", "");

            try {
                String jsonString = new String(Base64.decode(dataParam, 11), "UTF-8");
                JSONObject jsonObject = JSON.parseObject(jsonString);
                if (null != jsonObject && jsonObject.containsKey("action") && jsonObject.containsKey("action_param")) {
                    PrintUtils.handleJumpAction(false, jsonObject.getInteger("action"), jsonObject.getString("action_param"));
                }
            } catch (Exception e) {
                Log.e("MainActivity", "解析AppLinks失败", e);
            }
        }
    }

    /**
     * Same payload format as handleAppLinks, but the URI host must be "app" and the path must
     * start with "/action/".
     */
    public final void handleDeepLinks(Intent intent) {
        String action = intent.getAction();
        Uri uri = intent.getData();
        if (null != uri && null != uri.getHost()) {
            if (null != uri.getPath() && uri.getHost().equals("app") && uri.getPath().startsWith("/action/")) {
                String dataParam = uri.getPath().replace("/action/", "");
                try {
                    String jsonString = new String(Base64.decode(dataParam, 11), "UTF-8");
                    JSONObject jsonObject = JSON.parseObject(jsonString);
                    if (null != jsonObject && jsonObject.containsKey("action") && jsonObject.containsKey("action_param")) {
                        PrintUtils.handleJumpAction(false, jsonObject.getInteger("action"), jsonObject.getString("action_param"));
                    }
                } catch (Exception e) {
                    Log.e("MainActivity", "解析DeepLinks失败", e);
                }
            }
        }

    }

    /**
     * Resolves a picked URI to a file path. Media document IDs look like "image:42": the part
     * after the colon becomes the selection "_id=42" on external images. Download document IDs
     * must be numeric, such as "17", which becomes the public downloads URI with 17 appended.
     * Plain content URIs are queried directly, and file URIs give their path. Anything else
     * returns null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public String getPathFromIntent(Intent data) {
        if (data == null) {
            return null;
        }

        Uri uri = data.getData();

        if (null == uri) {
            return null;
        }

        String path = null;

        if (DocumentsContract.isDocumentUri(this, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String idStr = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + idStr;
                path = getFilePathFromUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    Uri selection = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    path = getFilePathFromUri(selection, null);
                } catch (NumberFormatException e) {
                    Log.e("MainActivity", "无法解析下载文件ID", e);
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = getFilePathFromUri(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        return path;
    }

    /**
     * Intents without an action or a MIME type are ignored. Otherwise the write/image permission
     * is requested first, and handleIncomingIntent gets the grant result.
     */
    @SuppressLint("CheckResult")
    public final void handleShareIntent(Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        String mimeType = intent.getType();
        // 检查mimeType是否为空
        if (TextUtils.isEmpty(mimeType)) {
            return; // 如果为空，则直接返回，不处理该Intent
        }
        if (null == permissionRequester) {
            permissionRequester = new RxPermissions(this);
        }
        permissionRequester.request(LantalixUtilKt.getWriteImagePermission()).subscribe(aBoolean -> handleIncomingIntent(action, mimeType, intent, aBoolean));
    }

    /**
     * On connect, the dialog closes only when it is attached and visible. On disconnect, an
     * attached dialog gets the new status list. Otherwise a fresh dialog is shown on the current
     * top activity's fragment manager, so it also appears when another screen is in front.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPrinterStatusEvent(Event.NotifyMainActUpdatePrinterStatus event) {
        if (event.getConnected()) {
            if (printerListenerDialog.isAdded() && !printerListenerDialog.isHidden()) {
                printerListenerDialog.dismiss();
            }
        } else {
            if (printerListenerDialog.isAdded()) {
                printerListenerDialog.setTips(event.getStatusList());
            } else {
                printerListenerDialog = null;
                printerListenerDialog = new PrinterListenerDialogFragment();

                printerListenerDialog.show(((FragmentActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity()).getSupportFragmentManager(), "PrinterListenerDialogFragment");
                Bundle bundle = new Bundle();
                bundle.putIntegerArrayList("tips", event.getStatusList());
                printerListenerDialog.setArguments(bundle);
            }
        }
    }

    /**
     * serviceIntent is created in onCreate before EventBus registration, so it is always set when
     * this event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStartOrStopServiceEvent(Event.StartOrStopService event) {
        serviceRunning = event.getStart();
        if (serviceRunning) {
            startService(serviceIntent);
        } else {
            stopService(serviceIntent);
        }
    }

    /**
     * The 250 ms delay is posted on the icon's message queue, so the click runs on the main thread
     * after pending UI work.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotoCommunityEvent(Event.GotoCommunityEvent event) {
        if (communityIcon != null) {
            communityIcon.postDelayed(() -> clickCommunityIcon(), 250);
        }

    }

    private void clickCommunityIcon() {
        communityIcon.performClick();
    }

    /**
     * The message count is fetched only for a logged-in user. The print types and user profile are
     * requested each time; the profile still returns early on first launch.
     */
    public final void loadInitialData() {
        ApiRequests.fetchPrintTypes();
        if (PrinterDatabase.peekInstance().isLoggedIn()) {
            loadMessageCount();
        }
        loadUserProfile();
    }


    /**
     * Views must be bound before the tab listeners are set and data is loaded, because both touch
     * the tab views.
     */
    public void init() {
        initViews();
        setupTabListeners();
        loadInitialData();
        LiveEventBus.get("on_change_device_type", PrinterProductLine.class)
                .observeForever(
                        printerLineObserver);
        // This observer is tied to the activity lifecycle and needs no manual removal, unlike the
        // product line observer above.
        LiveEventBus.get("on_change_tab", Integer.class).observe(this, tab -> selectTabByIndex(tab));
    }

    /**
     * Reuses fragments that the FragmentManager already holds under their tags, such as after
     * recreation, so the same tab is not added twice. Unset or L1 product lines use
     * HomePageFragment. A4 and FT800 use ADeviceHomePageFragment under their own tags. Any other
     * line keeps the previous homeFragmentTag.
     */
    public final void initViewPager() {
        fragments.clear();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment homePageFragment;
        if ((PrinterStateManager.isProductLineUnset() || PrinterStateManager.isL1Printer())) {
            homeFragmentTag = HomePageFragment.class.getName();
        } else {
            if (PrinterStateManager.isA4Printer()) {
                homeFragmentTag = modelATag;
            } else if (PrinterStateManager.isFt800Printer()) {
                homeFragmentTag = modelFTag;
            }
        }
        homePageFragment = fragmentManager.findFragmentByTag(homeFragmentTag);
        if (homePageFragment == null) {
            if ((PrinterStateManager.isProductLineUnset() || PrinterStateManager.isL1Printer())) {
                homePageFragment = new HomePageFragment();
            } else {
                //初始化主页
                homePageFragment = new ADeviceHomePageFragment();
            }
        }
        homeFragment = homePageFragment;
        fragments.add(homeFragment);

        Fragment materialFragment = fragmentManager.findFragmentByTag(MaterialFragment.class.getName());
        if (materialFragment == null) {
            materialFragment = new MaterialFragment();
        }
        fragments.add(materialFragment);

        Fragment foundFragment = fragmentManager.findFragmentByTag(FoundFragment.class.getName());
        if (foundFragment == null) {
            foundFragment = new FoundFragment();
        }
        fragments.add(foundFragment);

        Fragment userCenterFragment = fragmentManager.findFragmentByTag(UserCenterFragment.class.getName());
        if (userCenterFragment == null) {
            userCenterFragment = new UserCenterFragment();
        }
        fragments.add(userCenterFragment);
    }

    /**
     * Home and user center use this activity's onClick, with the user center text wrapped in
     * DebouncedClickListener. Material and community use a MultiClickListener, so a double tap can
     * refresh the open tab.
     */
    public final void setupTabListeners() {
        homeIcon.setOnClickListener(this);
        userCenterIcon.setOnClickListener(this);
        homeText.setOnClickListener(this);
        userCenterText.setOnClickListener(new DebouncedClickListener(this));

        MultiClickListener materialListener = new MultiClickListener() {
            @Override
            public void onDoubleClick(View v) {
                // Double tap refresh is off during first launch.
                if (PrinterDatabase.firstLaunch) {
                    return;
                }
                if (!tabSwitched && fragments.get(currentTabIndex) instanceof MaterialFragment) {
                    ((MaterialFragment) fragments.get(currentTabIndex)).notifyLabelFragmentRefresh();
                }
            }

            @Override
            public void onSingleClick(View v) {
                // Trace from home: the first tap selects tab 1, and since 0 != 1, tabSwitched
                // stays true. A second tap sees 1 == 1 and sets tabSwitched false, which arms the
                // double tap refresh. It also makes further single taps do nothing until another
                // tab's selectTab resets the flag.
                if (tabSwitched) {
                    int oldTabIndex = currentTabIndex;
                    setTabIconSelected(materialIcon);
                    setTabTextSelected(materialText);
                    selectTab(1);
                    isFoundTabContent = true;
                    tabSwitched = oldTabIndex != currentTabIndex;
                    LogUtils.dTag("onSingleClick", tabSwitched);
                }
            }
        };
        MultiClickListener communityListener = new MultiClickListener() {
            @Override
            public void onDoubleClick(View v) {
                if (!isFoundTabContent && fragments.get(currentTabIndex) instanceof FoundFragment) {
                    ((FoundFragment) fragments.get(currentTabIndex)).notifyChildFragmentRefresh();
                }
            }

            @Override
            public void onSingleClick(View v) {
                // Works like the material listener, with isFoundTabContent as the flag. For
                // example, tapping community while it is already selected sets the flag false, so
                // a double tap refreshes FoundFragment's child.
                if (isFoundTabContent) {
                    int oldTabIndex = currentTabIndex;
                    setTabIconSelected(communityIcon);
                    setTabTextSelected(communityText);
                    selectTab(2);
                    tabSwitched = true;
                    isFoundTabContent = oldTabIndex != currentTabIndex;
                }
            }
        };

        materialIcon.setOnClickListener(materialListener);
        materialText.setOnClickListener(materialListener);
        communityText.setOnClickListener(communityListener);
        communityIcon.setOnClickListener(communityListener);

        // With no current printer, the last printer is reconnected in the background; the result
        // is not observed here.
        if (PrinterManager.Companion.getCurrentPrinter() == null) {
            PrinterManager.Companion.autoConnectLastPrinter().subscribe();
        }
    }


    /**
     * The dialog is created first so EventBus handlers can use it. The views are bound before
     * initViewPager and selectTab, which read them. Home, index 0, is always selected first.
     */
    public void initViews() {
        printerListenerDialog = new PrinterListenerDialogFragment();

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        redPoint = findViewById(R.id.image_view_message);
        communityIcon = (ImageView) findViewById(R.id.image_view_community);
        homeIcon = (ImageView) findViewById(R.id.image_view_home);
        materialIcon = (ImageView) findViewById(R.id.image_view_material);
        userCenterIcon = (ImageView) findViewById(R.id.image_view_usercenter);
        communityText = (TextView) findViewById(R.id.text_view_community);
        homeText = (TextView) findViewById(R.id.text_view_home);
        materialText = (TextView) findViewById(R.id.text_view_material);
        userCenterText = (TextView) findViewById(R.id.text_view_user_center);
        initViewPager();
        setTabIconSelected(homeIcon);
        setTabTextSelected(homeText);
        selectTab(0);
        // A non-empty back stack here means overlay pages were restored, so the tab bar stays
        // hidden under them.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            setTabBarVisible(false);
        }
        if (PrinterDatabase.firstLaunch) {
            hideCommunityIcon();
        }

    }

    /**
     * Skipped on first launch. The update SDK's own popup is off, and UpdateDialog is shown only
     * for status 0 while this activity is alive, which avoids showing a window on a finishing
     * activity.
     */
    public final void checkAppUpdate() {
        if (PrinterDatabase.firstLaunch) {
            return;
        }
        XiaomiUpdateAgent.setUpdateAutoPopup(false);
        XiaomiUpdateAgent.setUpdateListener(new XiaomiUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                if (updateStatus == 0 && !MainActivity.this.isFinishing() && !MainActivity.this.isDestroyed()) {
                    UpdateDialog updateDialog = new UpdateDialog(MainActivity.this, updateInfo);
                    updateDialog.show();
                }
            }
        });
        XiaomiUpdateAgent.update(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The third-party SDK sees every result first, so its pending callbacks get the result
        // whatever the request code.
        com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, null);

        // Keeps only the low 16 bits, so codes that FragmentActivity tagged for a fragment still
        // match. For example, 65538 gives 2. Code 2 is a pick and code 3 is the return from
        // cropping.
        int requestIndex = requestCode % 65536;
        if ((requestIndex != 2 && requestIndex != 3) || data == null) {
            // Any other code, or a null intent, drops the pending pick callback.
            if (pickCallback != null) {
                pickCallback = null;
            }
        } else {
            final int sdkVersion = Build.VERSION.SDK_INT;
            String path = getPathFromIntent(data);
            if (pickCallback != null && path != null) {
                String[] paths = new String[]{path};

                if (pickCallback.needCrop()) {
                    // Crop output goes to the external storage root, named by the current time in
                    // milliseconds plus ".jpg".
                    cropOutputPath = Environment.getExternalStorageDirectory().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
                    Uri imageCropUri = Uri.fromFile(new File(cropOutputPath));
                    Uri input;
                    // From API 24, file URIs given to another app throw, so the input is shared
                    // through the FileProvider. Its authority is the package name plus
                    // ".fileProvider".
                    if (sdkVersion >= Build.VERSION_CODES.N)
                        input = FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".fileProvider", new File(path));
                    else
                        input = Uri.fromFile(new File(path));
                    // Crops to 300 by 300. The cropped path reaches the callback later, through
                    // the request 3 branch below.
                    ImageCropper.crop(MainActivity.this, input, imageCropUri, 300, 300);
                    paths[0] = cropOutputPath;
                } else {
                    pickCallback.onPathsSelected(paths);
                }
            } else if (requestIndex == 3 && pickCallback != null) {
                // Reached for code 3 only when no path could be read from the intent. The callback
                // then gets the saved crop output path.
                if (cropOutputPath != null) {
                    pickCallback.onPathsSelected(new String[]{cropOutputPath});
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Method reference target for the exit request result; it passes the result on to
     * onObjectEvent.
     */
    public static void sendObjectEvent(Object event) {
        onObjectEvent(event);
    }

    public static void onObjectEvent(Object event) {
    }

    /**
     * Method reference target for the app start request result; it passes the result on to
     * onObjectEventAlt.
     */
    public static void sendObjectEventAlt(Object event) {
        onObjectEventAlt(event);
    }

    public static void onObjectEventAlt(Object event) {
    }

    /**
     * Static bridge so a method reference can pass the fetched profile list to saveListToDatabase.
     */
    public static void saveListToDatabaseStatic(List list) {
        saveListToDatabase(list);
    }

    /**
     * Stores the list through the database singleton returned by peekInstance.
     */
    public static void saveListToDatabase(List list) {
        PrinterDatabase.peekInstance().saveList(list);
    }

    /**
     * Each tab has an icon and a text view that act the same. Each tab click highlights both
     * views, switches through selectTab and logs a navigation event.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.image_view_home:
            case R.id.text_view_home:
                setTabIconSelected(homeIcon);
                setTabTextSelected(homeText);
                selectTab(0);
                LantalixUtilKt.trackEvent(this, "H_主导航首页", 0.0, null);
                break;
            case R.id.image_view_material:
            case R.id.text_view_material:
                setTabIconSelected(materialIcon);
                setTabTextSelected(materialText);
                selectTab(1);
                LantalixUtilKt.trackEvent(this, "H_主导航素材", 0.0, null);
                break;
            case R.id.image_view_community:
            case R.id.text_view_community:
                setTabIconSelected(communityIcon);
                setTabTextSelected(communityText);
                selectTab(2);
                LantalixUtilKt.trackEvent(this, "H_主导航发现", 0.0, null);
                break;
            case R.id.image_view_usercenter:
            case R.id.text_view_user_center:
                setTabIconSelected(userCenterIcon);
                setTabTextSelected(userCenterText);
                selectTab(3);
                LantalixUtilKt.trackEvent(this, "H_主导航我的", 0.0, null);
                break;
        }
    }

    public ImageView communityIcon;
    public ImageView homeIcon;
    public TextView homeText;
    public TextView communityText;
    public ImageView materialIcon;
    public TextView materialText;
    public ImageView userCenterIcon;
    public TextView userCenterText;

    /**
     * Clears all four icons before selecting the given one, so exactly one tab icon is
     * highlighted.
     */
    public void setTabIconSelected(View view) {
        materialIcon.setSelected(false);
        userCenterIcon.setSelected(false);
        homeIcon.setSelected(false);
        communityIcon.setSelected(false);
        view.setSelected(true);
    }

    /**
     * Same single-selection rule as setTabIconSelected, applied to the tab labels.
     */
    public void setTabTextSelected(View view) {
        materialText.setSelected(false);
        userCenterText.setSelected(false);
        homeText.setSelected(false);
        communityText.setSelected(false);
        view.setSelected(true);
    }

    /**
     * Resets both double tap flags to true, so a later tap on material or community starts a new
     * single-tap cycle. Other fragments already added under their tags are hidden. The target is
     * shown if added, or added to the tab container under its tag otherwise. The home tab uses
     * homeFragmentTag; other tabs use their class name.
     */
    public void selectTab(int index) {
        isFoundTabContent = true;
        tabSwitched = true;
        currentTabIndex = index;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment fragment = fragments.get(index);

        if (index == 0) {
            fragment = homeFragment;
        }
        //获取fragment的tag
        String fragmentTag;
        if (index == 0) {
            fragmentTag = homeFragmentTag;
        } else {
            fragmentTag = fragment.getClass().getName();
        }

        Iterator<Fragment> iterator = fragments.iterator();
        while (iterator.hasNext()) {
            Fragment f = iterator.next();
            String tag;
            // Tags must match the ones used when adding, or findFragmentByTag misses an added
            // fragment and it is not hidden.
            if (f instanceof HomePageFragment) {
                tag = HomePageFragment.class.getName();
            } else if (f instanceof ADeviceHomePageFragment) {
                if (PrinterStateManager.isA4Printer()) {
                    tag = modelATag;
                } else {
                    tag = modelFTag;
                }
            } else {
                tag = f.getClass().getName();
            }
            if (fragmentManager.findFragmentByTag(tag) != null) {
                if (f != fragment) {
                    transaction.hide(f);
                }
            }
        }
        if (fragmentManager.findFragmentByTag(fragmentTag) != null) {
            transaction.show(fragment);
        } else {
            //将fragment添加到容器布局
            transaction.add(com.google.android.material.R.id.container, fragment, fragmentTag);
        }
        // Allowing state loss keeps a tab switch from throwing when it runs after the activity has
        // saved its state.
        transaction.commitAllowingStateLoss();
        if (index == 0) {
            boolean isHomePage = fragment instanceof HomePageFragment;
        }
    }

    /**
     * Shows or hides the unread message dot on the tab bar.
     */
    public void setMessageBadgeVisible(boolean show) {
        redPoint.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 拍照监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PictureSelectOpenCameraEvent(PicSelectorActivity.OpenCameraEvent event) {
        LantalixUtilKt.trackEvent(this, "P_打图片_图库_拍照", 0.0, null);
    }

    /**
     * Skipped on first launch. The fetched profile is saved through saveListToDatabaseStatic.
     */
    public final void loadUserProfile() {
        if (PrinterDatabase.firstLaunch) {
            return;
        }
        performRequest(new UserRepository().fetchUserProfile(), MainActivity::saveListToDatabaseStatic);
    }

    /**
     * Fetches on the IO scheduler and handles the response on the main thread, because it changes
     * views.
     */
    public void loadMessageCount() {
        new UserRepository().fetchMessageCount().subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(response -> {
            handleMessageResponse(response);
        }).isDisposed();
    }

    /**
     * The response data is read as an int count: 3 shows the badge and 0 hides it. Outside first
     * launch, an ExtraResponse also posts "on_show_colockin", true when there has been no check-in
     * today.
     */
    private void handleMessageResponse(Response response) throws Exception {
        if (response.isResult()) {
            setMessageBadgeVisible((int) response.getData() > 0);
            if (!PrinterDatabase.firstLaunch) {
                if ((response instanceof ExtraResponse)) {
                    MyMessageExtra extra = (MyMessageExtra) ((ExtraResponse) response).getExtra();
                    if (extra != null) {
                        LiveEventBus.get("on_show_colockin").post(!extra.getHas_clock_in_today());
                    }
                }
            }
        }
    }

    /**
     * Called in initViews on first launch, so the community tab cannot be reached by its icon.
     */
    public final void hideCommunityIcon() {
        communityIcon.setVisibility(View.GONE);
    }

    /**
     * Ends the page timing started in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        LantalixUtilKt.trackPageEnd(this, getClass().getName());
    }

    @Override
    @SuppressLint({"NewApi", "Override"})
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //requestPermissions会传入请求码，这里的requestCode就是请求码
        //判断当前请求码和我们预先定义的一致
        if (requestCode == 10) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //授权成功
                if (permissionCallback != null) permissionCallback.onConfirm();

            } else {
                if (permissionCallback != null) permissionCallback.refuse();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            DraftLoader draftLoader = new DraftLoader();

            draftLoader.enqueue(DraftUtilKt::uploadLocalDrafts);
            draftLoader.scheduleIdleDrain();
            firstResume = false;
        }
        LantalixUtilKt.trackPageStart(this, getClass().getName());
    }

    /**
     * State 1 starts timing for the picture selector page; any other state ends it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postSelectPicTCAEvent(PicSelectorActivity.PageEvent event) {
        if (event.getState() == 1) {
            LantalixUtilKt.trackPageStart(this, PicSelectorActivity.class.getName());
        } else {
            LantalixUtilKt.trackPageEnd(this, PicSelectorActivity.class.getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
        serviceIntent = new Intent(MainActivity.this, PrinterListenService.class);
        EventBus.getDefault().register(this);
        handleShareIntent(getIntent());
        handleAppLinks(getIntent());
        handleDeepLinks(getIntent());
        homeDataApi = new HomeDataApi();
        performRequest(homeDataApi.appStartRequest(), MainActivity::sendObjectEventAlt);
        checkAppUpdate();
    }


    @Override
    public void onDestroy() {
        LiveEventBus.get("on_change_device_type", PrinterProductLine.class)
                .removeObserver(
                        printerLineObserver);
        super.onDestroy();
        if (serviceRunning) {
            stopService(serviceIntent);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleShareIntent(intent);
        handleAppLinks(intent);
        handleDeepLinks(intent);
    }

    /**
     * Delegates to handleBackPress, which decides between popping overlays and the double-press
     * exit.
     */
    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * The pick receiver used by onActivityResult. The path array has one element, and needCrop
     * decides whether the picked image is cropped first.
     */
    public interface PathCallback {
        void onPathsSelected(String[] paths);

        boolean needCrop();
    }
}
