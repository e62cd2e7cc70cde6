package com.lantalix.wonderfulprinter.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.AppServer;

/** From the app's start, each button of the home page, the Me tab and settings opens what its handler's case says. */
@RunWith(RobolectricTestRunner.class)
public class ScreenButtonsTest {

    private AppServer server;

    @After
    public void close() {
        Screens.closeAll();
        server.stop();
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
                R.id.tv_lantalix_store, "AboutUsWebFragment", R.id.tv_fee_back, "HelpFeedbackFragment", R.id.tv_setting, "AppSettingFragment",
                R.id.setting_language, "LanguageActivity", R.id.btn_account, "LoginActivity", R.id.btn_share, "ShareDialog",
                R.id.btn_block_list, "LantalixFlutterActivity", R.id.btn_message_setting, "LantalixFlutterActivity",
                R.id.btn_close_push, "PushSettingFragment", R.id.btn_about_lantalix, "AboutUsFragment",
                R.id.web_print, "WebFragment"};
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
