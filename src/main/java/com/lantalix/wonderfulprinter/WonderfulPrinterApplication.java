package com.lantalix.wonderfulprinter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.printersdk.PrinterProductLine;
import com.lantalix.wonderfulprinter.BroadercastReceivers.BluetoothListenerReceiver;
import com.lantalix.wonderfulprinter.foundation.utils.CrashHandler;
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore;
import com.lantalix.wonderfulprinter.foundation.utils.LanguageUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.tencent.mmkv.MMKV;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import printer.PrinterManager2;

/**
 * The application (AndroidManifest android:name). It sets up what the rest of the app reads without
 * checking: the key-value store, PrinterDatabase, blankj Utils, LiveEventBus, the Bluetooth state
 * receiver, the crash handler, the saved language of each screen, ARouter, BigImageViewer's Glide
 * loader and the shared Flutter engine under "FLUTTER_ENGINE_KEY". SDKs that need the user's
 * consent start once it is given (onProtocolAgreed, which WelcomeActivity calls when the privacy
 * dialog is accepted), and at each later start.
 */
public class WonderfulPrinterApplication extends Application {

    public static final String FLUTTER_ENGINE_KEY = "FLUTTER_ENGINE_KEY";

    @SuppressLint("StaticFieldLeak")
    public static WonderfulPrinterApplication instance;

    public static WonderfulPrinterApplication getInstance() {
        return instance;
    }

    public static Application getApp() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        Utils.init(this);
        LiveEventBus.config().autoClear(true).lifecycleObserverAlwaysActive(true);
        // A scanned FT800 code waits for the connect screen to start again: its connect dialog can't show while the screen is stopped.
        LiveEventBus.config("on_scan_ft_device_qrcode").lifecycleObserverAlwaysActive(false);
        PrinterDatabase.getInstance(this);
        PrinterProductLine productLine = PrinterProductLine.Companion.fromCode(KeyValueStore.getInt("PRINTER_TYPE_KEY", 0));
        if (productLine != null) {
            PrinterStateManager.setProductLine(productLine);
        }
        CrashHandler.getInstance().init(this);
        BluetoothListenerReceiver.register(this);
        PrinterManager2.sharedInstance.init(this);
        registerActivityLifecycleCallbacks(LanguageUtils.lifecycleCallbacks);
        ARouter.init(this);
        BigImageViewer.initialize(GlideImageLoader.with(this));
        FlutterEngineCache.getInstance().put(FLUTTER_ENGINE_KEY, createFlutterEngine());
        if (KeyValueStore.getBoolean("NEW_PROTOCOL_AGREE", false)) {
            initAfterConsent();
        }
    }

    /**
     * A new engine each call; the caller decides under which key it is cached.
     */
    public FlutterEngine createFlutterEngine() {
        return new FlutterEngine(this);
    }

    /**
     * Starts what may run only after the user agreed to the privacy protocol.
     */
    public void onProtocolAgreed() {
        KeyValueStore.putBoolean("NEW_PROTOCOL_AGREE", true);
        initAfterConsent();
    }

    /**
     * Registers with push; its device token is kept for WelcomeActivity to upload.
     */
    private void initAfterConsent() {
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                PrinterDatabase.peekInstance().setPushDeviceToken(deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    /**
     * A value of the application's meta-data in the manifest, or null when it is absent.
     */
    public String getMetaData(String key) {
        Object value = getMetaDataBundle().get(key);
        return value == null ? null : String.valueOf(value);
    }

    public String getMetaDataString(String key) {
        return getMetaDataBundle().getString(key);
    }

    private Bundle getMetaDataBundle() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return info.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return Bundle.EMPTY;
    }
}
