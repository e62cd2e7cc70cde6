/*
 * Runs the launch screen. It may first ask for agreement to the usage and privacy protocol, then
 * shows a splash ad or the app's own startup image, and finally sends the user to login, the main
 * screen or the identity-setting page. startSplash picks the ad source from the AppConfiguration
 * saved in KeyValueStore. In the same run it fetches a fresh configuration and startup page and
 * saves them, so they only take effect on a later launch. The ad paths end in enterApp, either
 * directly on failure or skip, or through tryJumpWhenReady, which shares the canJump flag with
 * onPause and onResume so entry waits until the screen is in the foreground.
 */
package com.lantalix.wonderfulprinter.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.adhub.ads.AdListener;
import com.adhub.ads.SplashAd;
import com.adhub.ads.widget.CircleProgressView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.heytap.msp.push.HeytapPushManager;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.databinding.WelcomeActivityBinding;
import com.lantalix.wonderfulprinter.entity.AppConfiguration;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.StartupPageEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.about.AboutUsWebActivity;
import com.lantalix.wonderfulprinter.ui.flutter.LantalixFlutterActivity;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import com.gyf.immersionbar.ImmersionBar;

import repository.UserRepository;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import app.config.AppConfigRepository;

import app.rxandroid.MainThreadSchedulers;

import io.reactivex.schedulers.Schedulers;

public class WelcomeActivity extends BaseActivity {
    /**
     * Supplies the Observables for the startup-page request and the push-token upload.
     */
    public UserRepository delegate = new UserRepository();
    public WelcomeActivityBinding binding;
    public SplashAd splashAd;
    public CircleProgressView progressView;
    /**
     * Set in startCountdown's onSubscribe. The skip button disposes it so the countdown's
     * onComplete cannot call tryJumpWhenReady after the skip has already entered the app.
     */
    public Disposable disposable;

    // 倒计时最长3600ms
    public int splashTimeoutMillis = 3600;

    // 标识是否可以跳过广告
    public boolean canJump = false;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .keyboardEnable(true)
                .init();
    }

    /**
     * On a successful response, a non-empty list saves its first entry when that entry has an
     * image, and an empty or null list removes the KeyValueStore entry keyed by
     * StartupPageEntity.class.toString(). A first entry with an empty image, or a response whose
     * result is false, leaves stored data untouched; only the first element is ever read.
     */
    public static void handleStartupPageResponse(Response response) throws Exception {
        if (response.isResult()) {
            List data = (List) response.getData();
            if (data != null && data.size() > 0) {
                if (!TextUtils.isEmpty(((StartupPageEntity) data.get(0)).getImage())) {
                    PrinterDatabase.peekInstance().saveStartupPage((StartupPageEntity) data.get(0));
                }
            } else {
                KeyValueStore.removeKey(StartupPageEntity.class.toString());
            }
        }
    }

    /**
     * Saves the server's AppConfiguration under APP_CONFIGURATION, which startSplash reads to
     * choose the ad platform on a later launch. A null payload clears it, so that later
     * startSplash enters directly, and a failed response changes nothing.
     */
    public static void handleConfigResponse(Response response) throws Exception {
        if (response.isResult()) {
            AppConfiguration data = (AppConfiguration) response.getData();
            if (data != null) {
                KeyValueStore.putObject("APP_CONFIGURATION", data);
            } else {
                KeyValueStore.removeKey("APP_CONFIGURATION");
            }
        }
    }

    /**
     * Wires the inflated privacy dialog: the content text gets its protocol links, agreeing
     * dismisses the dialog and starts the splash flow, and cancelling closes the whole launch
     * screen.
     */
    private void setupPrivacyDialog(final CommonDialogFragment dialogFragment, View v) {
        TextView tvContent = v.findViewById(R.id.tv_protocol_content);
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        setProtocolLinks(tvContent);
        v.findViewById(R.id.tv_agree).setOnClickListener(v_ -> {
            dialogFragment.dismissDialog();
            // 允许开始
            startSplash();
            WonderfulPrinterApplication.getInstance().onProtocolAgreed();
        });
        //关闭键
        v.findViewById(R.id.tv_cancel).setOnClickListener(v_ -> {
            dialogFragment.dismissDialog();
            finish();
        });
    }

    /**
     * Opens the launch screen with FROM_BACK set, so enterApp only finishes it after the ad and
     * startSplash skips reloading the configuration.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, WelcomeActivity.class);
        starter.putExtra("FROM_BACK", true);
        context.startActivity(starter);
    }

    /**
     * Builds the countdown ring that loadAdHubSplashAd hands to SplashAd and that onAdTick
     * updates, pinned top-right with 16dp margins and left hidden here. onCreate only calls this
     * outside the first launch, which is also the only case in which startSplash can reach
     * loadAdHubSplashAd, so progressView is set whenever that ad is built.
     */
    public final void addProgressView() {
        progressView = new CircleProgressView(this);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightMargin = SizeUtils.dp2px(16.0f);
        params.topMargin = SizeUtils.dp2px(16.0f);
        binding.rootLayout.addView(progressView, params);
        progressView.setVisibility(View.GONE);
    }

    @SuppressLint("CheckResult")
    public final void goToLogin() {
        clearLocalData();
        Intent intent = new Intent();
        intent.setClass(WelcomeActivity.this, LoginActivity.class);
        intent.putExtra("IS_SHOW_OFFLINE_LOOK", true);
        intent.putExtra("FROM_USERCENTER", false);
        startActivity(intent);
        // Finishing drops the launch screen from the back stack, so Back from the next page does
        // not return here.
        finish();
    }

    @SuppressLint("CheckResult")
    public final void goToMain() {
        Intent intent = new Intent();
        intent.setClass(WelcomeActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Routing after the splash: with FROM_BACK it only finishes. Online, a user who is not logged
     * in goes to login; a logged-in user goes to the main screen on first launch or when
     * USER_IDENTITY_SETTED is stored, and otherwise to the identity-setting page. Offline always
     * goes to the main screen without checking login.
     */
    @SuppressLint("MissingPermission")
    public final void enterApp() {
        if (getIntent().getBooleanExtra("FROM_BACK", false)) {
            finish();
            return;
        }
        if (NetworkUtils.isConnected()) {
            boolean isLoggedIn = PrinterDatabase.peekInstance().isLoggedIn();
            if (!isLoggedIn) {
                goToLogin();
            } else {
                boolean setted = KeyValueStore.getBoolean("USER_IDENTITY_SETTED", false);
                if (PrinterDatabase.firstLaunch || setted) {
                    goToMain();
                } else {
                    LantalixFlutterActivity.Companion.startUserIdentitySetting(this,false);
                    finish();
                }
            }

        } else {
            goToMain();
        }
    }

    /**
     * Makes the use-agreement and privacy-policy phrases inside protocol_content clickable, each
     * opening its URL in AboutUsWebActivity. Only the first occurrence of each phrase is linked.
     * If either phrase is missing, no span is set and the TextView keeps its current text. For
     * example, a phrase found at index 12 with 6 characters gets a span over 12 to 18.
     */
    public final void setProtocolLinks(TextView tvContent) {
        tvContent.setHighlightColor(Color.TRANSPARENT); // remove clicked background on text when scrolling
        tvContent.setMovementMethod(ExpandableTextView.LocalLinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.protocol_content));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#3484FC"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                AboutUsWebActivity.start(WelcomeActivity.this, getResources().getString(R.string.xiaohao_protocol_url), false);
            }
        };

        ClickableSpan clickableSpan_yinsi = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#3484FC"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                AboutUsWebActivity.start(WelcomeActivity.this, getResources().getString(R.string.privacy_protocol_url), false);
            }
        };

        String tvString = StringUtils.getString(R.string.use_agreements);
        String tvString2 = StringUtils.getString(R.string.privacy_policy);
        int start = spannableString.toString().indexOf(tvString);
        int start_yinsi = spannableString.toString().indexOf(tvString2);
        if (start != -1 && start_yinsi != -1) {
            spannableString.setSpan(clickableSpan, start, start + tvString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(clickableSpan_yinsi, start_yinsi, start_yinsi + tvString2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvContent.setText(spannableString);
        }
    }

    // 判断广告是否可以跳过
    public final void tryJumpWhenReady() {
        // canJump acts as a two-step latch. A call while paused, or before the first onResume,
        // only arms it, and the next onResume makes the second call that enters the app. While
        // resumed, canJump is already true, so a call enters at once.
        Log.d("AdHubsDemo", "jumpWhenCanClick canJumpImmediately== " + canJump);
        if (canJump) {
            enterApp();
        } else {
            canJump = true;
        }
    }

    /**
     * Requests startup pages sized to the area the image is shown in and caches the first one
     * through handleStartupPageResponse; errors are only printed. loadStartupImage reads the cache
     * right after this request starts, so it normally shows a page cached on an earlier run.
     */
    public final void requestSplashAd() {
        // The height passed to getStartupPages is reduced below the ScreenUtils.getScreenHeight() value, and reduced
        // further when BarUtils.isNavBarVisible(this) holds.
        int width = ScreenUtils.getScreenWidth();
        // For example, a 2400px-tall screen at density 3 loses 285px for the 95dp, and a visible
        // 130px navigation bar leaves 1985px.
        int height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(95);
        if (BarUtils.isNavBarVisible(this)) {
            height -= BarUtils.getNavBarHeight();
        }
        delegate.getStartupPages(width,height)
                .subscribeOn(Schedulers.io())
                .subscribeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(resp -> {
                    handleStartupPageResponse(resp);

                }, Throwable::printStackTrace).isDisposed();
    }


    /**
     * The protocol dialog comes first only when this is not the first launch and
     * NEW_PROTOCOL_AGREE is not stored; otherwise the splash flow starts straight away. The skip
     * button and the push-token upload are set up in every case.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.welcome_activity);
        if (!PrinterDatabase.firstLaunch) {
            addProgressView();
        }
        boolean protocolAgreed = KeyValueStore.getBoolean("NEW_PROTOCOL_AGREE", false);
        if (!PrinterDatabase.firstLaunch && !protocolAgreed) {
            // 需要先显示协议弹窗
            showPrivacyDialog();
        } else {
            startSplash();
        }

        // Skipping the startup image cancels its countdown first, so the countdown cannot enter
        // the app a second time.
        binding.btnSkip.setOnClickListener(v -> {
            disposable.dispose();
            enterApp();
        });

        requestStartupPage();
    }


    @Override
    public void onDestroy() {
        // Cancels any AdHub splash still running and clears the ad container before teardown.
        if (this.splashAd != null) {
            this.splashAd.cancel(this);
        }
        binding.flAds.removeAllViews();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disarms canJump so an ad or countdown that ends while the screen is in the background
        // only re-arms it, and entry waits for onResume.
        canJump = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        LantalixUtilKt.trackPageStart(this,getClass().getName());
        // canJump is true here only if tryJumpWhenReady armed it while paused, so this resume
        // completes the jump; the return skips the permission request.
        if (canJump) {
            tryJumpWhenReady();
            return;
        }
        // Arms canJump so a later ad or countdown end enters immediately.
        canJump = true;
        if (!PrinterDatabase.firstLaunch) {
            HeytapPushManager.requestNotificationPermission();
        }
    }

    /**
     * Uploads the stored push device token outside the first launch, only when one exists; the
     * result reaches onPushTokenUploaded through BooleanCallback and is ignored.
     */
    public final void requestStartupPage() {
        if (!PrinterDatabase.firstLaunch && PrinterDatabase.peekInstance().hasPushDeviceToken()) {
            performRequest(delegate.uploadPushDeviceToken(PrinterDatabase.peekInstance().getPushDeviceToken()),BooleanCallback.INSTANCE);
        }
    }

    public static void onPushTokenUploaded(Boolean result) {
        // 上传结果无需处理
    }

    /**
     * Chooses what to show from the saved configuration. No configuration, or ad_platform 0,
     * enters directly; 1 loads the AdHub splash; 2 loads the TTAdNative splash; any other value,
     * such as 3, fetches startup pages and shows the cached startup image. The first launch
     * returns before any configuration fetch.
     */
    public final void startSplash() {
        if (PrinterDatabase.firstLaunch) {
            enterApp(); // 第一次启动的话直接运行主界面
            return;
        }
        AppConfiguration config = KeyValueStore.getObjectByClass("APP_CONFIGURATION",AppConfiguration.class);
        if (config == null || config.getAd_platform() == 0) {
            enterApp();
        } else if (config.getAd_platform() == 1) {
            //启动AdHub开屏广告
            loadAdHubSplashAd();
        } else if (config.getAd_platform() == 2) {
            //启动穿山甲的广告
            loadTtSplashAd();
        } else {
            // 启动自有广告界面
            requestSplashAd();
            loadStartupImage();
        }
        // A fresh configuration is fetched only on a normal launch, not when reopened through
        // start(). It is saved for the next startSplash rather than used now.
        if (!getIntent().getBooleanExtra("FROM_BACK", false)) {
            new AppConfigRepository().loadConfiguration().subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(resp -> {
                handleConfigResponse(resp);

            }, Throwable::printStackTrace).isDisposed();
        }

    }

    /**
     * Loads a full-screen splash through TTAdNative with 3600 as the timeout argument. An error,
     * timeout, null ad, missing splash view or finishing activity enters the app at once.
     * Otherwise the view goes into flAds: a skip enters at once, and a natural end goes through
     * tryJumpWhenReady so a paused screen waits for onResume.
     */
    public final void loadTtSplashAd() {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // The requested image size is ScreenUtils.getScreenWidth() by ScreenUtils.getScreenHeight().
        AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_PANGLE_SPLASH_CODE_ID").setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()).build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                enterApp();
            }

            @MainThread
            @Override
            public void onTimeout() {
                enterApp();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null) {
                    enterApp();
                    return;
                }
                View view = ad.getSplashView();
                if (view != null && !isFinishing()) {
                    // Removes any earlier view so flAds holds only this splash.
                    binding.flAds.removeAllViews();
                    binding.flAds.addView(view);
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {

                        }

                        @Override
                        public void onAdShow(View view, int type) {

                        }

                        @Override
                        public void onAdSkip() {
                            enterApp();
                        }

                        @Override
                        public void onAdTimeOver() {
                            tryJumpWhenReady();
                        }
                    });
                } else {
                    enterApp();
                }
            }
        }, 3600);
    }

    /**
     * Builds the AdHub SplashAd into flAds with progressView as its ring and splashTimeoutMillis
     * as its timeout. A load failure enters directly, while a close goes through tryJumpWhenReady.
     * The instance is kept in splashAd so onDestroy can cancel it.
     */
    public final void loadAdHubSplashAd() {
        splashAd = new SplashAd(
                this,
                binding.flAds,
                progressView,
                "YOUR_ADHUB_SPLASH_AD_ID",
                new AdListener() {
                    /**
                     * 广告加载成功
                     */
                    public void onAdLoaded() {
                        Log.i("AdHubsDemo", "onAdLoaded");
                    }

                    @Override
                    public void onAdTick(long millisUntilFinished) {
                        long totalTime = 5000;
                        // Progress assumes a 5000 ms ad: with 2000 ms left, (5000 - 2000) * 100 /
                        // 5000 = 60. The product is computed as a long before the int cast.
                        int progress = (int) (((totalTime - millisUntilFinished) * 100) / totalTime);
                        progressView.setProgress(progress);
                    }

                    /**
                     * 点击广告
                     */
                    public void onAdClicked() {
                        Log.i("AdHubsDemo", "onAdClick");
                    }

                    /**
                     * 广告显示
                     */
                    public void onAdShown() {
                        Log.i("AdHubsDemo", "onAdShown");
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        enterApp();
                    }

                    /**
                     * 广告已关闭
                     */
                    public void onAdClosed() {
                        tryJumpWhenReady();
                    }
                },
                splashTimeoutMillis);
    }


    /**
     * Shows the startup page cached in PrinterDatabase. With no cached page, or if the image fails
     * to load, it enters at once. A loaded image is shown with its bottom container and starts the
     * four-second countdown. Tapping the image runs the page's jump action without stopping the
     * countdown.
     */
    public final void loadStartupImage() {
        StartupPageEntity entity = PrinterDatabase.peekInstance().getStartupPage();
        if (entity != null) {
            Glide.with(this).asBitmap().load(entity.getImage()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    enterApp();
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    binding.bottomContainer.setVisibility(View.VISIBLE);
                    binding.ivAdv.setVisibility(View.VISIBLE);
                    binding.ivAdv.setImageBitmap(resource);
                    startCountdown();
                }
            });
            binding.ivAdv.setOnClickListener(v -> {
                onStartupImageClicked(entity, v);

            });
        } else {
            enterApp();
        }
    }

    public static void onStartupImageClicked(StartupPageEntity entity, View view) {
        PrintUtils.handleJumpAction(false, entity.getAction(), entity.getAction_param());
    }

    /**
     * The dialog is non-cancelable, so only its agree or cancel button closes it;
     * setupPrivacyDialog wires those buttons once the dialog's view exists.
     */
    public final void showPrivacyDialog() {
        final CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance(R.layout.layout_dialog_privacy, 0.8f, 0f);
        dialogFragment.setOnViewCreateListener(v -> setupPrivacyDialog(dialogFragment, v));
        dialogFragment.setCancelable(false);
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Counts down on the skip button beside the startup image, then calls tryJumpWhenReady, so a
     * countdown that ends in the background waits for onResume.
     */
    public void startCountdown() {
        Observable.interval(1, 1, TimeUnit.SECONDS)// 间隔一秒发送一个数字, 从0开始递增.
                .take(4) // 总共发出4个数字 (0 1 2 3), 也就是需要4秒;
                .map(aLong -> 3 - aLong)  // 4个数字分别经过map转换为, 3 2 1 0
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        WelcomeActivity.this.disposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        // Each tick formats ad_close with the remaining seconds, 3 down to 0.
                        binding.btnSkip.setText(getString(R.string.ad_close, value));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error, onComplete is not called, so the countdown does not
                        // enter the app.
                        LogUtils.e(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                        tryJumpWhenReady();
                    }
                });
    }

    /**
     * Back and Home are consumed so they cannot leave the launch screen; other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 清理登录信息
     */
    public final void clearLocalData() {
        // Called by goToLogin before the login page opens.
        PrinterDatabase.peekInstance().logout();
    }
}
