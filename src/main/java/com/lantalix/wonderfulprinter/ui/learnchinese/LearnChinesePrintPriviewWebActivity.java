/*
 * Loads a Chinese-learning HTML preview from a remote endpoint into a web view and prints a bitmap
 * of that page. One of the two start methods puts the mode, the word or catalog ids, the font size
 * and an optional script into the intent. getData turns these into the page URL, and initView then
 * loads the page and wires up the print settings panel. Once the page has loaded, any injected
 * script runs first, and then the page height is converted into a print length. A print request
 * captures the web view off the main thread and asks for confirmation above a length limit before
 * it starts a print job that finishes the activity.
 */
package com.lantalix.wonderfulprinter.ui.learnchinese;

import repository.LearnChineseRepository;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.wonderfulprinter.databinding.ActivityLearnChinesePrintPriviewWebBinding;
import com.lantalix.wonderfulprinter.entity.LearnChineseModel;
import com.lantalix.wonderfulprinter.entity.LantalixPrinPreviewtMode;
import com.lantalix.wonderfulprinter.entity.PrintArg;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;

import io.reactivex.annotations.NonNull;

import printing.PrintJob;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import io.reactivex.schedulers.Schedulers;

import app.rxandroid.MainThreadSchedulers;

public class LearnChinesePrintPriviewWebActivity extends BaseActivity {
    /**
     * Intent extra key for the optional script. The second start method stores the script under
     * it, and onWebPageLoaded reads it back after each page load.
     */
    public static String JS_CODE = "JS_CODE";

    private ActivityLearnChinesePrintPriviewWebBinding databinding;
    private WebView mWebView;
    /** 文字缩放百分比 */
    private int mDefaultWebViewSize;

    private String titleStr;
    private LearnChineseModel model;
    private String catelogIds;
    private String webWord;
    private String gardeId;
    private String url;
    private LantalixPrinPreviewtMode previewType;
    private LearnChineseRepository repository;
    /**
     * Copy count reported to the server for compositions. It starts at 1 and is overwritten only
     * in composition mode, inside print.
     */
    private int mPrintCount = 1;

    /**
     * Builds url from the mode and its extras. The switch needs a non-null MODEL extra, because
     * switching on a null enum throws NullPointerException. A mode with no case here leaves url
     * unset.
     */
    private void getData() {
        titleStr = getString(R.string.print_preview_title);
        model = (LearnChineseModel) getIntent().getSerializableExtra("MODEL");
        // Defaults to 100 percent text zoom, which is what the grade/catalog start method gets
        // because it sets no fontSize.
        mDefaultWebViewSize = getIntent().getIntExtra("fontSize", 100);
        switch (model) {
            case STROKES_HOME:
                url = "http://api.printer.example/api/v2_0/chinese/html/strokeDetailPreview";
                previewType = LantalixPrinPreviewtMode.PrintChineseStrokePreview;
                break;
            case WORD_HOME_WORD_DETAIL:
                webWord = getIntent().getStringExtra("webWord");
                url = "http://api.printer.example/api/v2_0/chinese/html/wordDetailPreview?word=" + webWord;
                previewType = LantalixPrinPreviewtMode.PrintChineseTermsPreview;
                break;
            case WORD_HOME_TERMS_DETAIL:
                webWord = getIntent().getStringExtra("webWord");
                url = "http://api.printer.example/api/v2_0/chinese/html/termsDetailPreview?word=" + webWord;
                previewType = LantalixPrinPreviewtMode.PrintChineseTermsPreview;
                break;
            case WORD_HOME_IDIOM_DETAIL:
                webWord = getIntent().getStringExtra("webWord");
                url = "http://api.printer.example/api/v2_0/chinese/html/idiomDetailPreview?word=" + webWord;
                previewType = LantalixPrinPreviewtMode.PrintChineseTermsPreview;
                break;
            // For poems and compositions webWord carries an id rather than a word. The composition
            // id is also reused later by updataCompositionPrintCount.
            case POMES_HOME_DEATIL:
                webWord = getIntent().getStringExtra("webWord");
                url = "http://api.printer.example/api/v2_0/chinese/html/poemDetailPreview?poemId=" + webWord;
                previewType = LantalixPrinPreviewtMode.PrintChinesePomePreview;
                break;
            case COMPOSITION_HOME_DETAIL:
                webWord = getIntent().getStringExtra("webWord");
                url = "http://api.printer.example/api/v2_0/chinese/html/compositionDetailPreview?compositionId=" + webWord;
                previewType = LantalixPrinPreviewtMode.PrintChineseCompositionPreview;
                break;
            // The grade/catalog modes read the extras written by the first start method and use
            // the stroke preview type.
            case WORD_HOME_SINGLE_PRINT:
                gardeId = getIntent().getStringExtra("gardeId");
                catelogIds = getIntent().getStringExtra("catelogIds");
                url = "http://api.printer.example/api/v2_0/chinese/html/gradeCatalogWordsPreview?catalogIds=" + catelogIds + "&gradeId=" + gardeId;
                previewType = LantalixPrinPreviewtMode.PrintChineseStrokePreview;
                break;
            case WORD_HOME_TERMS_PRINT:
                gardeId = getIntent().getStringExtra("gardeId");
                catelogIds = getIntent().getStringExtra("catelogIds");
                url = "http://api.printer.example/api/v2_0/chinese/html/gradeCatalogTermsPreview?catalogIds=" + catelogIds + "&gradeId=" + gardeId;
                previewType = LantalixPrinPreviewtMode.PrintChineseStrokePreview;
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before setContentView inflates any WebView, so that the whole document, not
        // only the visible part, can be drawn when the page is captured as a bitmap.
        WebView.enableSlowWholeDocumentDraw();
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_learn_chinese_print_priview_web);
        // Must precede initView, which reads titleStr, url and mDefaultWebViewSize.
        getData();

        initView();
    }

    /**
     * Steps back through the web view's own history first. Only when no history is left does it
     * close the activity. Returns true when it went back.
     */
    private boolean goBack() {
        if (databinding.webView.canGoBack()) {
            databinding.webView.goBack();
            return true;
        } else {
            finish();
            return false;
        }
    }

    private void initPrintSettingView() {
        // Maps print density to the alpha of the mask over the preview: 1 gives 0.5, 3 gives 0
        // (mask hidden), and any other value, such as 2, gives 0.3.
        databinding.printSettingView.setPrintDensityChangeListener(density -> {
            float alpha;
            switch (density) {
                default:
                    alpha = 0.3F;
                    break;
                case 1:
                    alpha = 0.5F;
                    break;
                case 3:
                    alpha = 0.f;
                    break;
            }

            databinding.viewMaskView.setAlpha(alpha);
            return null;
        });
        // Computes the print length lazily for the settings panel. A null or zero measured height
        // yields 0 instead of a computed length.
        databinding.printSettingView.setCalculatePrintLength(new Single<Integer>() {
            @Override
            public void subscribeActual(@NonNull SingleObserver<? super Integer> observer) {
                PrintUtils.measureWebViewHeight(databinding.webView.getWebView(), height -> {
                    if (null == height || 0 == height) {
                        observer.onSuccess(0);
                    } else {
                        PrinterManager.Companion companion = PrinterManager.Companion;
                        // Scales the on-screen height to printer pixels. Example: pixel width 384,
                        // screen 1080 and 48dp = 144 give 384/936 ≈ 0.41. A height of 2340 then
                        // scales to 960, and dividing by 48 bytes per line gives a length of 20.
                        float ratio = 1f * companion.getPixelWidth() / (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48.0F));
                        observer.onSuccess((int) ((height * ratio) / companion.getBytesPerLine()));
                    }
                });
            }
        });
        databinding.printSettingView.setPrintEvent(printArg -> {
            // The capture runs on the io scheduler, and the result is handled on the main
            // scheduler because it may show a dialog.
            autoDispose(PrintUtils.captureWebViewBitmap(databinding.webView.getWebView())
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadSchedulers.getMainScheduler())
                    .subscribe(bmp -> {
                        // A null or recycled bitmap aborts the print without any message.
                        if (null == bmp || bmp.isRecycled()) {
                            return;
                        }
                        int printLength = PrintUtils.calculatePrintLength(bmp.getWidth(), bmp.getHeight(), printArg.getPrintWidth());
                        // The check uses the total across copies. Example: 3 copies of length 400
                        // give 1200, which is over 1000, so the user must confirm first.
                        if (printArg.getCopies() * printLength > 1000) {
                            showPrintLengthMaxTipDialog(() -> print(bmp, printArg, printLength));
                        } else {
                            print(bmp, printArg, printLength);
                        }
                    }, e -> {
                        // Any capture failure ends in a short toast, and nothing is printed.
                        ToastUtils.showShort(R.string.print_failed);
                    }));
            return null;
        });
    }

    private void initView() {
        mWebView = databinding.webView.getWebView();
        // Auto height with WRAP_CONTENT lets the web view take the page's height instead of a
        // fixed size.
        databinding.webView.setAutoHeight(true);
        ViewGroup.LayoutParams layoutParams = mWebView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mWebView.setLayoutParams(layoutParams);
        databinding.titleBar.setTitleTxt(titleStr);
        databinding.titleBar.setLeftBtnOnclickListener(arg -> goBack());
        mWebView.getSettings().setTextZoom(mDefaultWebViewSize);
        loadUrl();

        // The page-load callback goes through the static helper, which reads the script from this
        // activity's intent.
        databinding.webView.setPageStatusListener((webView, pageUrl) -> onWebPageLoaded(this, webView, pageUrl));
        mWebView.getSettings().setTextZoom(mDefaultWebViewSize);

        initPrintSettingView();
    }

    /**
     * The page-finished step: runs the injected js code first when there is one, then measures
     * the print length.
     */
    public static void onWebPageLoaded(LearnChinesePrintPriviewWebActivity activity, WebView webView, String pageUrl) {
        String jsCode = activity.getIntent().getStringExtra(JS_CODE);
        if (TextUtils.isEmpty(jsCode)) {
            activity.caculatePrintLength();
        } else {
            //注入运行 js 代码
            activity.databinding.webView.evaluateJs(jsCode, r -> activity.caculatePrintLength());
        }
    }

    private void loadUrl() {
        databinding.webView.loadUrl(url);
    }

    /**
     * Uses the same ratio as the Single above, but pushes the result straight into the panel's
     * length text.
     */
    private void caculatePrintLength() {
        PrintUtils.measureWebViewHeight(databinding.webView.getWebView(), height -> {
            PrinterManager.Companion companion = PrinterManager.Companion;
            float ratio = 1f * companion.getPixelWidth() / (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48.0F));
            databinding.printSettingView.updateLengthText((int) ((height * ratio) / companion.getBytesPerLine()));
        });
    }

    private void print(Bitmap bmp, PrintArg arg, int length) {
        // For compositions the copy count is sent to the server before the job is built.
        if (model == LearnChineseModel.COMPOSITION_HOME_DETAIL) {
            mPrintCount = arg.getCopies();
            updataCompositionPrintCount();
        }
        // Legacy printers take the page width through the shared state manager rather than through
        // the job.
        if (PrinterStateManager.isLegacyPrinter()) {
            PrinterStateManager.setPageWidth(arg.getPrintWidth());
        }
        // The panel's density is shifted down by one for the job, so density 2 becomes level 1.
        // The label count is the computed print length, and the job cannot be cancelled.
        new PrintJob.Builder(this)
                .setBitmap(bmp)
                .setDensityLevel(arg.getDensity() - 1)
                .setCopies(arg.getCopies())
                .setLabelCount(length)
                .setTemplateId("14")
                .setCancelable(false)
                .setOnFinish(this::printFinishi).build()
                .printAsync(null);
        // The analytics event fires as soon as the job is queued, not when printing ends.
        someEvents();
    }

    @Override
    public void onDestroy() {
        // The web view is torn down before the base class runs its own destroy.
        databinding.webView.destroyWebView();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timing that onResume starts, keyed by the class name.
        LantalixUtilKt.trackPageEnd(this, getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        LantalixUtilKt.trackPageStart(this, getClass().getName());
    }

    /**
     * OK dismisses the dialog and then runs the print. Cancel only dismisses it, so the captured
     * bitmap is simply dropped.
     */
    private void showPrintLengthMaxTipDialog(Runnable enterRunnable) {
        CommonDialogFragment fragment = CommonDialogFragment.newNormalInstance(R.layout.dialog_print_max_length_tip);
        fragment.setOnViewCreateListener(view -> {
            view.findViewById(R.id.text_view_ok).setOnClickListener(v -> {
                fragment.dismissDialog();
                enterRunnable.run();
            });
            view.findViewById(R.id.text_view_cancel).setOnClickListener(v -> fragment.dismissDialog());
        });
        fragment.show(getSupportFragmentManager(), "commonDialogFragmentMaxLength");
    }

    /**
     * Records one analytics event per print. The word, terms and poem detail modes fall through
     * with no event.
     */
    private void someEvents(){
        switch (model) {
            case STROKES_HOME:
                LantalixUtilKt.trackEventBasic(this,"C_学中文_笔画立即打印");
                break;
            case WORD_HOME_IDIOM_DETAIL:
                LantalixUtilKt.trackEventBasic(this,"C_学中文_成语立即打印");
                break;
            case COMPOSITION_HOME_DETAIL:
                LantalixUtilKt.trackEventBasic(this,"C_学中文_作文立即打印");
                break;
            case WORD_HOME_SINGLE_PRINT:
            case WORD_HOME_TERMS_PRINT:
                LantalixUtilKt.trackEventBasic(this,"C_学中文_字词立即打印");
        }
    }

    /**
     * Launches the grade/catalog previews. It sets no fontSize or script, so the zoom stays at 100
     * and measuring starts right after load.
     */
    public static void start(Context context, LearnChineseModel model, String gardeId, String catelogIds) {
        Intent intent = new Intent(context, LearnChinesePrintPriviewWebActivity.class);
        intent.putExtra("MODEL", model);
        intent.putExtra("gardeId", gardeId);
        intent.putExtra("catelogIds", catelogIds);
        context.startActivity(intent);
    }

    /**
     * Launches the detail previews. An empty or null jsCode makes the page measure without running
     * any script.
     */
    public static void start(Context context, LearnChineseModel model, String webWord, int fontSize, String jsCode) {
        Intent intent = new Intent(context, LearnChinesePrintPriviewWebActivity.class);
        intent.putExtra("MODEL", model);
        intent.putExtra("webWord", webWord);
        intent.putExtra("fontSize", fontSize);
        intent.putExtra(JS_CODE, jsCode);
        context.startActivity(intent);
    }

    /**
     * The repository is created on first use and reused afterwards. webWord serves as the
     * composition id, and the response is ignored.
     */
    private void updataCompositionPrintCount() {
        if (repository == null) {
            repository = new LearnChineseRepository();
        }
        performRequest(repository.updateCompositionPrintCount(webWord, mPrintCount), response -> {
        });
    }

    /** The composition print-count reply needs no handling. */
    public static void onResultIgnored(Object response) {
    }

    /**
     * Finish callback of the print job, which closes the preview after printing.
     */
    public void printFinishi() {
        finish();
    }
}
