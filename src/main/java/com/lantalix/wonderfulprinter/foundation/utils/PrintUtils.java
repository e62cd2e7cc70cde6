/*
 * Static helpers for the printing app, tied together by string preview type codes.
 * getPreviewTypeCode turns a preview mode into a code, and that code then picks titles, saved
 * density levels in KeyValueStore, per-printer density values and the settings label built by
 * buildPrintLabelFull. Images reach the printer through a chain: binarizeBitmap turns pixels into
 * 0 or 1, packBitmapBits packs them into bottom-up 1-bit rows, and bitmapToBmpBytes puts the
 * headers in front to form a monochrome BMP. downloadImage saves network images; inside
 * saveImageAsync it blocks on Glide on an io thread, and on Android Q and later it also writes to
 * MediaStore, usually after openPicturePreview or savePicture has asked for permission. WebView
 * capture, view animations, unit conversions and error toasts make up the rest, and several of
 * these act on ActivityUtils.getTopActivity() or must run on the main thread.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.util.Consumer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.printersdk.PrinterModel;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.activity.PicturePrintPreviewActivity;
import com.lantalix.wonderfulprinter.activity.WelcomeActivity;
import com.lantalix.wonderfulprinter.entity.AppType;
import com.lantalix.wonderfulprinter.entity.CommonCallBack;
import com.lantalix.wonderfulprinter.entity.LantalixPrinPreviewtMode;
import com.lantalix.wonderfulprinter.entity.PrintDensity;
import com.lantalix.wonderfulprinter.entity.PrintMode;
import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.about.AboutUsWebActivity;
import com.lantalix.wonderfulprinter.ui.community.BoliSpecialDetailActivity;
import com.lantalix.wonderfulprinter.ui.community.DynamicDetailActivity;
import com.lantalix.wonderfulprinter.ui.dailysmile.DailySmileActivity;
import com.lantalix.wonderfulprinter.ui.flutter.LantalixFlutterActivity;
import com.lantalix.wonderfulprinter.ui.homepage.usetutorial.UseTutorialHomeActivity;
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.MaterialDetailActivity;
import com.lantalix.wonderfulprinter.widget.HybridWebView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Has no instance state and every member is static. Shared state lives outside it: in
 * KeyValueStore keys, in PrinterDatabase and in the static print callback on
 * PicturePrintPreviewActivity.
 */
public class PrintUtils {

    /**
     * 通过uri获取文件路径
     * @param uri
     * @return
     */
    public static String getFilePathFromUri(Uri uri) {
        if (uri == null) {
            return "";
        }
        // A null uri, or one that UriUtils.uri2File cannot resolve to a File, gives the empty
        // string, so callers must test for emptiness rather than null.
        String path = "";
        File file = com.blankj.utilcode.util.UriUtils.uri2File(uri);
        if (file != null) {
            path = file.getAbsolutePath();
        }
        return path;
    }

    /**
     * 获取导航栏高度
     *
     * @param context ctx
     * @return 高度
     */
    public static int getNavigationBarHeight(Context context) {
        Resources rs = context.getResources();
        // Only the lookup of the config_showNavigationBar bool resource is checked. A non-zero id
        // means the platform defines it, and its boolean value is not read before the
        // navigation_bar_height dimension is returned in pixels. Where the resource is absent the
        // result is 0.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            int resourceId = context.getResources()
                                    .getIdentifier("navigation_bar_height", "dimen",
                                            "android");
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The lookup is by name in the android package. An id of 0 means not found and gives 0, so
        // getDimensionPixelSize is never called with an invalid id.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Picks the largest unit under which the size is still below 1024 of that unit and divides by
     * 1024, 1048576 or 1073741824. maxDecimalDigits goes into the format pattern, so 1536 bytes
     * with 1 digit gives 1.5KB. A length of -1 from FileUtils gives the empty string.
     * Locale.getDefault() sets the decimal separator, so some locales print 1,5KB.
     */
    public static String formatFileSize(String filePath, int maxDecimalDigits) {
        long size = FileUtils.getFileLength(filePath);
        if (size == -1) return "";
        if (size < 0) return "shouldn't be less than zero!";
        if (size < 1024) return String.format(Locale.getDefault(), "%." + maxDecimalDigits + "fB", (double) size);
        if (size < 1048576)
            return String.format(Locale.getDefault(), "%." + maxDecimalDigits + "fKB", (double) size / 1024);
        if (size < 1073741824)
            return String.format(Locale.getDefault(), "%." + maxDecimalDigits + "fMB", (double) size / 1048576);
        else
            return String.format(Locale.getDefault(), "%." + maxDecimalDigits + "fGB", (double) size / 1073741824);
    }

    /**
     * version 是否低于 baseVersion
     */
    public static boolean isVersionBelow(String baseVersion, String version) {
        // Missing segments count as 0, so "1.2" and "1.2.0" are equal, and "1.10" is not below
        // "1.9.9". Equal versions give false. A non-numeric segment throws NumberFormatException.
        String[] versionParts = version.split("\\.");
        String[] baseParts = baseVersion.split("\\.");
        int max = Math.max(versionParts.length, baseParts.length);
        for (int i = 0; i < max; i++) {
            // Segments are parsed one at a time inside the loop, so a bad segment after the first
            // differing one is never reached: version 1.2.x against base 1.3 returns true at the
            // second segment and never parses x.
            int part = i < versionParts.length ? Integer.parseInt(versionParts[i]) : 0;
            int basePart = i < baseParts.length ? Integer.parseInt(baseParts[i]) : 0;
            if (part < basePart) {
                return true;
            }
            if (part > basePart) {
                return false;
            }
        }
        return false;
    }

    /**
     * version1 是否高于 version2
     */
    public static boolean isVersionGreater(String version1, String version2) {
        // If either string is null or empty the result is false with no comparison. Segments are
        // compared as integers and missing ones count as 0, so 1.10 is greater than 1.9, while 2.0
        // against 2 gives false because equal is not greater.
        if (!TextUtils.isEmpty(version1) && !TextUtils.isEmpty(version2)) {
            String[] parts1 = version1.split("\\.");
            String[] parts2 = version2.split("\\.");
            int max = Math.max(parts1.length, parts2.length);
            for (int i = 0; i < max; i++) {
                // The sign of the difference between the two parsed ints decides the result. A
                // non-numeric segment throws NumberFormatException out of the method.
                int diff = (i < parts1.length ? Integer.parseInt(parts1[i]) : 0)
                        - (i < parts2.length ? Integer.parseInt(parts2[i]) : 0);
                if (diff > 0) {
                    return true;
                }
                if (diff < 0) {
                    return false;
                }
            }
        }
        return false;
    }

    public static boolean isOverseaApiUrl(String url) {
        // A plain prefix test that includes the trailing slash, so the bare host with no path does
        // not match. A null url throws NullPointerException.
        return url.startsWith("http://oversea-api.printer.example" + "/");
    }

    /**
     * Starts from the value PrintDensity gives for the connected printer's model, then overrides
     * it for certain preview type codes on certain models. Models with no case keep that starting
     * value, and so do codes with no branch inside a model's case, such as code 7 on any model or
     * code 16 on LantalixL5S and LantalixL2. Example: LantalixL1 with code 1, Halftone and
     * MODERATE gives 70, and the same with any other PrintMode gives 67.
     */
    public static int getPrintDensityValue(String previewTypeCode, PrintDensity printDensityLevel, PrintMode mode) {
        // The current printer is read from PrinterManager on every call, so the result follows
        // whichever printer is connected at that moment rather than the one used when the preview
        // opened.
        PrinterModel printerModel = PrinterManager.Companion.getCurrentPrinter().getModel();
        int value = printDensityLevel.getDensityValueOf(printerModel);
        switch (printerModel) {
            case LantalixL5:
            case LantalixL1: {
                // For LantalixL5 and LantalixL1, code 1 splits on PrintMode for every level. Code
                // 6 uses the mode only for LIGHT, where Halftone gives 55 and other modes 65.
                // Codes 5 and 16 ignore the mode.
                if ("1".equals(previewTypeCode)) {
                    //试卷
                    if (mode == PrintMode.Halftone) {
                        switch (printDensityLevel) {
                            case LIGHT:
                                value = 55;
                                break;
                            case MODERATE:
                                value = 70;
                                break;
                            case HEAVY:
                                value = 95;
                                break;
                        }
                    } else {

                        switch (printDensityLevel) {
                            case LIGHT:
                                value = 55;
                                break;
                            case MODERATE:
                                value = 67;
                                break;
                            case HEAVY:
                                value = 95;
                                break;
                        }
                    }
                } else if ("5".equals(previewTypeCode)) { // 错题
                    switch (printDensityLevel) {
                        case LIGHT:
                            value = 70;
                            break;
                        case MODERATE:
                            value = 95;
                            break;
                        case HEAVY:
                            value = 80;
                            break;
                    }
                } else if ("6".equals(previewTypeCode)) {
                    switch (printDensityLevel) {
                        case LIGHT:
                            value = mode == PrintMode.Halftone ? 55 : 65;
                            break;
                        case MODERATE:
                            value = mode == PrintMode.Halftone ? 75 : 75;
                            break;
                        case HEAVY:
                            value = 95;
                            break;
                    }
                }else if ("16".equals(previewTypeCode)) {
                    switch (printDensityLevel) {
                        case LIGHT:
                            value = 60;
                            break;
                        case MODERATE:
                            value = 75;
                            break;
                        case HEAVY:
                            value = 92;
                            break;
                    }
                }
                break;
            }
            case LantalixL1Pro:{
                // LantalixL1Pro has its own table. For code 1 outside Halftone its LIGHT value of
                // 40 is the lowest override anywhere in this method.
                if ("1".equals(previewTypeCode)) {
                    //试卷
                    if (mode == PrintMode.Halftone) {
                        switch (printDensityLevel) {
                            case LIGHT:
                                value = 65;
                                break;
                            case MODERATE:
                                value = 67;
                                break;
                            case HEAVY:
                                value = 95;
                                break;
                        }
                    } else {

                        switch (printDensityLevel) {
                            case LIGHT:
                                value = 40;
                                break;
                            case MODERATE:
                                value = 60;
                                break;
                            case HEAVY:
                                value = 95;
                                break;
                        }
                    }
                } else if ("5".equals(previewTypeCode)) { // 错题
                    switch (printDensityLevel) {
                        case LIGHT:
                            value = 60;
                            break;
                        case MODERATE:
                            value = 95;
                            break;
                        case HEAVY:
                            value = 90;
                            break;
                    }
                } else if ("6".equals(previewTypeCode)) {
                    switch (printDensityLevel) {
                        case LIGHT:
                            value =  55 ;
                            break;
                        case MODERATE:
                            value =  75 ;
                            break;
                        case HEAVY:
                            value =  95 ;
                            break;
                    }
                }else if ("16".equals(previewTypeCode)) {
                    switch (printDensityLevel) {
                        case LIGHT:
                            value = 58;
                            break;
                        case MODERATE:
                            value = 70;
                            break;
                        case HEAVY:
                            value = 95;
                            break;
                    }
                }
                break;
            }
            case LantalixL5S:
            // LantalixL5S and LantalixL2 share one table and have no branch for code 16, so that
            // code keeps the model default on these printers.
            case LantalixL2:{
                if ("1".equals(previewTypeCode)) {
                    //试卷
                    if (mode == PrintMode.Halftone) {
                        switch (printDensityLevel) {
                            case LIGHT:
                                value = 58;
                                break;
                            case MODERATE:
                                value = 75;
                                break;
                            case HEAVY:
                                value = 95;
                                break;
                        }
                    } else {
                        switch (printDensityLevel) {
                            case LIGHT:
                                value = 55;
                                break;
                            case MODERATE:
                                value = 67;
                                break;
                            case HEAVY:
                                value = 95;
                                break;
                        }
                    }
                } else if ("5".equals(previewTypeCode)) { // 错题
                    switch (printDensityLevel) {
                        case LIGHT:
                            value = 70;
                            break;
                        case MODERATE:
                            value = 95;
                            break;
                        case HEAVY:
                            value = 95;
                            break;
                    }
                } else if ("6".equals(previewTypeCode)) {
                    switch (printDensityLevel) {
                        case LIGHT:
                            value =  55 ;
                            break;
                        case MODERATE:
                            value = 75 ;
                            break;
                        case HEAVY:
                            value =  95 ;
                            break;
                    }
                }
                break;
            }
            case LantalixL2Pro: {
                // For LantalixL2Pro, code 1 overrides only in Halftone mode. Other modes keep the
                // value from getDensityValueOf for this model.
                if ("1".equals(previewTypeCode)) {
                    //试卷
                    if (mode == PrintMode.Halftone) {
                        switch (printDensityLevel) {
                            case LIGHT:
                                value = 58;
                                break;
                            case MODERATE:
                                value = 75;
                                break;
                            case HEAVY:
                                value = 95;
                                break;
                        }
                    }
                } else if ("5".equals(previewTypeCode)) { // 错题
                    switch (printDensityLevel) {
                        case LIGHT:
                            value = 60;
                            break;
                        case MODERATE:
                            value = 95;
                            break;
                        case HEAVY:
                            value = 90;
                            break;
                    }
                } else if ("6".equals(previewTypeCode)) {
                    switch (printDensityLevel) {
                        case LIGHT:
                            value = mode == PrintMode.Halftone ? 55:60;
                            break;
                        case MODERATE:
                            value = 75 ;
                            break;
                        case HEAVY:
                            value =  95 ;
                            break;
                    }
                }else if ("16".equals(previewTypeCode)) {
                    switch (printDensityLevel) {
                        case LIGHT:
                            value = 58;
                            break;
                        case MODERATE:
                            value = 72;
                            break;
                        case HEAVY:
                            value = 95;
                            break;
                    }
                }
                break;
            }
        }

        return value;
    }

    /**
     * 将一个View截取为bitmap
     * @param
     */
    public static Bitmap captureViewBitmap(View view) {
        // Returns null for a null view or one not yet laid out, with width or height 0, because
        // Bitmap.createBitmap rejects zero sizes.
        if (view == null) {
            return null;
        }
        if(view.getHeight() <= 0 || view.getWidth() <= 0){
            return null;
        }
        Bitmap bitmap = null;
        // ARGB_8888 takes four bytes per pixel, so a 1080 by 20000 view needs about 86 MB. Any
        // Throwable is caught, but only OutOfMemoryError shows the too-long-content toast; either
        // way the method then returns null.
        try {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (Throwable e) {
            if (e instanceof OutOfMemoryError) {
                ToastUtils.showShort(R.string.too_long_content);
            }
        }
        if (bitmap == null) {
            return null;
        }
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable =view.getBackground();
        // The background is painted first, or plain white when there is none, so transparent areas
        // of the view come out white in the capture instead of transparent.
        if (bgDrawable!=null){
            bgDrawable.draw(canvas);
        }else{
            canvas.drawColor(Color.WHITE);
        }
        //给图片增加抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
        // The anti-alias filter set just above applies only to this draw, because the background
        // was painted before the filter was installed.
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Scales each axis on its own, so the aspect ratio is not kept: a 200 by 100 source scaled to
     * 100 by 100 uses factors 0.5 and 1.0. When a new bitmap is produced the source is recycled,
     * so callers must not use src afterwards. If createBitmap hands back the same object, it is
     * kept. A recycled source gives null, and so does any exception, including one from a null
     * src.
     */
    public static Bitmap scaleBitmap(Bitmap src, int newWidth, int newHeight) {
        try {
            if (src.isRecycled()) return null;
            int w = src.getWidth();
            int h = src.getHeight();

            float scaleWidth = ((float) newWidth) / w;
            float scaleHeight = ((float) newHeight) / h;

            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            Bitmap bmp = Bitmap.createBitmap(src, 0, 0, w, h, matrix, true);
            if (bmp != src && !src.isRecycled()) {
                src.recycle();
            }
            return bmp;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 公共请求头
     */
    public static Map<String, String> getRequestHeaders() {
        // Builds a new map on every call and reads the token, app type and
        // PrinterDatabase.lastVersion at that moment, so a token change shows up on the next
        // request. All values are strings: appType and language are decimal numbers, version is
        // the app version name, and sysVersion is the word Android followed by
        // Build.VERSION.RELEASE.
        HashMap<String, String> headers = new HashMap<>();
        String versionName = getAppVersionName();
        String sysVersion = Build.VERSION.RELEASE;
        int appType = AppType.getCurrentAppType().getCode();
        int language = PrinterDatabase.lastVersion;
        headers.put("Authorization", "Bearer " + PrinterDatabase.getInstance(null).getToken());
        headers.put("appType", "" + appType);
        headers.put("language", "" + language);
        headers.put("version", "" + versionName);
        headers.put("sysVersion", "Android " + sysVersion);
        return headers;
    }

    /**
     * Worked example at screen density 3.0: the inner ratio 3.0 / 3.0 is 1. With sizeType 12 a
     * size of 100 becomes 100 / 1.4351852, about 69.7, rounded to 70. With any other sizeType it
     * becomes 100 / 2.421875, about 41.3, rounded to 41.
     */
    public static int convertPrintSize(int size, int sizeType, int reserved) {
        // A sizeType of 12 selects the first divisor and every other value the second. The result
        // also depends on ScreenUtils.getScreenDensity() and is rounded to the nearest int.
        return Math.round(size * 1.0F / ((sizeType == 12 ? 1.4351852F : 2.421875F) / (3.0F / ScreenUtils.getScreenDensity())));
    }

    public static String getAppVersionName() {
        String versionName;
        // Reads versionName for the app's own package through the application singleton. If the
        // package lookup fails, 0.0.0 is returned so callers such as the version header still get
        // a version-shaped string.
        try {
            versionName = WonderfulPrinterApplication.getInstance().getPackageManager()
                    .getPackageInfo(WonderfulPrinterApplication.getInstance().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "0.0.0";
        }
        return versionName;
    }

    public static String getPreviewTitle(String printPreviewTypeCode) {
        // Maps a preview type code to a localized title. These are the same codes that
        // getPreviewTypeCode returns and that buildPrintLabelFull and getPrintDensityValue test.
        // Null and any code not in the chain give the empty string, because each test calls equals
        // on the constant rather than on the argument.
        if ("6".equals(printPreviewTypeCode)) {
            return WonderfulPrinterApplication.getInstance().getResources().getString(R.string.picture_title);
        } else if ("4".equals(printPreviewTypeCode)) {
            return WonderfulPrinterApplication.getInstance().getResources().getString(R.string.note_title);
        } else if ("2".equals(printPreviewTypeCode)) {
            return WonderfulPrinterApplication.getInstance().getResources().getString(R.string.todolist_title);
        } else if ("7".equals(printPreviewTypeCode)) {
            return WonderfulPrinterApplication.getInstance().getResources().getString(R.string.print_doc);
        } else if ("1".equals(printPreviewTypeCode)) {
            return WonderfulPrinterApplication.getInstance().getResources().getString(R.string.paper_function_title);
        } else if ("3".equals(printPreviewTypeCode)) {
            return WonderfulPrinterApplication.getInstance().getResources().getString(R.string.web_function_title);
        } else if ("8".equals(printPreviewTypeCode)) {
            return WonderfulPrinterApplication.getInstance().getResources().getString(R.string.print_banner);
        } else if ("5".equals(printPreviewTypeCode)) {
            return WonderfulPrinterApplication.getInstance().getResources().getString(R.string.wrong_issue_title);
        } else if ("10".equals(printPreviewTypeCode)) {
            return WonderfulPrinterApplication.getInstance().getResources().getString(R.string.study_english);
        } else if ("11".equals(printPreviewTypeCode)) {
            return WonderfulPrinterApplication.getInstance().getResources().getString(R.string.curriculum_table);
        } else if ("9".equals(printPreviewTypeCode)) {
            return WonderfulPrinterApplication.getInstance().getResources().getString(R.string.ocr);
        } else if ("12".equals(printPreviewTypeCode)) {
            return WonderfulPrinterApplication.getInstance().getResources().getString(R.string.convey_paper);
        } else if ("13".equals(printPreviewTypeCode)) {
            return WonderfulPrinterApplication.getInstance().getResources().getString(R.string.make_tag);
        } else if ("14".equals(printPreviewTypeCode)) { //语文打印
            return WonderfulPrinterApplication.getInstance().getResources().getString(R.string.study_chinese);
        } else if ("15".equals(printPreviewTypeCode)) {
            return WonderfulPrinterApplication.getInstance().getResources().getString(R.string.knowslib_subject_title);
        } else if ("16".equals(printPreviewTypeCode)) {
            return WonderfulPrinterApplication.getInstance().getResources().getString(R.string.take_issue);
        } else if ("17".equals(printPreviewTypeCode)) {
            return WonderfulPrinterApplication.getInstance().getResources().getString(R.string.scan_manuscript);
        } else if ("18".equals(printPreviewTypeCode)) {
            return WonderfulPrinterApplication.getInstance().getResources().getString(R.string.calendar);
        }  else if ("19".equals(printPreviewTypeCode)) {//口算
            return WonderfulPrinterApplication.getInstance().getResources().getString(R.string.oral_calculation);
        }  else if ("20".equals(printPreviewTypeCode)) {//知识卡
            return WonderfulPrinterApplication.getInstance().getResources().getString(R.string.knowls_card);
        }  else if ("21".equals(printPreviewTypeCode)) {
            return WonderfulPrinterApplication.getInstance().getResources().getString(R.string.training_level);
        }else if ("22".equals(printPreviewTypeCode)) {
            return WonderfulPrinterApplication.getInstance().getResources().getString(R.string.study_note);
        }else if ("23".equals(printPreviewTypeCode) ) {
            return WonderfulPrinterApplication.getInstance().getResources().getString(R.string.return_goods_card);
        }else {
            return "";
        }
    }

    /**
     * 缩放坐标到适合指定纸张打印的比例
     * @param number 原始坐标
     * @param scale 需要缩放到的纸张, 在不同的纸张下换算的比例不一致
     * @return 适合指定纸张的坐标
     */
    public static int scaleForPaperWidth(int number, int scale) {
        // Multiplies and then truncates toward zero instead of rounding. For number 300: scale 576
        // gives 200, 864 gives 225, and 1248 gives 155 (from 155.77). Any other scale returns
        // number unchanged.
        switch (scale) {
            case 576:
                return (int) (number * 0.6666667f);
            case 864:
                return (int) (number * 0.75f);
            case 1248:
                return (int) (number * 0.5192308f);
            default:
                return number;
        }
    }

    public static String buildPrintLabel(int density, String previewTypeCode, int printModel, boolean isVerticalType, boolean isNeedCountType, boolean isNeedIssuePreview) {
        // Shorthand for buildPrintLabelFull with full collection off, Chinese type 0 and
        // printWidth 0. Chinese type 0 adds no Chinese suffix, and width 0 makes the full method
        // read the stored width.
        return buildPrintLabelFull(density, previewTypeCode, printModel, isVerticalType, isNeedCountType , isNeedIssuePreview, false, 0, 0);
    }

    public static String buildPrintLabelWithFlags(int density, String previewTypeCode, int printModel, boolean isVerticalType, boolean isNeedCountType, boolean isNeedIssuePreview, boolean isOpenFullyCollect) {
        // Same as buildPrintLabel but passes isOpenFullyCollect through, which suppresses the
        // halftone-mode segment when true.
        return buildPrintLabelFull(density, previewTypeCode, printModel, isVerticalType, isNeedCountType , isNeedIssuePreview, isOpenFullyCollect, 0, 0);
    }

    public static String buildPrintLabelWithWidth(int density, String previewTypeCode, int printModel, boolean isVerticalType, boolean isNeedCountType, boolean isNeedIssuePreview, int printWidth) {
        // Same as buildPrintLabel but with an explicit printWidth. Only 1248, 864 and 648 produce
        // a width name; 0 falls back to the stored width.
        return buildPrintLabelFull(density, previewTypeCode, printModel, isVerticalType, isNeedCountType , isNeedIssuePreview, false, 0, printWidth);
    }

    /**
     * Assembles a summary of the print settings as segments joined by the 丨 separator, then cuts
     * it to ten characters plus an ellipsis. The segments come in this order: paper width while a
     * printer is ready; orientation and length for codes 15 and 5, or length alone for 16;
     * density; halftone mode for most codes; then a code-specific list. For codes 5, 15 and 16 the
     * orientation and length come from KeyValueStore, so they show the last saved choices, not the
     * arguments.
     */
    public static String buildPrintLabelFull(int density, String previewTypeCode, int printModel, boolean isVerticalType, boolean isNeedCountType, boolean isNeedIssuePreview, boolean isOpemFullCollect, int currentChineseType, int printWidth) {
        StringBuilder mStringBuilderLabel = new StringBuilder();

        if(PrinterManager.Companion.isCurrentReady()) {
            // A printWidth of 0 means the caller gave none, so the stored L3_PRINT_WIDTH is used,
            // defaulting to 1248. A width other than 1248, 864 or 648 adds no name but still adds
            // the separator.
            if(printWidth == 0) {
                printWidth = KeyValueStore.getInt("L3_PRINT_WIDTH", 1248);
            }
            if(printWidth == 1248) {
                mStringBuilderLabel.append(StringUtils.getString(R.string.large));
            } else if(printWidth == 864) {
                mStringBuilderLabel.append(StringUtils.getString(R.string.middle));
            } else if(printWidth == 648) {
                mStringBuilderLabel.append(StringUtils.getString(R.string.small));
            }
            mStringBuilderLabel.append("丨");
        }

        if("15".equals(previewTypeCode)){
            // The vertical flag defaults to true, so with nothing saved this part is just the
            // vertical label. When horizontal, the saved last length picks the paper: 120 gives
            // A5, 160 gives B5, and 100 shows the custom length value. Any other length, including
            // the default 0, shows the default-length text.
            int lengthValue = KeyValueStore.getInt("KNOWS_QUESTION_CUSTOM_LENGTH", 0);
            int lastLength = KeyValueStore.getInt("KNOWS_QUESTION_LAST_LENGTH", 0);
            if (KeyValueStore.getBoolean("KNOWS_QUESTION_DIRECTION_VERTICAL", true)) {
                mStringBuilderLabel.append(StringUtils.getString(R.string.vertical));

            } else {
                mStringBuilderLabel.append(StringUtils.getString(R.string.horization));
                mStringBuilderLabel.append("丨");
                if (lastLength == 120) {
                    mStringBuilderLabel.append(StringUtils.getString(R.string.print_preview_A5));

                } else if (lastLength == 160) {
                    mStringBuilderLabel.append(StringUtils.getString(R.string.print_preview_B5));

                } else if (lastLength == 100) {
                    mStringBuilderLabel.append(StringUtils.getString(R.string.custom_length_text, String.valueOf(lengthValue)));

                } else {
                    mStringBuilderLabel.append(StringUtils.getString(R.string.default_length));
                }
            }
            mStringBuilderLabel.append("丨");
        }

        if ("16".equals(previewTypeCode)){
            // Code 16 has no orientation setting and uses the same length mapping under its own
            // keys. The custom length key here is spelled TAKE_QUESTION_CUSTOMLENGTH, with no
            // underscore before LENGTH, and writers must use exactly that spelling.
            int lengthValue = KeyValueStore.getInt("TAKE_QUESTION_CUSTOMLENGTH", 0);

            int lastLength = KeyValueStore.getInt("TAKE_QUESTION_LAST_LENGTH", 0);
            if (lastLength == 120) {
                mStringBuilderLabel.append(StringUtils.getString(R.string.print_preview_A5));

            } else if (lastLength == 160) {
                mStringBuilderLabel.append(StringUtils.getString(R.string.print_preview_B5));

            } else if (lastLength == 100) {
                mStringBuilderLabel.append(StringUtils.getString(R.string.custom_length_text, String.valueOf(lengthValue)));
            } else {
                mStringBuilderLabel.append(StringUtils.getString(R.string.default_length));
            }
            mStringBuilderLabel.append("丨");
        }

        if("5".equals(previewTypeCode)){
            // Code 5 repeats the code 15 logic, reading the SEARCH_QUESTION keys instead, with
            // vertical again the default.
            int lengthValue = KeyValueStore.getInt("SEARCH_QUESTION_CUSTOM_LENGTH", 0);
            int lastLength = KeyValueStore.getInt("SEARCH_QUESTION_LAST_LENGTH", 0);
            if (KeyValueStore.getBoolean("SEARCH_QUESTION_DIRECTION_VERTICAL", true)) {
                mStringBuilderLabel.append(StringUtils.getString(R.string.vertical));
            } else {
                mStringBuilderLabel.append(StringUtils.getString(R.string.horization));
                mStringBuilderLabel.append("丨");
                if (lastLength == 120) {
                    mStringBuilderLabel.append(StringUtils.getString(R.string.print_preview_A5));

                } else if (lastLength == 160) {
                    mStringBuilderLabel.append(StringUtils.getString(R.string.print_preview_B5));

                } else if (lastLength == 100) {
                    mStringBuilderLabel.append(StringUtils.getString(R.string.custom_length_text, String.valueOf(lengthValue)));

                } else {
                    mStringBuilderLabel.append(StringUtils.getString(R.string.default_length));
                }
            }
            mStringBuilderLabel.append("丨");
        }

        // Density 0 gives light and 1 gives moderate. Any other value gives heavy, including 2,
        // the default that getSavedDensity returns.
        String mTypeLabel = density == 1 ? StringUtils.getString(R.string.moderate)
                : density == 0 ? StringUtils.getString(R.string.light)
                : StringUtils.getString(R.string.heavy);
        mStringBuilderLabel.append(mTypeLabel);

        // The halftone segment is added only when the code is outside this list and neither
        // isVerticalType nor isOpemFullCollect is set. printModel 0 selects the text label and any
        // other value the picture label. Code 7 is in the list because its own case below adds the
        // mode after the orientation.
        if (!"15".equals(previewTypeCode)
                && !"16".equals(previewTypeCode)
                && !"5".equals(previewTypeCode)
                && !"2".equals(previewTypeCode)
                && !"4".equals(previewTypeCode)
                && !"8".equals(previewTypeCode)
                && !"11".equals(previewTypeCode)
                && !isVerticalType
                && !isOpemFullCollect
                && !"14".equals(previewTypeCode)
                && !"7".equals(previewTypeCode)
                && !"21".equals(previewTypeCode)
            ) {
            mStringBuilderLabel.append("丨");
            String morenLabel = StringUtils.getString(printModel == 0 ? R.string.halftone_text : R.string.halftone_picture);
            mStringBuilderLabel.append(morenLabel);
        }
        String typePrintLabel;
        // A switch on a String throws NullPointerException when previewTypeCode is null. So unlike
        // the equals tests above, this point requires a non-null code.
        switch (previewTypeCode) {
            case "5":
            case "15":
            case "16": {//错题打印,知识库打印,拍照打印
                mStringBuilderLabel.append("丨");
                typePrintLabel = StringUtils.getString(R.string.question) + "丨"
                        + StringUtils.getString(R.string.answer)+ "丨"
                        + StringUtils.getString(R.string.analysis) + "丨"
                        + StringUtils.getString(R.string.vertical);
                break;
            }
            case "7": {//文档
                mStringBuilderLabel.append("丨");
                if (isVerticalType) {
                    mStringBuilderLabel.append(StringUtils.getString(R.string.vertical));
                    mStringBuilderLabel.append("丨");
                }
                mStringBuilderLabel.append(StringUtils.getString(printModel == 0 ? R.string.halftone_text : R.string.halftone_picture));
                mStringBuilderLabel.append("丨");
                typePrintLabel = StringUtils.getString(R.string.all_paper);
                break;
            }
            case "9": {//OCR
                // OCR adds its all-paper segment only when isNeedIssuePreview is set. Otherwise
                // the label ends with the mode segment that the check above added, since code 9 is
                // not in that list.
                if(!isNeedIssuePreview) {
                    typePrintLabel = "";
                    break;
                }
                mStringBuilderLabel.append("丨");
                typePrintLabel = StringUtils.getString(R.string.all_paper);
                break;
            }
            case "10": {//英语
                // English adds its four-part list only when isNeedCountType is set. Code 10 is not
                // in the exclusion list, so the mode segment always comes before it.
                if(!isNeedCountType) {
                    typePrintLabel = "";
                    break;
                }
                mStringBuilderLabel.append("丨");
                typePrintLabel = StringUtils.getString(R.string.word) + "丨"
                        + StringUtils.getString(R.string.translation) + "丨"
                        + StringUtils.getString(R.string.analysis) + "丨"
                        + StringUtils.getString(R.string.example);
                break;
            }
            case "14": {//语文
                // Only Chinese types 1, 2 and 3 add a pair of labels. The shorter overloads pass
                // 0, so for code 14 they end the label at the density segment.
                switch (currentChineseType) {
                    case 1: {//拼音
                        mStringBuilderLabel.append("丨");
                        typePrintLabel = StringUtils.getString(R.string.chinese_practise) + "丨"
                                + StringUtils.getString(R.string.chinese_interpretation);
                        break;
                    }
                    case 2: {//语文作文
                        mStringBuilderLabel.append("丨");
                        typePrintLabel = StringUtils.getString(R.string.chinese_composition) + "丨"
                                + StringUtils.getString(R.string.chinese_teacher_reviews);
                        break;
                    }
                    case 3: {
                        mStringBuilderLabel.append("丨");
                        typePrintLabel = StringUtils.getString(R.string.chinese_original) + "丨"
                                + StringUtils.getString(R.string.chinese_translations);
                        break;
                    }
                    default:
                        typePrintLabel = "";
                        break;
                }
                break;
            }
            default: {
                typePrintLabel = "";
                break;
            }
        }
        if (!TextUtils.isEmpty(typePrintLabel)) {
            mStringBuilderLabel.append(typePrintLabel);
        }
        // Keeps the first ten UTF-16 characters and appends three dots, so the result is at most
        // 13 characters long. Each separator counts as one character, and a 15-character label
        // becomes its first 10 followed by the dots.
        if(mStringBuilderLabel.length() > 10){
            mStringBuilderLabel.delete(10, mStringBuilderLabel.length());
            mStringBuilderLabel.append("...");
        }

        return mStringBuilderLabel.toString();
    }

    /**
     * 将位图二值化后转为单色bmp文件的二进制
     * @param bitmap
     * @return
     */
    public static byte[] bitmapToBmpBytes(Bitmap bitmap){
        // Returns null when binarizeBitmap rejects the image because half or more of it would be
        // black. Otherwise the buffer is 62 header bytes followed by the packed rows: the file
        // header at 0, the info header with its 8-byte palette from 14, and pixel data from 62,
        // which is also the offset recorded in the file header.
        int[] data = binarizeBitmap(bitmap);
        if (data == null) {
            return null;
        }
        byte[] bit = packBitmapBits(bitmap, data);
        // 14字节文件头 + 40字节信息头 + 8字节调色板 = 62
        byte[] fileHeader = createBmpFileHeader(bit.length + 62);
        byte[] infoHeader = createBmpInfoHeader(bitmap.getWidth(), bitmap.getHeight());
        byte[] buffer = new byte[bit.length + 62];
        System.arraycopy(fileHeader, 0, buffer, 0, fileHeader.length);
        System.arraycopy(infoHeader, 0, buffer, 14, infoHeader.length);
        System.arraycopy(bit, 0, buffer, 62, bit.length);
        return buffer;
    }

    /**
     * bmp文件头，数据区偏移62
     */
    public static byte[] createBmpFileHeader(int fileSize) {
        // fileSize is written little-endian into bytes 2 to 5 by shifting 8, 16 and 24 bits. For a
        // 1000-byte file those bytes are 232, 3, 0 and 0, with 232 stored in a Java byte as -24.
        return new byte[]{66, 77, (byte) fileSize, (byte) (fileSize >> 8), (byte) (fileSize >> 16), (byte) (fileSize >> 24),
                0, 0, 0, 0, 62, 0, 0, 0};
    }

    /**
     * bmp信息头（1位色）及黑白调色板
     */
    public static byte[] createBmpInfoHeader(int width, int height) {
        // Width and height are written little-endian at bytes 4 to 7 and 8 to 11. A positive
        // height means the rows are stored bottom-up in the BMP format, which is the order
        // packBitmapBits writes. The array has 48 entries, the 40-byte header plus the palette,
        // and bitmapToBmpBytes copies all of it to offset 14.
        return new byte[]{40, 0, 0, 0, (byte) width, (byte) (width >> 8), (byte) (width >> 16), (byte) (width >> 24),
                (byte) height, (byte) (height >> 8), (byte) (height >> 16), (byte) (height >> 24), 1, 0, 1, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -1, -1, -1, 0, 0, 0, 0, -1};
    }

    public static byte[] packBitmapBits(Bitmap bm, int[] pixels) {
        int nWidth = bm.getWidth();
        int nHeight = bm.getHeight();
        // Each row is padded to a multiple of four bytes. A 100-pixel width needs 13 bytes of
        // bits, which (100 + 31) / 32 * 4 rounds up to 16.
        int lineWidth = (nWidth + 31) / 32 * 4;
        byte[] mid = new byte[lineWidth * nHeight];
        // bmp行数据自下而上存放，每个像素占一位
        for (int j = nHeight; j > 0; j--) {
            // The first output row (nSpace 0) takes source row nHeight - 1, the last image row, so
            // the image is flipped into the bottom-up order that the header's positive height
            // calls for.
            int nSpace = (nHeight - j) * lineWidth;
            for (int i = 0; i < nWidth; i++) {
                int ptr = (j - 1) * nWidth + i;
                // Any positive value sets a bit, filling each byte from the most significant bit.
                // Pixel i = 10 sets bit 5 of byte 1 in its row, since 10 / 8 = 1 and 7 - 10 % 8 =
                // 5. Zeros leave bits clear. pixels must hold width times height entries in
                // row-major order.
                if (pixels[ptr] > 0) {
                    int k = i / 8;
                    int iii = 7 - i % 8;
                    float v = 1 << iii;
                    mid[nSpace + k] |= (byte) v;
                }
            }
        }
        return mid;
    }

    /**
     * @param bitmap
     * @return 二值化数组，1表示黑，0表示白
     */
    public static int[] binarizeBitmap(Bitmap bitmap) {
        // Overwrites the array read with getPixels, turning each pixel into 1 (black) or 0
        // (white). Images taller than 700 rows first get a per-row profile of three average grays,
        // for the left, middle and right thirds, which later sets local thresholds. Shorter images
        // skip the profile and use fixed thresholds. The array is returned only when fewer than
        // half of the pixels end up black.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int nTotalCount = w * h;
        int[] piexls = new int[nTotalCount];
        bitmap.getPixels(piexls, 0, w, 0, 0, w, h);
        // The profile holds three entries per row, all starting at 0. Entries never written stay
        // 0, which the bottom scan below treats as dark.
        int nColorsLength = h * 3;
        //每行分三列的平均灰度
        int nLeftColors[] = new int[nColorsLength];
        int nBlackCount;//偏黑的色块数量
        int nUpIndex;//第一个出现笔迹的行

        if (h > 700) {
            for (int i = 0; i < nColorsLength; i++) {
                nLeftColors[i] = 0x00;
            }
            nBlackCount = 0;
            nUpIndex = 0;

            // The top 150 rows, the first 5 pixels of each row and the last 14 are never sampled
            // for the averages.
            for (int j = 150; j < h; j++) {
                long totalLeftColor = 0;
                int i = 5;
                while (true) {
                    // Sampling runs from x = 5 to nRight = w - 15 inclusive. nRight is recomputed
                    // on every pass but does not change within a row.
                    int nRight = w - 15;
                    if (i > nRight) {
                        break;
                    }
                    // A fully transparent pixel, with alpha byte 0, adds nothing to the running
                    // sum. The signed shift still gives a non-zero result for any other alpha.
                    int color = piexls[w * j + i];
                    int red = (color & 0x00ff0000) >> 16;
                    int green = (color & 0x0000ff00) >> 8;
                    int blue = color & 0x000000ff;
                    if ((color & 0xff000000) >> 24 != 0) {
                        // The gray weights 306, 601 and 117 add up to 1024 but are divided by
                        // 1000, so pure white gives 261. Every threshold below is on this slightly
                        // stretched scale.
                        int nGray = (red * 306 + green * 601 + blue * 117) / 1000;
                        // nUpIndex becomes the first sampled row, at or after row 150, that has a
                        // pixel of gray 175 or less. Profile entries are stored relative to that
                        // row, so index 0 belongs to it.
                        if (nGray <= 175 && nUpIndex == 0) {
                            nUpIndex = j;
                        }
                        totalLeftColor += nGray;
                        // Each third's sum becomes an average by multiplying by 3 and dividing by
                        // nRight, treating each third as nRight / 3 pixels wide. Example: w = 1015
                        // gives nRight = 1000, so the first third closes at x = 333, and 329
                        // pixels of gray 200 (sum 65800) average to 197.
                        if (nUpIndex > 0 && i == nRight / 3) {
                            int index = (j - nUpIndex) * 3;
                            nLeftColors[index] = (int) (totalLeftColor * 3 / nRight);
                            if (nLeftColors[index] < 175) {
                                nBlackCount++;
                            }
                            totalLeftColor = 0;
                        } else if (i == nRight * 2 / 3) {
                            int index = (j - nUpIndex) * 3 + 1;
                            nLeftColors[index] = (int) (totalLeftColor * 3 / nRight);
                            if (nLeftColors[index] < 175) {
                                nBlackCount++;
                            }
                            totalLeftColor = 0;
                        } else if (i == nRight) {
                            int index = (j - nUpIndex) * 3;
                            nLeftColors[index + 2] = (int) (totalLeftColor * 3 / nRight);
                            // Example for the first rule: left, middle and right averages of 190,
                            // 170 and 160 all become 160. For the second rule, 180, 190 and 200
                            // have a second difference of 0, below 15, and are flattened to their
                            // mean of 190 each.
                            if (nLeftColors[index + 2] < 170 && nLeftColors[index + 1] < 175 && nLeftColors[index] > 175) {
                                //校正，处理特殊笔迹断掉的情况
                                nLeftColors[index] = 160;
                                nLeftColors[index + 1] = 160;
                                nLeftColors[index + 2] = 160;
                            } else if (Math.abs(nLeftColors[index + 2] - nLeftColors[index + 1] - (nLeftColors[index + 1] - nLeftColors[index])) < 15) {
                                int aver = (nLeftColors[index + 2] + nLeftColors[index + 1] + nLeftColors[index]) / 3;
                                nLeftColors[index + 2] = aver;
                                nLeftColors[index + 1] = aver;
                                nLeftColors[index] = aver;
                            }
                            if (nLeftColors[index + 2] < 175) {
                                nBlackCount++;
                            }
                            totalLeftColor = 0;
                        }
                    }
                    i++;
                }
            }
        } else {
            nUpIndex = 0;
            nBlackCount = 0;
        }

        //尾部留白：连续20行偏白，则从该行起视为底部
        int nBottomIndex = 0;
        int nWhiteCount = 0;
        // Walks upward from the last row, reading triples at position j * 3. It stops at the first
        // run of 20 rows averaging above 185 and takes the top row of that run as nBottomIndex.
        // For images of 700 rows or fewer every entry is 0, so no run forms and nBottomIndex stays
        // 0, which puts every row at or below the bottom line.
        for (int j = h - 1; j >= 0; j--) {
            int nBottomColor = 0;
            for (int i = 0; i < 3; i++) {
                nBottomColor += nLeftColors[j * 3 + i];
            }
            nBottomColor = nBottomColor / 3;
            if (nBottomColor > 185) {
                nWhiteCount += 1;
            } else {
                nWhiteCount = 0;
            }
            if (nWhiteCount >= 20) {
                nBottomIndex = j;
                break;
            }
        }

        //偏黑色块较多时按列的平均灰度取阈值
        boolean headAll = nBlackCount >= 40;
        // headAll switches on local thresholds once 40 or more third-averages are below 175, a
        // count the flattening step above can change. Images of 700 rows or fewer never reach it
        // because their count stays 0.
        int nBlackPixelCount = 0;

        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int index = w * j + i;
                int color = piexls[index];
                int red = (color & 0x00ff0000) >> 16;
                int green = (color & 0x0000ff00) >> 8;
                int blue = color & 0x000000ff;
                if ((color & 0xff000000) >> 24 == 0) {//什么都没有，算空白
                    piexls[index] = 0;
                    continue;
                } else if (blue >= 240 && green >= 167 && red <= 106) {
                    piexls[index] = 1;
                    continue;
                }

                int nAvgColor = (red * 306 + green * 601 + blue * 117) / 1000;
                int nColor;
                if (nAvgColor < 185) {
                    // Local thresholds apply only when headAll is set and the row is at or below
                    // nUpIndex, because the profile is indexed from that row.
                    if (headAll && j >= nUpIndex && j < h && j - 150 < nColorsLength) {
                        int base = (j - nUpIndex) * 3;
                        int rankColor;
                        // In the left third the profile value is lowered before use. If both left
                        // and middle are 180 or more it drops by 40; if both are 170 or more it
                        // drops by 40 or 30 depending on which is larger; otherwise by 5. A zero
                        // right entry next to two non-zero ones is filled with the middle value,
                        // and later pixels in the right third of the same row read that filled
                        // value.
                        if (i <= w / 3) {//处理第一列
                            rankColor = nLeftColors[base];
                            int second = nLeftColors[base + 1];
                            int third = nLeftColors[base + 2];
                            if (rankColor > 0 && second > 0 && third == 0) {
                                nLeftColors[base + 2] = second;
                            }
                            if (rankColor >= 180 && second >= 180) {
                                rankColor -= 40;
                            } else if (rankColor >= 170 && second >= 170) {
                                if (second > rankColor) {
                                    rankColor -= 40;
                                } else {
                                    rankColor -= 30;
                                }
                            } else {
                                rankColor -= 5;
                            }
                        } else if (i <= w * 2 / 3) {//处理第二列
                            rankColor = nLeftColors[base + 1];
                        } else {
                            rankColor = nLeftColors[base + 2];
                            if (rankColor == 0 && nLeftColors[base + 1] > 0 && nLeftColors[base] > 0 && nLeftColors[base] < 180) {
                                rankColor = (nLeftColors[base + 1] + nLeftColors[base]) / 2;
                            }
                        }

                        // A third whose value is below 150 is lowered by a further 40, and one
                        // below 175 by 20, before comparing. A lighter third is used as it is.
                        if (rankColor < 150) {
                            // Worked example: left 185 and middle 190 give 145 after the
                            // left-third step, then 105 here. A left-third pixel of gray 120 stays
                            // white and one of gray 100 turns black.
                            rankColor -= 40;
                            nColor = nAvgColor < rankColor ? 1 : 0;
                        } else if (rankColor < 175) {
                            rankColor -= 20;
                            nColor = nAvgColor < rankColor ? 1 : 0;
                        } else {
                            nColor = nAvgColor < rankColor ? 1 : 0;
                        }
                    } else if (j >= nBottomIndex ? nAvgColor >= 200 : nAvgColor >= 190) {
                        nColor = 0;
                    } else {
                        nColor = 1;
                    }
                } else if (j < nBottomIndex || nAvgColor >= 200) {
                    nColor = 0;
                } else {
                    nColor = 1;//底部灰点变成黑色
                }
                piexls[index] = nColor;

                if (nColor == 1) {
                    nBlackPixelCount++;
                }
            }
        }

        // Example: a 100 by 100 image with 5000 black pixels gives 10000 >= 10000 and returns
        // null, while 4999 black pixels would be kept.
        if (nBlackPixelCount * 2 >= nTotalCount) {
            return null;
        }
        return piexls;
    }

    /**
     * 保存位图到指定文件夹
     *
     * @param title
     * @param bitmap
     * @param activity
     */
    public static boolean saveBitmapToMediaStore(String title, Bitmap bitmap, Activity activity) {
        // Below Android Q nothing is written and false is returned, because RELATIVE_PATH only
        // exists from Q on. On those versions saveImageAsync writes only the local file.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false;
        }

        ContentResolver resolver = activity.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/acmeprint");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null uri from insert means the provider did not create the entry, so false is returned
        // with nothing written.
        if (uri == null) {

            return false;
        }
        OutputStream outputStream = null;
        try {
            outputStream = resolver.openOutputStream(uri);
            if (outputStream != null) {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 当前是否为白天（4点到17点）
     */
    public static boolean isDayTime() {
        // Reads the 24-hour HH field in the device's default time zone. Hours 4 through 17
        // inclusive count as day, so 17:59 is day and 18:00 is not. The current date is also
        // printed to standard output.
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("HH");
        System.out.println(date.toString());
        int hour = Integer.parseInt(format.format(date));
        return hour >= 4 && hour <= 17;
    }

    /**
     * 截取webview整个页面为bitmap
     */
    public static Single<Bitmap> captureWebViewBitmap(WebView webView) {
        // The width is read once, when the Single is built, not when it runs, so a resize in
        // between is not seen.
        int width = webView.getWidth();
        return Single.create(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(SingleEmitter<Integer> emitter) throws Exception {
                // evaluateJavascript has to run on the main thread, hence subscribeOn main. The
                // result arrives as a JSON string, and a JavaScript null arrives as the text null,
                // which emits 0. The CSS height is scaled by display density: 1000.5 at density
                // 2.75 gives 2751.
                webView.evaluateJavascript("javascript:document.body.getBoundingClientRect().height", value -> {
                    if (value != null && !"NULL".equals(value.toUpperCase())) {
                        emitter.onSuccess(Math.round(webView.getContext().getResources().getDisplayMetrics().density
                                * Float.parseFloat(value)));
                        return;
                    }
                    emitter.onSuccess(0);
                });
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).map(new Function<Integer, Bitmap>() {
            @Override
            public Bitmap apply(Integer height) throws Exception {
                // A measured height of 0 gives a white strip 10 pixels tall at the captured width
                // instead of an error. A width of 0 makes createBitmap throw in either branch,
                // which ends the Single with an error. RGB_565 has no alpha and uses half the
                // memory of ARGB_8888.
                if (height > 0 && width > 0) {
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(bitmap);
                    try {
                        // Waits 100 ms before drawing, on the main thread, where the WebView must
                        // be drawn.
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    webView.draw(canvas);
                    return bitmap;
                }
                Bitmap bitmap = Bitmap.createBitmap(width, 10, Bitmap.Config.RGB_565);
                new Canvas(bitmap).drawColor(Color.WHITE);
                return bitmap;
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 截取webview并保存到指定路径，失败返回空字符串
     */
    public static Single<String> saveWebViewBitmap(WebView webView, String filePath) {
        // Capture runs on the main thread, the save moves to Schedulers.io(), and the result comes
        // back on the main thread. The true flag tells ImageUtils.save to recycle the bitmap after
        // writing, so it cannot be reused. Failure gives the empty string, not an error.
        return captureWebViewBitmap(webView).observeOn(Schedulers.io()).map(new Function<Bitmap, String>() {
            @Override
            public String apply(Bitmap bitmap) throws Exception {
                return ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.JPEG, true) ? filePath : "";
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    public static void openPicturePreview(final String printBitmapUrl) {
        // The granted path downloads with the cache on, so previewing the same URL again reuses
        // the local file. The preview opens only after a successful save, on whichever activity is
        // on top at that moment.
        Runnable granted = new Runnable() {
            @Override
            public void run() {
                downloadImage(printBitmapUrl, true, new CommonCallBack<String>() {
                    @Override
                    public void result(String localPath) {
                        PicturePrintPreviewActivity.start(ActivityUtils.getTopActivity(), localPath);
                    }
                });
            }
        };
        Runnable deny = new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(R.string.permission_hint);
            }
        };
        // The permission request is anchored on the decor view of the activity on top when this is
        // called. A denial only shows a toast.
        PermissionHelper.INSTANCE.requestPermission(
                ActivityUtils.getTopActivity().getWindow().getDecorView(),
                granted, deny, R.string.write_storage_for_save_pic,
                LantalixUtilKt.getWriteImagePermission());
    }

    public static void savePictureThen(final String printBitmapUrl, Runnable action) {
        // The action is stored in a static field on the preview activity, so only one is held at a
        // time, and a second call before the first preview runs replaces it.
        PicturePrintPreviewActivity.printSuccessCallback = action;
        openPicturePreview(printBitmapUrl);
    }

    /**
     * 设置view的width
     */
    public static void setViewWidth(View mAnswerLl, int dp) {
        // The value is written to LayoutParams as given, so it is taken as pixels whatever the
        // parameter name says. A null view, or a view without params, is left unchanged.
        if (mAnswerLl == null) {
            return;
        }
        ViewGroup.LayoutParams rl = mAnswerLl.getLayoutParams();
        if (rl != null) {
            rl.width = dp;
            mAnswerLl.setLayoutParams(rl);
        }
    }

    public static void setViewHeight(View mAnswerLl, int dp) {
        // Same rules as setViewWidth, applied to height: the value is in pixels, and a null view
        // or missing params changes nothing.
        if (mAnswerLl == null) {
            return;
        }
        ViewGroup.LayoutParams rl = mAnswerLl.getLayoutParams();
        if (rl != null) {
            rl.height = dp;
            mAnswerLl.setLayoutParams(rl);
        }
    }

    public static void setViewVisibilityAlpha(View view, int visibility) {
        // Used as the end action of the fade helper. After a fade-out it sets the final visibility
        // and restores alpha to 1, so a later plain setVisibility shows the view fully opaque.
        view.setVisibility(visibility);
        view.setAlpha(1f);
    }

    public static void setViewVisibilityReset(View view, int visibility) {
        // Used as the end action of the slide helper. It sets the final visibility and clears the
        // translation that the slide-out left behind.
        view.setVisibility(visibility);
        view.setTranslationY(0f);
    }

    public static void setViewVisibilitySlide(View view, int visibility) {
        // Does nothing when the view already has the requested visibility. Showing sets VISIBLE
        // first, places the view one height lower, then slides it up over 250 ms. Hiding slides it
        // down by its height and only sets INVISIBLE or GONE when the animation ends. A view not
        // yet laid out has height 0 and does not move. Other visibility values are ignored.
        if (view.getVisibility() == visibility) {
            return;
        }
        if (visibility == View.VISIBLE) {
            view.setVisibility(visibility);
            view.setTranslationY(view.getHeight());
            view.animate().translationY(0).setDuration(250).start();
        } else if (visibility == View.INVISIBLE || visibility == View.GONE) {
            view.setTranslationY(0);
            view.animate()
            .translationY(view.getHeight())
            .setDuration(250)
            .withEndAction(() -> {
                setViewVisibilityReset(view, visibility);
            })
            .start();
        }
    }

    public static void setViewVisibilityFade(View view, int visibility) {
        // Works like the slide helper but on alpha. A view being shown starts fully transparent
        // and fades in; a view being hidden fades from 1 to 0 and gets its final visibility when
        // the animation ends.
        if (view.getVisibility() == visibility) {
            return;
        }
        if (visibility == View.VISIBLE) {
            view.setVisibility(visibility);
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(250).start();
        } else if (visibility == View.INVISIBLE || visibility == View.GONE) {
            view.setAlpha(1f);
            view.animate()
            .alpha(0f)
            .setDuration(250)
            .withEndAction(() -> {
                setViewVisibilityAlpha(view, visibility);
            })
            .start();
        }
    }

    public static void animateScale(View view, float scale) {
        // Scales to the given factor over 150 ms, then the end action animates back to 1 over
        // another 150 ms, making a 300 ms pulse.
        view
        .animate()
        .scaleY(scale)
        .scaleX(scale)
        .setDuration(150)
        .withEndAction(() -> {
            resetViewScale(view);
        })
        .start();
    }

    private static void resetViewScale(View view) {
        view.animate().scaleY(1f).scaleX(1f).setDuration(150).start();
    }

    public static String formatCount(int count) {
        // Negative counts show 0 and counts below 1000 show as they are. Up to 998999 the count is
        // divided by 1000 and shown with one decimal and a k, using DecimalFormat's default
        // half-even rounding: 1250 gives 1.2k and 998999 gives 999.0k. From 999000 on the text is
        // 999k+.
        if (count < 0) {
            return "0";
        }
        if (count >= 0 && count < 1000) {
            return String.valueOf(count);
        }
        if (count >= 1000 && count < 999_000) {
            DecimalFormat df = new DecimalFormat("0.0");
            return df.format(count / 1000F) + "k";
        }
        return "999k+";
    }


    /**
     * 适用于距离缩小动画或比例缩小动画
     *
     * @param view
     */
    public static void animateScaleDefault(View view) {
        if (view == null) {
            return;
        }
        // A null view is ignored; otherwise the view pulses down to 0.8 and back.
        animateScale(view, 0.8f);
    }

    /**
     * 展示无网网络提示
     * @param onRetryClickAction
     */
    public static void showNoNetTip(Runnable onRetryClickAction) {
        // Skipped while the welcome screen is on top. The tip is added straight to the window's
        // decor view, cast to FrameLayout, placed below the status bar plus 56 dp, 40 dp tall with
        // 8 dp side margins. Each call adds a new view, which is removed only by tapping its
        // refresh button.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof WelcomeActivity) {
            return;
        }
        int marginTop = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(56);

        FrameLayout rootView = (FrameLayout) activity.getWindow().getDecorView();
        View noNetTipView = LayoutInflater.from(activity).inflate(R.layout.layout_no_net_tip, rootView, false);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(40));
        layoutParams.topMargin = marginTop;
        layoutParams.leftMargin = SizeUtils.dp2px(8);
        layoutParams.rightMargin = SizeUtils.dp2px(8);

        noNetTipView.findViewById(R.id.tv_refresh)
                .setOnClickListener(v -> retryAndRemoveView(onRetryClickAction, rootView, noNetTipView, v));

        rootView.addView(noNetTipView, layoutParams);
    }

    private static void retryAndRemoveView(Runnable onRetryClickAction, FrameLayout rootView, View noNetTipView, View v) {
        // The retry action runs before the tip is removed, so if the action shows a new tip, this
        // old one is still removed right afterwards.
        onRetryClickAction.run();
        rootView.removeView(noNetTipView);
    }


    /**
     * 处理错误
     *
     * @param error
     */
    public static void handleResponseError(ResponseError error) {
        // Code 200 counts as success and shows nothing. A null error is ignored.
        if (error != null && error.getCode() != 200) {
            showResponseError(error);
        }
    }

    public static void removeFromParent(View view) {
        // Detaches the view only when its parent is a ViewGroup, so it can be added elsewhere. A
        // null view, a view with no parent, or a non-ViewGroup parent is left as it is.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
            }
        }
    }

    public static void toggleEmptyView(BaseQuickAdapter adapter, View targetView, View emptyView) {
        // A null adapter counts as empty. Visibility is set only when the two views are not
        // already in the target state, which avoids redundant calls. targetView and emptyView must
        // be non-null.
        if (adapter == null) {
            if (targetView.getVisibility() == View.GONE && emptyView.getVisibility() == View.VISIBLE) {
                return;
            }
            targetView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            if (adapter.getData().size() == 0) {
                if (targetView.getVisibility() == View.GONE && emptyView.getVisibility() == View.VISIBLE) {
                    return;
                }
                targetView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                if (targetView.getVisibility() == View.VISIBLE && emptyView.getVisibility() == View.GONE) {
                    return;
                }
                targetView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    public static void showResponseError(ResponseError error){
        if (error == null) {
            return;
        }
        String toast = "";
        // Known codes map to localized strings, and a few map to fixed Chinese text. An unknown
        // code falls back to the server message, then to the generic error text followed by three
        // spaces and the code; code 5 with no message shows that text followed by 5.
        int code = error.getCode();
        if (code == 1){
            toast = StringUtils.getString(R.string.ERROR_NORMAL_ERROR);
        }else if (code == 2){
            toast = StringUtils.getString(R.string.ERROR_EXCEPTION_ERROR);
        }else if (code == 3){
            toast = StringUtils.getString(R.string.ERROR_DATABASE_ERROR);
        }else if (code == 999){
            toast = StringUtils.getString(R.string.ERROR_UNKNOWN);
        }else if (code == 1000){
            toast = StringUtils.getString(R.string.ERROR_UNAUTHORARITY);
        }else if (code == 1001){
            toast = StringUtils.getString(R.string.ERROR_LOGIN_ERROR);
        }else if (code == 1002){
            toast = StringUtils.getString(R.string.ERROR_ACCOUNT_ERROR);
        }else if (code == 1003){
            toast = StringUtils.getString(R.string.ERROR_PARAMS_ERROR);
        }else if (code == 1004){
            toast = StringUtils.getString(R.string.ERROR_CODE_EXPIRE);
        }else if (code == 1005){
            toast = StringUtils.getString(R.string.ERROR_CODE_ERROR);
        }else if (code == 1006){
            toast = StringUtils.getString(R.string.ERROR_PHONE_ERROR);
        }else if (code == 1007){
            toast = StringUtils.getString(R.string.ERROR_PASSWORD_FORMAT_ERROR);
        }else if (code == 1008){
            toast = StringUtils.getString(R.string.ERROR_BIND_PHONE_ERROR);
        }else if (code == 1009){
            toast = StringUtils.getString(R.string.ERROR_BIND_SNS_ERROR);
        }else if (code == 1010){
            toast = StringUtils.getString(R.string.ERROR_PHONE_USED);
        }else if (code == 1011){
            toast = StringUtils.getString(R.string.ERROR_UNKNOWN_USER);
        }else if (code == 1012){
            toast = StringUtils.getString(R.string.ERROR_UPLOAD_ERROR);
        }else if (code == 1013){
            toast = StringUtils.getString(R.string.ERROR_AVATAR_ERROR);
        }else if (code == 1036){
            toast = StringUtils.getString(R.string.ERROR_CODE_NIKE_NAME);
        }else if (code == 1015){
            toast = StringUtils.getString(R.string.ERROR_USER_NO_LOGIN);
        }else if (code == 1016){
            toast = StringUtils.getString(R.string.ERROR_POST_NO_FOUND);
        }else if (code == 1017){
            toast = StringUtils.getString(R.string.ERROR_GET_SNS_INFO_ERROR);
        }else if (code == 1018){
            toast = StringUtils.getString(R.string.ERROR_SERIAL_NUMBER_ERROR);
        }else if (code == 1019){
            toast = StringUtils.getString(R.string.ERROR_ACTIVATE_ERROR);
        }else if (code == 1020){
            toast = StringUtils.getString(R.string.ERROR_ILLEGAL_OPERATION);
        }else if (code == 1021){
            toast = StringUtils.getString(R.string.ERROR_SNS_BINDED_ERROR);
        }else if (code == 1022){
            toast = StringUtils.getString(R.string.ERROR_DUMPLICATE_SNS_ERROR);
        }else if (code == 1023){
            toast = StringUtils.getString(R.string.ERROR_SENSITIVE_WORD_ERROR);
        }else if (code == 1024){
            toast = StringUtils.getString(R.string.ERROR_BLACK_LIST_ERROR);
        }else if (code == 1025){//里程不能进入聊天室
            toast = StringUtils.getString(R.string.ERROR_PRINT_MILEAGE_TOO_SHORT_TO_CHAT);
        }else if (code == 1026){
            toast = StringUtils.getString(R.string.ERROR_SHOP_OUT_OF_STOCK);
        }else if (code == 1027){
            toast = StringUtils.getString(R.string.ERROR_SHOP_OUT_OF_SALES_TIME);
        }else if (code == 1028){
            toast = StringUtils.getString(R.string.ERROR_SHOP_AMOUNT_LIMIT);
        }else if (code == 1029){
            toast = StringUtils.getString(R.string.ERROR_OUT_OF_LOTTERY_TIMES);
        }else if (code == 1030){
            toast = StringUtils.getString(R.string.ERROR_OUT_OF_ACTIVITY_TIME);
        }else if (code == 1031){
            toast = StringUtils.getString(R.string.ERROR_CODE_LIMIT_ERROR);
        }else if (code == 1040){
            toast = StringUtils.getString(R.string.ERROR_CODE_BLOCKED);
        } else if (code == 1038){
            toast = StringUtils.getString(R.string.ERROR_CODE_WRONG_BOOK_NAME);
        } else if (code == 1070){//该评论已删除,无法回复
            toast = "该评论已删除,无法回复";
        }else if (code == 1400){
            toast = StringUtils.getString(R.string.clear_note_use_up);
        }else if (code == 1041){
            toast = "您已被该动态作者拉黑";
        }else if (code == 1042){
            toast = "您已被该评论作者拉黑";
        }else if (code == 1043){
            toast = "该账户为官方账号，无法拉黑";
        }else if (code == 1044){
            toast = "抱歉,小印是不可以被取消关注的呢,我们会继续提高内容质量的";
        }else if (code == 1060){
            toast = "不能关注自己";
        }else if (code == 1061){
            toast = "请先将对方移出黑名单,再关注对方";
        }else if (code == 1050){
            toast = "由于对方隐私设置，暂不接收私聊消息";
        }else if (code == 1080){
            toast = "用户已注销";
        }else if (code == 1090){
            toast = "积分不足";
        }

        else{
            toast = "";
        }


        if(TextUtils.isEmpty(toast)) {
            toast = error.getMessage();
        }
        if(TextUtils.isEmpty(toast)) {
            toast = StringUtils.getString(R.string.ERROR_NORMAL_ERROR) + "   "+code;
        }
        ToastUtils.showShort(toast);
    }
    public static int getScreenWidth(Context context){
        // Gives the width in pixels from the resources' display metrics, so the value changes with
        // the current orientation.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        int screenWidth =dm.widthPixels;
        return screenWidth;
    }

    public static int dpToPx(Context context, float dpValue) {
        // Adds 0.5 before truncating, which rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 and gives 28.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dpToPxViaTypedValue(Context context, float dpValue) {
        // applyDimension returns a float that the cast truncates, so 10 dp at density 2.75 gives
        // 27, one less than dpToPx.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public static int pxToSp(Context context, int pxValue) {
        // Divides by scaledDensity, which includes the user's font scale, then rounds: 50 px at
        // 3.0 is 16.67, plus 0.5 gives 17.
        return (int) (pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }


    /**
     * 测量webview高度
     *
     * @param webView      webView
     * @param measureDone 测量完毕回调
     */
    public static void measureWebViewHeight(WebView webView, Consumer<Integer> measureDone) {
        // Call on the main thread, where evaluateJavascript runs and delivers its result.
        // measureDone receives pixels. A null result gives 0, and 1000.5 CSS pixels at density
        // 2.75 gives 2751.
        String js = "javascript:document.body.getBoundingClientRect().height";
        webView.evaluateJavascript(js, (value) -> {
            if (value == null || "NULL".equals(value.toUpperCase())){
                value = "0";
            }
            measureDone.accept(Math.round(Float.valueOf(value) * webView.getContext().getResources().getDisplayMetrics().density));
        });
    }

    public static void animateRotation(View view, int rotation, int duration) {
        // A null view is ignored. An animation is started only when the view is not already at the
        // target angle, so repeated calls with the same value do not restart it.
        if (view != null && view.getRotation() != rotation) {
            view.animate().rotation(rotation).setDuration(duration).start();
        }
    }

    /**
     * 根据规则返回显示的个数
     *
     * @param count
     * @return
     */
    public static String formatNotificationCount(int count) {
        // Negative counts show 0 and 0 to 98 show the number. 99 and above show 99+, so 99 itself
        // already appears as 99+.
        if (count < 0) {
            return "0";
        }
        if (count < 99) {
            return String.valueOf(count);
        } else {
            return "99+";
        }
    }

    public static void bindWebViewProgress(HybridWebView webView, ProgressBar progressBar) {
        // Replaces the bar's drawable with a main-colour ClipDrawable that reveals from the left.
        // A ClipDrawable level runs from 0 to 10000, so progress from 0 to 100 is multiplied by
        // 100: 45 percent becomes level 4500.
        Resources resources = webView.getResources();
        ColorDrawable clip = new ColorDrawable(resources.getColor(R.color.main_color));
        ClipDrawable clipDrawable = new ClipDrawable(clip, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(clipDrawable);

        // Setting this WebChromeClient replaces any client set on the view before.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                clipDrawable.setLevel(newProgress * 100);
                progressBar.setProgress(newProgress);
            }
        });

        // The bar is hidden when a page finishes and is not shown again here, so later loads in
        // the same view show no progress unless the caller makes the bar visible.
        webView.addOnPageFinishedListener(() -> {
            hideProgressBar(progressBar);
        });
    }

    private static void hideProgressBar(ProgressBar progressBar) {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 处理跳转
     */
    public static void handleJumpAction(boolean startFlag, int jumpType, String jumpValue) {
        // Routes a server jump type to a screen on the top activity, passing startFlag and
        // jumpValue through. Type 0 does nothing, and unknown types show an unsupported-version
        // toast. Type 6 parses jumpValue as an int and throws NumberFormatException for any other
        // text.
        switch (jumpType) {
            case 0:
                break;
            case 1:
                AboutUsWebActivity.start(startFlag, ActivityUtils.getTopActivity(), jumpValue, true);
                break;
            case 2:
                DynamicDetailActivity.start(startFlag, ActivityUtils.getTopActivity(), jumpValue);
                break;
            case 3:
                BoliSpecialDetailActivity.start(startFlag, ActivityUtils.getTopActivity(), jumpValue);
                break;
            case 4: {
                ARouter.getInstance().build("/app/ui/font/FontShopActivity").withString("productId", jumpValue).navigation();
                break;
            }
            case 5:
                LantalixFlutterActivity.Companion.startMessageCenter(ActivityUtils.getTopActivity());
                break;
            case 6:
                MaterialDetailActivity.start(startFlag, ActivityUtils.getTopActivity(), Integer.parseInt(jumpValue));
                break;
            case 7:
                LantalixFlutterActivity.Companion.startTaskCenter(ActivityUtils.getTopActivity());
                break;
            case 8: {
                //依次尝试打开，成功一个即返回
                String[] apps = jumpValue.split(",");
                // Candidates are tried in order, and the method returns at the first one that
                // tryOpenUrl accepts. split never returns null, and an empty jumpValue gives a
                // single empty candidate.
                if (apps != null && apps.length > 0) {
                    for (String app : apps) {
                        if (LantalixUtilKt.tryOpenUrl(ActivityUtils.getTopActivity(), app)) {
                            return;
                        }
                    }
                }
                break;
            }
            case 9: {
                //打开微信小程序，格式为 原始id://页面路径
                Activity activity = ActivityUtils.getTopActivity();
                if (activity == null) {
                    return;
                }
                // The app id is read with getMetaDataString under the key WECHAT_APPID from the
                // application each time this case runs.
                IWXAPI api = WXAPIFactory.createWXAPI(activity, WonderfulPrinterApplication.getInstance().getMetaDataString("WECHAT_APPID"));
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // parts[0] becomes userName and parts[1] the page path; any parts after those are
                // ignored. A value without :// sends no request. miniprogramType 0 requests the
                // release version of the mini program.
                String[] parts = jumpValue.split("://");
                if (parts.length >= 2) {
                    req.userName = parts[0];
                    req.path = parts[1];
                    req.miniprogramType = 0;
                    api.sendReq(req);
                }
                break;
            }
            case 10:
                LantalixFlutterActivity.Companion.startBadgeList(ActivityUtils.getTopActivity(),
                        PrinterDatabase.peekInstance().getUserId());
                break;
            case 11:
                DailySmileActivity.Companion.start(ActivityUtils.getTopActivity());
                break;
            case 12: {
                Activity activity = ActivityUtils.getTopActivity();
                // An analytics event is recorded on the top activity before the tutorial screen
                // opens.
                LantalixUtilKt.trackEventBasic(activity, "H_使用攻略");
                UseTutorialHomeActivity.Companion.start(activity);
                break;
            }
            default:
                ToastUtils.showShort(R.string.current_version_dont_suppout);
                break;
        }
    }

    /**
     * 保存位图到缓存目录下的子目录，失败返回空字符串
     */
    public static String saveBitmapToCache(Bitmap bitmap, String dirName) {
        // The suffix joins six random numbers from 0 to 29, each one or two digits, so it is 6 to
        // 12 digits long. Together with the per-second timestamp it makes clashes between bitmaps
        // saved in the same second unlikely. The path is the cache directory (external first),
        // then dirName, then the timestamp, the suffix and .jpg.
        StringBuilder randomSuffix = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 6; i++) {
            randomSuffix.append(random.nextInt(30));
        }
        StringBuilder path = new StringBuilder();
        path.append(PathUtils.getCachePathExternalFirst());
        path.append("/");
        path.append(dirName);
        path.append("/");
        path.append(getNowTimeString());
        path.append(randomSuffix.toString());
        path.append(".jpg");
        // The true flag makes ImageUtils.save recycle the bitmap after writing. The empty string
        // signals failure.
        if (ImageUtils.save(bitmap, path.toString(), Bitmap.CompressFormat.JPEG, true)) {
            return path.toString();
        }
        return "";
    }

    public static String getNowTimeString() {
        // Formats local time as yyyyMMddHHmmss, 14 digits with no separators, which
        // saveBitmapToCache uses as the start of file names.
        return TimeUtils.getNowString(new SimpleDateFormat("yyyyMMddHHmmss"));
    }

    public static void setSimheiTypeface(AssetManager assetManager, TextView textView) {
        // Creates a new Typeface from the simheis.ttf asset on every call, and createFromAsset
        // throws if the asset is missing.
        textView.setTypeface(Typeface.createFromAsset(assetManager, "simheis.ttf"));
    }

    /**
     * 设置新图片并回收旧图片
     */
    public static void replaceImageBitmap(ImageView imageView, Bitmap bitmap) {
        // The old bitmap is detached from the view before it is recycled, so the view never draws
        // a recycled bitmap. The new bitmap must not be the one currently shown, and the old one
        // must not be used elsewhere, because it is recycled here. A drawable of any other kind is
        // just replaced.
        Drawable drawable = imageView.getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap oldBitmap = ((BitmapDrawable) drawable).getBitmap();
            imageView.setImageBitmap(null);
            oldBitmap.recycle();
        }
        imageView.setImageBitmap(bitmap);
    }

    /**
     * 从打印机名称中取出型号
     */
    public static String getPrinterShortName(String name) {
        // A name that starts with none of the three checked prefixes is returned unchanged.
        // Otherwise A4 or A5 anywhere in the name wins. Failing that, the text after the first
        // underscore up to the first hyphen is returned, so a prefixed name ending in _X2-1A3B
        // gives X2. With no underscore, indexOf gives -1 and the text is taken from the start.
        if (!name.startsWith("Acmeprint") && !name.startsWith("ACMEPRINT") && !name.startsWith("acmeprint")) {
            return name;
        }
        if (name.contains("A4")) {
            return "A4";
        }
        if (name.contains("A5")) {
            return "A5";
        }
        String model = name.substring(name.indexOf("_") + 1, name.length());
        return model.contains("-") ? model.substring(0, model.indexOf("-")) : model;
    }

    public static void saveImageAsync(String url, String fileName, String destinationFile, SingleEmitter<Boolean> emitter) throws Exception {
        // The top activity supplies both Glide's context and the ContentResolver for MediaStore.
        // It is read when the work starts, not when the download was requested.
        Activity context = ActivityUtils.getTopActivity();
        // Glide's get() blocks, so this must run off the main thread. downloadImage subscribes it
        // on Schedulers.io().
        Bitmap bitmap = Glide.with(context)
                             .asBitmap()
                             .load(url)
                             .submit()
                             .get();

        // On Q and later, the emitted value is true only when both the MediaStore copy and the
        // local PNG were saved, and the && skips the local file when the MediaStore save returns
        // false. Before Q only the PNG file is written. A null or recycled bitmap ends with an
        // error instead of a value.
        if (bitmap != null && !bitmap.isRecycled()) {
            //api 29后同时写入媒体库和本地文件
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                emitter.onSuccess(saveBitmapToMediaStore(fileName, bitmap, context)
                        && ImageUtils.save(bitmap, destinationFile, Bitmap.CompressFormat.PNG));
            } else {
                emitter.onSuccess(ImageUtils.save(bitmap, destinationFile, Bitmap.CompressFormat.PNG));
            }
        } else {
            emitter.onError(new Error("图片被回收了"));
        }
    }

    /**
     * 下载图片
     * @param url
     * @param useCache
     * @param callback
     */
    public static void downloadImage(String url, boolean useCache, CommonCallBack<String> callback) {

        String fileNameSuffix = ".jpg";
        // With the cache, the name depends only on EncryptUtils.encryptMD5ToString(url), so the same URL maps to the same
        // file. Without it, the current millis are prefixed and every call gets a new name.
        if (!useCache) {
            fileNameSuffix = System.currentTimeMillis() + fileNameSuffix;
        }

        String fileName = EncryptUtils.encryptMD5ToString(url) + fileNameSuffix;

        String destinationFile = null;
        // From Q on the folder is acmeprint under the app's external pictures directory; before Q
        // it is acmeprint under the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            destinationFile = PathUtils.getExternalAppPicturesPath() + "/acmeprint/" + fileName;
        } else {
            destinationFile = PathUtils.getExternalStoragePath() + "/acmeprint/" + fileName;
        }

        // A cache hit calls back synchronously on the caller's thread and skips the download.
        // Otherwise the callback comes later on the main thread.
        if (useCache && FileUtils.isFileExists(destinationFile)) {
            if (callback != null) {
                callback.result(destinationFile);
            }
            return;
        }

        String finalDestinationFile = destinationFile;
        // The download and both saves run on Schedulers.io(). The callback fires only when saving
        // reports true: a false result calls nothing and shows no toast, while an exception shows
        // the failed-to-get-bitmap toast. The Disposable passed to onSubscribe is not stored.
        Single.<Boolean>create(emitter -> saveImageAsync(url, fileName, finalDestinationFile, emitter))
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new SingleObserver<Boolean>() {
                       @Override
                       public void onSubscribe(Disposable d) {

                       }

                       @Override
                       public void onSuccess(Boolean aBoolean) {
                           if (aBoolean) {
                               if (callback != null) {
                                   callback.result(finalDestinationFile);
                               }
                           }
                       }

                       @Override
                       public void onError(Throwable e) {
                           e.printStackTrace();
                           ToastUtils.showShort(R.string.get_bitmap_failed);
                       }
                   });
    }

    public static void onImageSavedToGallery(String destinationFile) {
        // Shows the completion toast, then asks the media scanner to index the file so gallery
        // apps list it. No MIME type or listener is passed.
        ToastUtils.showShort(R.string.download_completed);
        MediaScannerConnection.scanFile(ActivityUtils.getTopActivity(), new String[]{destinationFile}, null, null);
    }

    public static void savePicture(String printBitmapUrl) {
        // The decor view of the top activity anchors the permission request. Unlike
        // openPicturePreview, the granted path downloads with the cache off, so every save writes
        // a new time-stamped file.
        View decorView = ActivityUtils.getTopActivity().getWindow().getDecorView();
        Runnable granted = () -> {
            savePictureToGallery(printBitmapUrl);
        };
        PermissionHelper.INSTANCE.requestPermission(
                decorView,
                granted, PrintUtils::showPermissionHint,
                R.string.write_storage_for_save_pic,
                LantalixUtilKt.getWriteImagePermission()
        );
    }

    private static void showPermissionHint() {
        ToastUtils.showShort(R.string.permission_hint);
    }

    private static void savePictureToGallery(String printBitmapUrl) {
        // The cache is off, so each call downloads again. The toast and media scan happen only
        // when downloadImage reports a saved file.
        downloadImage(printBitmapUrl, false, new CommonCallBack<String>() {
            @Override
            public void result(String destinationFile) {
                onImageSavedToGallery(destinationFile);
            }
        });
    }

    public static int getSavedDensity(String previewTypeCode) {
        // Only codes 1, 5 and 6 have stored densities; any other code returns 2, which
        // buildPrintLabelFull shows as heavy. A null code throws NullPointerException from the
        // string switch.
        int value = 2;
        switch (previewTypeCode){
            case "1":{
                value = KeyValueStore.getInt("PRINT_PAPER_DENSITY_NEW", 2);
                break;
            }
            case "5":{
                value = KeyValueStore.getInt("PRINT_WRONG_ISSUE_DENSITY_NEW", 2);
                break;
            }
            case "6":{
                value = KeyValueStore.getInt("PRINT_PICTURE_DENSITY_NEW", 2);
                break;
            }
        }

        return value;
    }

    public static int getPreviewDensity(LantalixPrinPreviewtMode printPreviewMode) {
        // The mode is turned into its type code first, so modes that map to codes other than 1, 5
        // or 6 always get 2.
        String previewTypeCode = getPreviewTypeCode(printPreviewMode);
        //获取浓度
        return getSavedDensity(previewTypeCode);
    }

    public static void saveDensityPreference(String previewTypeCode, int documentDensity) {
        // Writes under the same three keys that getSavedDensity reads. Other codes are ignored, so
        // their density is not remembered.
        switch (previewTypeCode){
            case "1":{
                KeyValueStore.putInt("PRINT_PAPER_DENSITY_NEW", documentDensity);
                break;
            }
            case "5":{
                KeyValueStore.putInt("PRINT_WRONG_ISSUE_DENSITY_NEW", documentDensity);
                break;
            }
            case "6":{
                KeyValueStore.putInt("PRINT_PICTURE_DENSITY_NEW", documentDensity);
                break;
            }
        }
    }

    public static String getPreviewTypeCode(LantalixPrinPreviewtMode printPreviewMode) {
        // Modes not listed fall through to the default 6, the code getPreviewTitle titles as
        // picture. Several modes share a code: the wrong-issue preview, detail and batch all map
        // to 5, so they also share a saved density and the same label rules.
        String previewTypeCode = "6";
        switch (printPreviewMode){
            case PrintWrongIssuePreview:
            case printWrongDetail:
            case PrintBatch:
                previewTypeCode = "5";
                break;
            case PrintWrongIssueHoriPreview:
                previewTypeCode = "16";
                break;
            case PrintPapersPreview:
                previewTypeCode = "1";
                break;
            case PrintNoteListPreview:
                previewTypeCode = "4";
                break;
            case PrintToDoListPreview:
                previewTypeCode = "2";
                break;
            case PrintWebPreview:
                previewTypeCode = "3";
                break;
            case PrintHoriBannerPreview:
                previewTypeCode = "8";
                break;
            case PrintLanguageDefaultPreview:
            case PrintLanguageSelectContentPreview:
                previewTypeCode = "10";
                break;
            case PrintDocPreview:
                previewTypeCode = "7";
                break;
            case PrintOCRPreview:
            case PrintScanPapersPreview:
            case PrintScanPapersPreviewMulti:
                previewTypeCode = "9";
                break;
            case PrintCurriculumTablePreview:
                previewTypeCode = "11";
                break;
            case PrintChinesePomePreview:
            case PrintChineseCompositionPreview:
            case PrintChineseStrokePreview:
            case PrintChineseTermsPreview:
            case PrintSigleStrokePreview:
                previewTypeCode = "14";
                break;
            case PrintTagPreview:
                previewTypeCode = "13";
                break;
            default:
                break;
        }
        return previewTypeCode;
    }

    /**
     * 根据位图宽高换算打印长度
     */
    public static int calculatePrintLength(int bitmapWidth, int bitmapHeight, int targetWidth){
        // Scales the height by the factor that fits the width to targetWidth, divides by
        // PrinterManager's bytes per line and adds its speed level. Example: a 1000 by 2000 bitmap
        // with targetWidth 576 gives 2000 / (1000 / 576) = 1152. With 72 bytes per line that
        // rounds to 16, and the speed level is added to that.
        int result = 0;

        PrinterManager.Companion mTsplPrinterHelper = PrinterManager.Companion;
        float scale = (bitmapHeight * 1.0f) / ((bitmapWidth * 1.0f) / targetWidth);
        result = Math.round(scale / mTsplPrinterHelper.getBytesPerLine());
        result += mTsplPrinterHelper.getSpeedLevel();

        return result;
    }


}
