package com.lantalix.wonderfulprinter.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.LQrcodePrinter;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.printersdk.base.Printer;
import com.lantalix.wonderfulprinter.databinding.ActivityCustomCameraBinding;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.kotlin.extent.ThrowableExtKt;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;
import com.tencent.mmkv.MMKV;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomCaptureActivity extends BaseActivity {

    public ActivityCustomCameraBinding mBinding;
    public CommonDialogFragment dialogFragment;

    /**
     * Group 1 takes exactly 17 characters after mac=, the length of a colon-separated MAC such as
     * AA:BB:CC:DD:EE:FF.
     */
    public Pattern macQueryPattern = Pattern.compile("http://scan\\.printmaker\\.example/app/connect\\?mac=(.{17})");
    /**
     * Group 1 is the 17-character address, group 2 takes 4 characters, and the rest is optional.
     */
    public Pattern posterPattern = Pattern.compile("http://p\\.exampleprint\\.example/(.{17})/(.{4})/?(.*)?");
    public CodeUtils.AnalyzeCallback analyzeCallback  = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            if (TextUtils.isEmpty(result))
                return;
            // find() matches anywhere in the text, so extra characters around the URL still count.
            if (macQueryPattern.matcher(result).find()||(posterPattern.matcher(result).find() )) {
                handleScanResult(CustomCaptureActivity.this, result);
            } else {
                // Any other code is posted on the on_scan_ft_device_qrcode channel and the scanner
                // closes.
                LiveEventBus.get("on_scan_ft_device_qrcode", String.class).post(result);
                CustomCaptureActivity.this.finish();
            }
        }

        @Override
        public void onAnalyzeFailed() {
            ToastUtils.showShort(R.string.parse_failed);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding  = DataBindingUtil.setContentView(this,R.layout.activity_custom_camera);
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_custom_camera);

        captureFragment.setAnalyzeCallback(analyzeCallback);

        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();

        // While the FIRST_SCAN flag reads false, the how-to dialog opens on its own; true is then
        // written under the same key.
        if (!MMKV.defaultMMKV().decodeBool("FIRST_SCAN" , false)) {
            showHowToConnectDialog();
            MMKV.defaultMMKV().encode("FIRST_SCAN", true);
        }

        mBinding.toolbar.setLeftBtnOnclickListener((v) -> {
            finish();
        });

        mBinding.howToConnectionButton.setOnClickListener((v) -> {
            showHowToConnectDialog();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LantalixUtilKt.trackPageStart(this, getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        LantalixUtilKt.trackPageEnd(this, getClass().getName());

    }

    public static void handleScanResult(CustomCaptureActivity activity, String patternContent) {
        activity.connectDevice(patternContent);
    }

    /**
     * Tries the mac= pattern first, then the poster pattern; group 1 of whichever matched is the
     * address.
     */
    public final void connectDevice(String result) {

        if (TextUtils.isEmpty(result)) {
            return;
        }

        Matcher matcher = macQueryPattern.matcher(result);
        if (!matcher.find()) {
            matcher = posterPattern.matcher(result);
            if (!matcher.find()) {
                ToastHelper.showToastRes(R.string.no_device_info);
                return;
            }
        }
        String macAddress = matcher.group(1);

        if (macAddress == null) {
            ToastHelper.showToastRes(R.string.no_device_info);
            return;
        }

        Printer currentPrinter = PrinterManager.Companion.getCurrentPrinter();
        // Scanning the printer that is already connected only shows a notice.
        if (currentPrinter != null && macAddress.equalsIgnoreCase(currentPrinter.getDeviceAddress())) {
            ToastHelper.showToastRes(R.string.has_been_connected);
            return;
        }


        // The address is uppercased before the printer is built.
        LQrcodePrinter qrcodePrinter = new LQrcodePrinter(macAddress.toUpperCase(),0);
        showCustomProgressDialog(R.string.connecting_device);
        autoDispose(qrcodePrinter.convert()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        (x) -> onDeviceConnected(x),
                        (e) -> onConnectFailed(e)
                ));
    }

    private void onDeviceConnected(Printer qrcodeResult) throws Exception{
        finish();
    }

    /**
     * Failure shows a message, logs the error and closes the progress dialog; the scanner stays
     * open for another try.
     */
    private void onConnectFailed(Throwable e)  throws Exception{
        ToastUtils.showShort(R.string.connect_failed);
        ThrowableExtKt.logError(e);
        dismissCustomProgressDialog();
    }

    public final void showHowToConnectDialog() {
        // Built once and reused, so the confirm-button listener is attached only once.
        if (dialogFragment == null) {
            dialogFragment = CommonDialogFragment.newInstance(R.layout.dialog_how_to_connect, 0.85f, 0);
            dialogFragment.setOnViewCreateListener(this::setupHowToDialogView);
        }
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    private void setupHowToDialogView(View view) {
        View confirmButton = view.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this::dismissHowToDialog);
    }

    private void dismissHowToDialog(View view) {
        dialogFragment.dismissDialog();
    }
}
