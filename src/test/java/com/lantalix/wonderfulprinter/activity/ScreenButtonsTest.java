package com.lantalix.wonderfulprinter.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.printersdk.PrinterSerials;
import com.lantalix.wonderfulprinter.Screens;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.fragment.ButtonDialogFragment;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.PrintJobs;
import com.lantalix.wonderfulprinter.widget.LiveWidget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import server.AppServer;

/** From the app's start, each button of the home page, the Me tab and settings opens what its handler's case says. */
@RunWith(RobolectricTestRunner.class)
public class ScreenButtonsTest {

    private AppServer server;

    @After
    public void close() {
        Screens.closeAll();
        server.stop();
        PrinterManager.Companion.setProductLine(null);
        PrinterManager.Companion.setSerials(null);
        PrinterStateManager.currentProductLine = null;
    }

    @Test
    public void eachButtonOpensItsScreen() throws Exception {
        server = AppServer.startForApp();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Screens.start(WelcomeActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity main = (FragmentActivity) Screens.start(MainActivity.class, shadowOf(app).getNextStartedActivity());
        Object[] taps = {
                R.id.play_paper_block, "ChooseOrientationActivity", R.id.print_pic_block, "PictureHomeActivity",
                R.id.print_doc_block, "android.intent.action.OPEN_DOCUMENT", R.id.ocr, "OcrCameraActivity",
                R.id.print_banner, "PrintBannerActivity", R.id.make_tag, "PrintTagHomeActivity", R.id.scan_manuscript, "LoginActivity",
                R.id.tv_draft_box, "DraftBoxActivity", R.id.template_print, "TemplateHomeActivity",
                R.id.text_view_connect, "ConnectDeviceActivity",
                // The Me tab (AppShellTest checks the tabs), logged out: the rows that need an account open log-in.
                R.id.image_view_usercenter, "",
                R.id.btn_login, "LoginActivity", R.id.tv_name, "LoginActivity", R.id.tv_dynamic, "LoginActivity",
                R.id.iv_avatar, "LoginActivity", R.id.tv_person_home, "LoginActivity", R.id.tv_message, "LoginActivity",
                R.id.tv_my_favorite, "LoginActivity", R.id.tv_my_material, "LoginActivity", R.id.tv_fans, "LoginActivity",
                R.id.tv_follow, "LoginActivity", R.id.tv_print_history, "LoginActivity", R.id.tv_my_device, "ConnectDeviceActivity",
                R.id.tv_lantalix_store, "AboutUsWebFragment", R.id.tv_fee_back, "HelpFeedbackFragment", R.id.tv_setting, "AppSettingFragment", R.id.btn_clean, "",
                R.id.setting_language, "LanguageActivity", R.id.btn_account, "LoginActivity", R.id.btn_share, "ShareDialog",
                R.id.btn_block_list, "LantalixFlutterActivity", R.id.btn_message_setting, "LantalixFlutterActivity",
                R.id.btn_close_push, "PushSettingFragment", R.id.text_view_close, "PushSettingFragment",
                R.id.btn_about_lantalix, "AboutUsFragment", R.id.web_print, "WebFragment"};
        tapEach(main, taps);
        // The push switch turned push off.
        assertFalse(SPUtils.getInstance().getBoolean("PUSH_SETTING", true));
        // Cleaning the cache told so in a toast at once and another when done.
        Screens.waitFor(() -> Screens.toasted(R.string.clean_cache) && Screens.toasted(R.string.clean_success));
    }

    /**
     * J04: the series switch to A4 gives the A home page, whose live entry and blocks open their screens; the overseas
     * build has no paper library.
     */
    @Test
    public void aSeriesBlocksOpenTheirScreens() throws Exception {
        server = AppServer.startForApp();
        Map<String, Object> live = new HashMap<>();
        live.put("estimate_start_time", "2030-01-02T10:30");
        live.put("status", 1);
        live.put("target_url", "");
        live.put("action", 12);
        live.put("action_param", "");
        server.store.add("live_info", live);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        AppShellTest.pickSeries(Screens.startApp(), PrinterSerials.ASerials.ordinal());
        FragmentActivity main = (FragmentActivity) Screens.start(MainActivity.class, shadowOf(app).getNextStartedActivity());
        View decor = main.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.find(decor, LiveWidget.class) != null);
        // The live entry sits beside the blocks, not over them.
        PrintJobs.frame(main);
        Rect entry = new Rect();
        Rect block = new Rect();
        Screens.find(decor, LiveWidget.class).getGlobalVisibleRect(entry);
        main.findViewById(R.id.view_doc_bg).getGlobalVisibleRect(block);
        assertFalse(entry + " over " + block, Rect.intersects(entry, block));
        Screens.find(decor, LiveWidget.class).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith("UseTutorialHomeActivity"));
        tapEach(main, new Object[]{R.id.view_doc_bg, "DocumentFragment", R.id.view_paper_bg, "LoginActivity",
                R.id.view_picture_bg, "PictureSelectorActivity", R.id.view_draft_bg, "LoginActivity"});
        PrinterDatabase.firstLaunch = true;
        try {
            main = (FragmentActivity) Screens.start(MainActivity.class, new Intent(app, MainActivity.class));
            assertFalse(main.findViewById(R.id.view_paper_bg).isShown());
            tapEach(main, new Object[]{R.id.view_doc_bg, "android.intent.action.OPEN_DOCUMENT"});
        } finally {
            PrinterDatabase.firstLaunch = false;
        }
    }

    /** Settings: a ButtonDialogFragment open when the screen turns closes rather than coming back empty, with no OK or cancel action. */
    @Test
    public void buttonDialogClosesRatherThanComingBackEmpty() throws Exception {
        server = AppServer.startForApp();
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        new ButtonDialogFragment().show("", "Clean the cache?", (dialog, which) -> { }, (dialog, which) -> { },
                screen.get().getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps each view (by id) and checks that what opened (activity, action, dialog or fragment) ends with the name after it. */
    private static void tapEach(FragmentActivity main, Object[] taps) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < taps.length; i += 2) {
            // Taps are debounced for 250 ms of the wall clock.
            Thread.sleep(260);
            Dialog before = ShadowDialog.getLatestDialog();
            main.findViewById((Integer) taps[i]).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            Intent started = shadowOf(app).getNextStartedActivity();
            Object shown = ShadowDialog.getLatestDialog() != before ? ShadowDialog.getLatestDialog()
                    : main.getSupportFragmentManager().findFragmentById(R.id.fg_container);
            String opened = started == null ? (shown == null ? "" : shown.getClass().getName())
                    : started.getComponent() == null ? started.getAction() : started.getComponent().getClassName();
            assertTrue(opened + " for " + taps[i + 1], opened.endsWith((String) taps[i + 1]));
        }
    }
}
